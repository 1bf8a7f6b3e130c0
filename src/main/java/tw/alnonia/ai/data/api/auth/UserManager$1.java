package tw.alnonia.ai.data.api.auth;

import rx.functions.Action1;

/**
 * Login error handler: any failure drops a token saved before it and leaves the state at 3.
 */
class UserManager$1 implements Action1<Throwable> {
	private final UserManager manager;
	
	UserManager$1(UserManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void call(Throwable error) {
		this.manager.userTokenPreference.clear();
		this.manager.setState(3);
	}
}
