/*
 * Turns an integer state code into a localized label from the app's string resources. Codes 0 to 3
 * each pick a fixed dishwasher state string.
 */
package tw.alnonia.ai.data.api.auth;

import android.content.Context;

import tw.alnonia.ai.R;

public final class UserStates {
   private UserStates() { }

   public static String getStateName(final Context context, final int stateValue) {
      switch (stateValue) {
         case 0:
            return context.getString(R.string.dishwasher_state_name_almost_done);
         case 1:
            return context.getString(R.string.dishwasher_state_name_dirty);
         case 2:
            return context.getString(R.string.dishwasher_state_name_empty);
         case 3:
            return context.getString(R.string.dishwasher_state_name_busy);
         // Negative codes and codes above 3 land here and show the unknown-state label instead of
         // failing.
         default:
            return context.getString(R.string.dishwasher_state_name_unknown);
      }
   }
}
