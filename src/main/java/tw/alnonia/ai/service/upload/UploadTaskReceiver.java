package tw.alnonia.ai.service.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wakes up the {@link UploadTaskService} when a broadcast is received.
 */
public class UploadTaskReceiver extends BroadcastReceiver {
  /**
   * The retry alarm targets this receiver, so it simply restarts the service.
   */
  @Override public void onReceive(Context context, Intent intent) {
    UploadTaskService.start(context);
  }
}
