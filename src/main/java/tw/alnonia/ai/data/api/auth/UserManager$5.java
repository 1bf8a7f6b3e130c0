/*
 * Resets local account data for clearUserData. Given true, it first drops the stored token. It
 * then clears the cleaning flag, the profile, Bluetooth address and intro preferences, disables
 * notifications, forgets the GCM token and its registration flag, resets the version check,
 * empties the upload queue and deletes four tables. One try block covers everything, so a failure
 * skips the remaining steps and is only logged. Returning null still lets the Observable emit.
 */
package tw.alnonia.ai.data.api.auth;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;

import rx.functions.Func1;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.CarProfile;
import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.data.api.model.Notification;

class UserManager$5 implements Func1<Boolean, Void> {
	private final UserManager manager;
	
	UserManager$5(UserManager manager) {
		this.manager = manager;
	}
	
	@Override
	public Void call(Boolean expire) {
		try {
			if (expire.booleanValue()) {
				this.manager.userTokenPreference.clear();
			}
			this.manager.cleaning = false;
			this.manager.userProfilePreference.clear();
			this.manager.bluetoothAddrPreference.clear();
			this.manager.introTestDrivePreference.clear();
			this.manager.notificationHelper.setEnabled(false);
			this.manager.gcmHelper.clearToken();
			this.manager.gcmHelper.setRegistering(false);
			this.manager.appVersionManager.setChecked(false);
			this.manager.uploadTaskQueue.clearAll();
			// An empty condition array deletes every row of the table.
			Delete.table(AutoReport.class, new SQLCondition[0]);
			Delete.table(LocalReport.class, new SQLCondition[0]);
			Delete.table(CarProfile.class, new SQLCondition[0]);
			Delete.table(Notification.class, new SQLCondition[0]);
		} catch (Exception e) {
			Timber.w(e, "Failed to clean data.", new Object[0]);
		}
		return null;
	}
}
