/*
 * Persists upload tasks in a file-backed Tape queue in the app's files directory and serves them
 * to UploadHelper and UploadTaskService. Creation opens the queue file, deleting and recreating it
 * once if it cannot be read. It starts UploadTaskService when tasks remain from an earlier run.
 * Both add overrides route through addTask, which enforces an optional size cap.
 */
package tw.alnonia.ai.service.upload;

import android.content.Context;

import com.squareup.tape.ObjectQueue;
import com.squareup.tape.Task;
import com.squareup.tape.TaskQueue;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

import tw.alnonia.ai.util.FileObjectQueue;
import tw.alnonia.ai.util.Files;

/**
 * A wrapper of {@link TaskQueue}. The queue is persisted on disk, so
 * unfinished tasks are kept.
 */
public class UploadTaskQueue extends TaskQueue {

  /**
   * A value of zero or less means the queue is unbounded.
   */
  private final int maxSize;

  private UploadTaskQueue(Context context, ObjectQueue<UploadTask> delegate, int sizeLimit) {
    super(delegate);
    this.maxSize = sizeLimit;
    // Pending tasks found on disk at construction start the service, so they do not wait for the
    // next new upload.
    if (size() > 0) {
      UploadTaskService.start(context);
    }
  }

  private static File queueFile(Context context) {
    // A null context yields a null file, which is passed on to FileObjectQueue.
    return context == null ? null : new File(context.getFilesDir(), "upload_tasks_1");
  }

  public static UploadTaskQueue createQueue(Context context, UploadTaskConverter converter) {
    // A limit of 0 means no cap.
    return createQueueWithLimit(context, converter, 0);
  }

  public static UploadTaskQueue createQueueWithLimit(Context context, UploadTaskConverter converter, int sizeLimit) {

    File file = queueFile(context);

    ObjectQueue<UploadTask> delegate;
    try {
      delegate = new FileObjectQueue<>(file, converter);
    } catch (IOException e) {
      // The queue file is unreadable: delete it and start over.
      Files.deleteFile(file);

      try {
        delegate = new FileObjectQueue<>(file, converter);
      } catch (IOException e1) {
        // A second failure cannot be recovered from here and surfaces as an unchecked exception.
        throw new RuntimeException("Unable to create file queue.", e1);
      }
    }

    return new UploadTaskQueue(context, delegate, sizeLimit);
  }


  @Override public void add(Task entry) {
    addTask((UploadTask) entry);
  }

  @Override public void add(Object entry) {
    addTask((UploadTask) entry);
  }

  /**
   * Returns null instead of throwing when the head entry cannot be read or converted. peek does
   * not remove anything, so that entry stays at the head.
   */
  public synchronized UploadTask peekTask() {

    UploadTask task = null;

    try {
      task = (UploadTask) super.peek();
    } catch (Exception e) {
      Timber.e(e, "Failed to reconstruct task");
    }

    return task;
  }

  public void addTask(UploadTask entry) {

    // A task arriving at the cap is dropped rather than evicting an old one. For example, with
    // maxSize 5 and 5 tasks queued, size() equals maxSize and the task is ignored. With maxSize 0
    // every task is added.
    if (maxSize <= 0 || size() != maxSize) {
      Timber.d("UploadTask added!");
      super.add(entry);
    }
  }

  public synchronized void clearAll() {
    // size is read once, so the loop removes exactly the entries present when it started.
    for (int i = 0, size = size(); i < size; ++i) {
      remove();
    }
  }


}
