/*
 * Wraps each kind of OBD payload in an UploadTask, appends it to the shared persistent
 * UploadTaskQueue, and then starts UploadTaskService so the queue is drained in the background.
 * The four queue methods follow the same pattern and differ only in which UploadTask constructor
 * they call.
 */
package tw.alnonia.ai.service.upload;

import android.app.Application;

import hugo.weaving.DebugLog;

import javax.inject.Inject;
import javax.inject.Singleton;

import tw.alnonia.ai.data.api.model.DtcRecords;
import tw.alnonia.ai.data.api.model.ObdRecords;
import tw.alnonia.ai.data.api.model.ObdTest;
import tw.alnonia.ai.data.api.model.ObdVin;

/**
 * Put the upload task into queue, which will be sent to api later.
 */
@Singleton
public class UploadHelper {
  private UploadTaskQueue taskQueue;
  private Application application;

  @Inject public UploadHelper(Application application, UploadTaskQueue taskQueue) {
    this.application = application;
    this.taskQueue = taskQueue;
  }

  /**
   * The vin string and the ObdVin object travel together in one task, and UploadTask later passes
   * the vin as the first argument of uploadObdVin.
   */
  @DebugLog public void queueVin(String vin, ObdVin obdVin) {
    // If the queue was not injected, the payload is dropped without notice and the service is not
    // started.
    if (taskQueue != null) {
      taskQueue.addTask(new UploadTask(vin, obdVin));
      // The service is started only after the add, so the new task is already in the queue when it
      // runs. A null application leaves the task queued until a later start.
      if (application != null)
        UploadTaskService.start(application);
    }
  }

  @DebugLog public void queueDtcRecords(DtcRecords dtcRecords) {
    if (taskQueue != null) {
      taskQueue.addTask(new UploadTask(dtcRecords));
      if (application != null)
        UploadTaskService.start(application);
    }
  }

  @DebugLog public void queueObdRecords(ObdRecords dataRecords) {
    if (taskQueue != null) {
      taskQueue.addTask(new UploadTask(dataRecords));
      if (application != null)
        UploadTaskService.start(application);
    }
  }

  @DebugLog public void queueObdTest(ObdTest obdTest) {
    if (taskQueue != null) {
      taskQueue.addTask(new UploadTask(obdTest));
      if (application != null)
        UploadTaskService.start(application);
    }
  }
}
