/*
 * Holds one pending upload of OBD data and sends it to the backend reached through the injected
 * Services, reporting the outcome through Callback. Each payload constructor sets one kind of
 * payload. upload checks dataRecords, dtcRecords, obdTest and obdVin in that order and handles the
 * first non-null one. Tasks are stored by UploadTaskQueue and run by UploadTaskService, which must
 * inject services before calling execute.
 */
package tw.alnonia.ai.service.upload;

import com.squareup.tape.Task;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.DtcRecords;
import tw.alnonia.ai.data.api.model.ObdRecords;
import tw.alnonia.ai.data.api.model.ObdTest;
import tw.alnonia.ai.data.api.model.ObdVin;
import tw.alnonia.ai.ui.view.HomeCheckedView;
import tw.alnonia.ai.util.Services;

/**
 * A task that can upload obd data to api. It is queued in {@link
 * UploadTaskQueue}.
 */
public class UploadTask implements Task {
  private static final long serialVersionUID = 586523720273100131L;

  /**
   * Because the field is transient, Java serialization skips it, and Gson skips it by default as
   * well. A deserialized task therefore has services null until it is injected.
   */
  @Inject transient Services services;

  private String vin;
  private ObdVin obdVin;
  private ObdRecords dataRecords;
  private DtcRecords dtcRecords;
  private ObdTest obdTest;

  public UploadTask(String vin, ObdVin obdVin) {
    this.obdVin = obdVin;
    this.vin = vin;
  }

  public UploadTask(DtcRecords dtcRecords) { this.dtcRecords = dtcRecords; }

  public UploadTask(ObdRecords dataRecords) { this.dataRecords = dataRecords; }

  public UploadTask(ObdTest obdTest) { this.obdTest = obdTest; }

  /**
   * With no payload set, upload matches no branch and never calls the callback.
   */
  public UploadTask() {}

  public void upload(Callback callback) {
    if (dataRecords != null) {

      Timber.d("Executing uploading task: %s", dataRecords);

      try {
        services.getBackend().uploadObdRecords(dataRecords);
        callback.onSuccess();
      } catch (Exception e) {
        Timber.w(e, "Failed to upload.");
        callback.onFailure(e);
      }

    } else if (dtcRecords != null) {

      Timber.d("Executing uploading task: %s", dtcRecords);

      // passed stays true if either DTC upload attempt succeeded, and it gates the report refresh
      // below.
      boolean passed = true;

      // try to upload the DTC records first
      // if it fails, retry with the record's encoded id
      // if that still fails, we report failure.

      try {
        // The encoded id returned by the backend is stored on the record so the report lookup
        // below can use it.
        dtcRecords.dtcRecord.encodedId = services.getBackend().uploadDtcCodes(dtcRecords).encodedId;
      } catch (Exception e) {
        try {
          // The fallback sends the upload again, keyed by the encoded id already held in the
          // record.
          services.getBackend().uploadDtcCodes(dtcRecords.dtcRecord.encodedId,
              dtcRecords);
        } catch (Exception e1) {
          Timber.w(e1, "Failed to upload dtcRecords.");
          callback.onFailure(e1);
          passed = false;
        }
      }

      if (passed) {
        try {
          // Once the DTCs are accepted, the report for that entity is fetched and its profile
          // reloaded. Blocking on first() keeps the work on the calling thread, so the callback
          // fires only after the update finishes.
          final String entityId = dtcRecords.dtcRecord.encodedId;
          final AutoReport autoReport =
              services.getBackend().getReports(entityId);

          services.loadReportProfile(autoReport)
              .toBlocking()
              .first()
              .update();

          HomeCheckedView.postRefreshEvent();

          callback.onSuccess();
        } catch (Exception e) {
          Timber.w(e, "Failed to update auto report.");
          callback.onFailure(e);
        }
      }
    } else if (obdTest != null) {

      Timber.d("Executing uploading task: %s", obdTest);


      try {
        // Tests are keyed by the vin carried inside the ObdTest itself. The task's own vin field
        // is set only by the ObdVin constructor.
        services.getBackend().uploadObdTests(obdTest.vin, obdTest);
        callback.onSuccess();
      } catch (Exception e) {
        Timber.w(e, "Failed to upload.");
        callback.onFailure(e);
      }

    } else if (obdVin != null) {

      Timber.d("Executing uploading task: %s", obdVin);

      try {
        // Uploading a VIN returns an AutoReport directly, so no separate getReports call is needed
        // before reloading the profile.
        AutoReport autoReport = services.getBackend().uploadObdVin(vin, obdVin);
        services.loadReportProfile(autoReport)
            .toBlocking()
            .first()
            .update();

        callback.onSuccess();
      } catch (Exception e) {
        Timber.w(e, "Failed to upload.");
        callback.onFailure(e);
      }
    }
  }

  /**
   * This is Tape's Task entry point. The untyped callback must be an UploadTask.Callback, or the
   * cast throws ClassCastException.
   */
  @Override
  public void execute(Object callback) {
    upload((Callback)callback);
  }

  public interface Callback {
    void onFailure(Throwable e);
    void onSuccess();
  }
}
