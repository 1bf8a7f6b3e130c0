/*
 * Saves each user emitted by the name update into the stored profile and passes it on unchanged.
 */
package tw.alnonia.ai.data.api.auth;

import rx.functions.Func1;

class UserManager$7 implements Func1<User, User> {
	private final UserManager manager;
	
	UserManager$7(UserManager manager) {
		this.manager = manager;
	}
	
	@Override
	public User call(User user) {
		this.manager.saveUser(user);
		return user;
	}
}
