/*
 * Names the user operations that error messages report; getLabel turns each into a localized
 * string from its resource id, and illegalState puts that string into its message.
 */
package tw.alnonia.ai.data.api.auth;

import android.content.Context;

import tw.alnonia.ai.R;

enum UserManager$Operation {
	LOGIN(R.string.user_manager_login), LOGOUT(R.string.user_manager_logout), GET_PROFILE(R.string.user_manager_get_profile), UPDATE_PROFILE(R.string.user_manager_update_profile);
	
	private final int resourceId;
	
	private UserManager$Operation(int resourceId) {
		this.resourceId = resourceId;
	}
	
	public String getLabel(Context context) {
		return context.getString(this.resourceId);
	}
}
