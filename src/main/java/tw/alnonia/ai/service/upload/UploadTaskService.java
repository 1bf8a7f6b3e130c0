/*
 * Drives the upload queue by running processIntent on each start request. When the user is logged
 * in and the network is up, it injects the head task and runs it with this service as callback.
 * Success removes the task and restarts the service while tasks remain. Failures restart it too,
 * until three in a row arm a ten-minute alarm that wakes UploadTaskReceiver, which starts the
 * service again.
 */
package tw.alnonia.ai.service.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.AutoModule;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.service.InjectedService;
import tw.alnonia.ai.util.Alarms;
import tw.alnonia.ai.util.Networks;
import tw.alnonia.ai.util.PendingIntents;

/**
 * Runs the queued upload tasks one at a time while the user is logged in and
 * the network is connected.
 */
public class UploadTaskService extends InjectedService implements UploadTask.Callback {
  /**
   * Counts consecutive failures and is shared across intents for the life of this service object.
   * Both a success and the scheduling of a retry alarm reset it to 0.
   */
  private int failureCount;

  @Inject AlarmManager alarmManager;
  @Inject ConnectivityManager connectivityManager;
  @Inject UploadTaskQueue uploadTaskQueue;
  @Inject UserManager userManager;

  public UploadTaskService() {
    super(UploadTaskService.class.getSimpleName());
  }

  public static void start(Context context) {
    context.startService(new Intent(context, UploadTaskService.class));
  }

  private void scheduleRetryAlarm() {
    PendingIntent pi = PendingIntents.createBroadcastIntent(getApplicationContext(),
        689689, UploadTaskReceiver.class);

    // Retry again in 10 minutes.
    Alarms.scheduleAlarm(alarmManager, 10 * 60 * 1000L, pi);
  }

  private void resumeUploads() {
    if (uploadTaskQueue.size() > 0) {
      start(getApplicationContext());
    }
  }

  private boolean isNetworkAvailable() {
    // A missing cached network state counts as offline.
    Networks.NetworkStateEvent event = Networks.getCachedNetworkState(connectivityManager);
    return event != null && event.activeConnected;
  }

  @Override protected void processIntent(Intent intent) {
    // When logged out or offline, the intent is ignored and the task stays queued. Nothing here
    // reschedules it.
    if (!userManager.isLoggedIn()) {
      return;
    }

    if (!isNetworkAvailable()) {
      return;
    }

    UploadTask task = null;

    if (uploadTaskQueue.size() > 0) {
      task = uploadTaskQueue.peekTask();
    }

    if (task != null) {
      // Tasks read back from the queue lack their transient services field, so they are injected
      // through a graph extended with this service's Module before upload.
      Injector
          .getObjectGraph(getApplicationContext())
          .plus(getModules())
          .inject(task);

      // upload calls onSuccess or onFailure directly on this same thread before it returns.
      task.upload(this);
    }
  }

  @Override public void onFailure(Throwable e) {
    failureCount++;
    Timber.e("Could not upload #%d", failureCount);

    // For example, failures 1 and 2 restart the service at once. The third schedules the alarm and
    // resets the count, so the next round again allows three attempts.
    if (failureCount >= 3) {
      // Try again in 10 minutes.
      scheduleRetryAlarm();
      failureCount = 0;
    } else {
      resumeUploads();
    }
  }

  @Override protected Object[] getModules() {
    List<Object> modules = Lists.newArrayList();
    modules.add(new Module());
    return modules.toArray();
  }

  @Override public void onSuccess() {
    failureCount = 0;
    // Only success removes the head task. A failed task stays at the head and is the one retried
    // next.
    uploadTaskQueue.remove();
    resumeUploads();
  }

  /**
   * Lets the object graph inject UploadTaskService and UploadTask on top of the bindings from
   * AutoModule.
   */
  @dagger.Module(
      addsTo = AutoModule.class,
      injects = {
          UploadTaskService.class,
          UploadTask.class,
      })
  static class Module {
  }
}
