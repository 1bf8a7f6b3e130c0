package tw.alnonia.ai.data.api.auth;

import android.content.Context;

/**
 * Each resource id becomes the operation label in state error messages.
 */
enum UserManager$Operation {
	LOGIN(2131165520), LOGOUT(2131165521), GET_PROFILE(2131165519), UPDATE_PROFILE(2131165522);
	
	private final int resourceId;
	
	private UserManager$Operation(int resourceId) {
		this.resourceId = resourceId;
	}
	
	public String getLabel(Context context) {
		return context.getString(this.resourceId);
	}
}
