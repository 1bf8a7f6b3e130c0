/*
 * Profile loader behind fetchProfile. With useCache it returns the stored profile when one exists;
 * otherwise, with refresh, it fetches /v2/user and stores the result; with neither it yields null.
 */
package tw.alnonia.ai.data.api.auth;

import java.util.concurrent.Callable;

class UserManager$6 implements Callable<User> {
	private final UserManager manager;
	private final boolean refresh;
	private final boolean useCache;
	
	UserManager$6(UserManager manager, boolean useCache, boolean refresh) {
		this.manager = manager;
		this.useCache = useCache;
		this.refresh = refresh;
	}
	
	@Override
	public User call() {
		User user = null;
		if (this.useCache) {
			user = this.manager.userProfilePreference.loadObject(User.class);
			if (user != null) {
				return user;
			}
		}
		if (this.refresh) {
			user = this.manager.backendService.getUser();
			this.manager.userProfilePreference.saveObject(user);
		}
		return user;
	}
}
