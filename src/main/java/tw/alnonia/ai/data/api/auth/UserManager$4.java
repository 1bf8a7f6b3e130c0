/*
 * Performs sign-up for UserManager.register. It posts the registration, stores the returned token,
 * and wipes local data whenever any profile was stored before. It then sets the display name on
 * the server and waits for the result, which also saves the fresh profile through UserManager$7,
 * before setting state 0. A null name makes the blocking wait throw, so the error handler runs.
 */
package tw.alnonia.ai.data.api.auth;

import java.util.concurrent.Callable;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.UserName;

class UserManager$4 implements Callable<AuthResponse> {
	private final UserManager manager;
	private final EmailAuthData data;
	private final UserName userName;
	
	UserManager$4(UserManager manager, EmailAuthData data, UserName userName) {
		this.manager = manager;
		this.data = data;
		this.userName = userName;
	}
	
	@Override
	public AuthResponse call() {
		AuthResponse response = this.manager.backendService.register(this.data);
		this.manager.userTokenPreference.saveObject(response.user);
		User previousUser = this.manager.getCurrentUser();
		if (previousUser != null) {
			Timber.d("Previous user: %d", previousUser.userId);
			try {
				this.manager.clearUserData(false).toBlocking().last();
			} catch (Exception ignored) { }
		}
		this.manager.updateUserName(this.userName).toBlocking().single();
		this.manager.setState(0);
		return response;
	}
}
