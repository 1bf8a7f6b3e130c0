package tw.alnonia.ai.data.api.auth;

import rx.functions.Action1;

/**
 * Sign-up error handler: any failure drops a token saved before it and returns the state to 3.
 */
class UserManager$3 implements Action1<Throwable> {
	private final UserManager manager;
	
	UserManager$3(UserManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void call(Throwable error) {
		this.manager.userTokenPreference.clear();
		this.manager.setState(3);
	}
}
