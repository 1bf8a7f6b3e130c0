/*
 * Sets a view's clickable and focusable flags to one shared value.
 */
package tw.alnonia.ai.util;

import android.view.View;

public class Buttons {

  private Buttons() {
  }

  public static void setInteractive(View button, boolean interactive) {
    button.setClickable(interactive);
    button.setFocusable(interactive);
  }

}
