/*
 * Performs a login for UserManager.login. It picks the email or social endpoint by the credential
 * subtype, stores the returned token, then fetches the profile. If a different account was stored
 * before, it wipes local data first; then it saves the new profile and sets state 0. Any exception
 * thrown here goes to the error handler that login attaches.
 */
package tw.alnonia.ai.data.api.auth;

import java.util.concurrent.Callable;

import timber.log.Timber;

class UserManager$2 implements Callable<AuthResponse> {
	private final UserManager manager;
	private final AuthData data;
	
	UserManager$2(UserManager manager, AuthData data) {
		this.manager = manager;
		this.data = data;
	}
	
	@Override
	public AuthResponse call() {
		AuthResponse response;
		if ((this.data instanceof EmailAuthData)) {
			response = this.manager.backendService.login((EmailAuthData) this.data);
		} else {
			if (!(this.data instanceof SocialAuthData)) {
				throw new IllegalArgumentException();
			}
			response = this.manager.backendService.socialLogin((SocialAuthData) this.data);
		}
		this.manager.userTokenPreference.saveObject(response.user);
		User user = this.manager.backendService.getUser();
		// Read before saveUser below overwrites the profile, so this still holds the previous
		// account.
		User previousUser = this.manager.getCurrentUser();
		if (previousUser != null) {
			Timber.d("Previous user: %d, current user: %d", previousUser.userId, user.userId);
			if (previousUser.userId != user.userId) {
				try {
					// Errors from the wipe are swallowed, so a failed cleanup does not undo a
					// login that has already succeeded.
					this.manager.clearUserData(false).toBlocking().last();
				} catch (Exception ignored) { }
			}
		}
		this.manager.saveUser(user);
		this.manager.setState(0);
		return response;
	}
}
