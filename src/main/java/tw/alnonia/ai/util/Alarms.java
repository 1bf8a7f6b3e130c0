/*
 * Schedules a one-shot wall-clock alarm interval milliseconds from now, after first cancelling any
 * alarm set with the same PendingIntent.
 */
package tw.alnonia.ai.util;

import android.app.AlarmManager;
import android.app.PendingIntent;

public class Alarms {

  private Alarms() {
  }

  public static void scheduleAlarm(AlarmManager alarmManager, long interval, PendingIntent pendingIntent) {
    cancelAlarm(alarmManager, pendingIntent);
    // RTC alarms do not wake a sleeping device.
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + interval, pendingIntent);
  }

  public static void cancelAlarm(AlarmManager alarmManager, PendingIntent pendingIntent) {
    alarmManager.cancel(pendingIntent);
  }
}
