/*
 * Screen for a test drive with an OBD adapter. On attach it shows a first-run intro dialog while
 * the adapter initializes and reports its VIN, then loads or creates the report into a
 * DrivingItemAdapter. startDriving then runs a one-second timer and a chain that reads DTCs,
 * collects 200 sensor records while posting progress events, reads DTCs again and evaluates ECU
 * monitors. The DrivingView$N classes carry each step and share this view's package-level fields.
 * Finishing, giving up and failures all leave through Flow history changes, either to home or to
 * the OBD scan screens.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.phrase.Phrase;

import flow.Flow;
import flow.Flow.Direction;
import flow.History;
import flow.path.Path;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.RetrofitError.Kind;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.util.async.Async;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.ApiErrorHandler;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.IntroTestDrive;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.data.api.model.QueryError;
import tw.alnonia.ai.data.prefs.BooleanPreference;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.io.ObdHelper;
import tw.alnonia.ai.service.upload.UploadHelper;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.Paths.Home;
import tw.alnonia.ai.ui.Paths.Obd;
import tw.alnonia.ai.ui.Paths.Scan;
import tw.alnonia.ai.ui.android.OnBackPressedOwner;
import tw.alnonia.ai.ui.android.OnBackPressedOwner.OnBackPressedListener;
import tw.alnonia.ai.ui.misc.BetterViewAnimator;
import tw.alnonia.ai.util.Buttons;
import tw.alnonia.ai.util.Converters;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.NetworkAccessRetry;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

public class DrivingView extends RelativeLayout implements OnBackPressedOwner.OnBackPressedListener {

  /**
   * These fields are bound by Butter Knife in onFinishInflate and are null before then.
   */
  @Bind(R.id.driving_start) Button drivingStart;
  @Bind(R.id.driving_text) TextView drivingText;
  @Bind(R.id.driving_animator) BetterViewAnimator drivingAnimator;
  @Bind(R.id.circle_progress_view) CircleProgressView circleProgressView;

  /**
   * These fields are filled through the object graph in the constructor, except in the layout
   * editor.
   */
  @Inject OnBackPressedOwner onBackPressedOwner;
  @Inject ObdHelper obdHelper;
  @Inject BluetoothHelper btHelper;
  @Inject Services services;
  /**
   * Records whether the intro dialog has been shown. DrivingView$19 sets it to true when the
   * dialog opens.
   */
  @Inject @IntroTestDrive BooleanPreference introTestDrive;
  @Inject UploadHelper uploadHelper;
  @Inject Converters converters;
  @Inject DialogHelper dialogHelper;
  @Inject MixpanelAPI mixpanel;
  @Inject NetworkAccessRetry networkAccessRetry;

  /**
   * Set by DrivingView$9 when adapter start-up fails. DrivingView$18 reads it to skip the
   * initializing dialog.
   */
  boolean initFailed;
  /**
   * Counts records toward the 200 that end collection. DrivingView$20$1 increases it by each batch
   * size.
   */
  int progress = 0;
  /**
   * Seconds shown by the timer. It resets only when startDriving is asked to affect the display.
   */
  long elapsedSeconds = 0;

  /**
   * Assigned by each startDriving call. stopTimer unsubscribes it but leaves the field non-null.
   */
  private Subscription timerSubscription;
  /**
   * Null until start-up loads a report. startDriving and finishDriving check for that.
   * setLocalReport can assign it from the I/O scheduler.
   */
  DrivingItemAdapter itemAdapter;

  /**
   * Holds the last dialog created by showProgress, while alertDialog holds the intro dialog.
   * dismissDialogs closes both.
   */
  ProgressDialog progressDialog;
  AlertDialog alertDialog;

  public DrivingView(Context context) {
    this(context, null);
  }

  public DrivingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrivingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // There is no object graph in the layout editor, so injection is skipped there.
    if (!isInEditMode()) {
      Injector.getObjectGraph(context).inject(this);
    }
  }

  @OnClick(R.id.fab) void onFabClicked() {
    // Reopens the same dialog used for the first-run intro, with no dismiss listener, so nothing
    // waits on it.
    dialogHelper.showDismissableDialog(getContext(), (DialogInterface.OnDismissListener) null);
  }

  @OnClick(R.id.driving_text) void onPressToStartClicked() {
    // Tapping the text starts a drive only before any timer exists in this view. stopTimer does
    // not clear the field, so taps after the first drive do nothing.
    if (timerSubscription == null) {
      TrackEvents.builder(mixpanel)
          .event(TrackEvent.ClickAppButton)
          .put("ButtonName", "Driving Screen: Press To Start")
          .put("View", "Driving Screen")
          .track();

      startDriving(true);
    }
  }

  @OnClick(R.id.driving_start) void onStartClicked() {
    TrackEvents.builder(mixpanel)
        .event(TrackEvent.ClickAppButton)
        .put("ButtonName", "Driving Screen: Start Driving")
        .put("View", "Driving Screen")
        .track();

    // There is no timer guard here; DrivingView$9 keeps the start button disabled until start-up
    // succeeds.
    startDriving(true);
  }

  @OnClick(R.id.driving_force_quit) void onForceQuitClicked() {
    TrackEvents.builder(mixpanel)
        .event(TrackEvent.ClickAppButton)
        .put("ButtonName", "Driving Screen: Force Quit")
        .put("View", "Driving Screen")
        .track();

    PublishSubject<Boolean> subject = PublishSubject.create();
    // The subject is subscribed before the dialog opens, so the answer reaches DrivingView$8.
    subject.subscribe(new DrivingView$8(this));
    dialogHelper.showGiveUpTestDriveDialog(getContext(), subject);
  }

  @OnClick(R.id.driving_finish) void onFinishClicked() {
    TrackEvents.builder(mixpanel)
        .event(TrackEvent.ClickAppButton)
        .put("ButtonName", "Driving Screen: Finish")
        .put("View", "Driving Screen")
        .track();

    // Passing intended true lets a local report be offered for conversion.
    finishDriving(true);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    EventBuses.getInstance().register(this);
    onBackPressedOwner.pushListener(this);
    // The start button stays disabled until DrivingView$9 gets the load result.
    Buttons.setInteractive(drivingStart, false);

    // The current Flow path must be a Paths.Driving, and its vin may be null.
    Paths.Driving driving = (Paths.Driving) Path.get(getContext());
    String vin = driving.vin;

    // zip waits for both the intro step and the VIN read, so the report loads only after the intro
    // closes and the adapter answers. An error in either step goes to DrivingView$9.onError.
    Observable.zip(showIntroDialog(), readVin(), new DrivingView$11(this))
        .flatMap(new DrivingView$10(this, vin))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DrivingView$9(this));
  }

  @Override protected void onDetachedFromWindow() {
    onBackPressedOwner.removeListener(this);
    // The OBD helper is stopped and the timer unsubscribed, so sensor and tick callbacks stop
    // reaching the detached view. Open dialogs are closed before the superclass detaches.
    obdHelper.stop();
    EventBuses.getInstance().unregister(this);
    stopTimer();
    dismissDialogs();
    super.onDetachedFromWindow();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ApiErrorHandler.InvalidTokenEvent event) {
    // An invalid token stops recording and the timer but leaves the screen where it is.
    obdHelper.stop();
    stopTimer();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(DrivingView$UpdateProgressEvent event) {
    if (event != null) {
      int progress = event.progress;
      // Values outside 0 to 100 are only logged. For example, a last batch taking progress from
      // 198 to 202 gives 101.
      if (progress > 100 || progress < 0) {
        Timber.d("progress(%d) exceed the range from 0 - 100", progress);
      } else {
        circleProgressView.setValue(progress);
      }
    }
  }

  /**
   * Returns an observable that emits true once itemAdapter holds a report. A null VIN creates an
   * empty local report on the I/O scheduler. Otherwise the stored report for that VIN is looked
   * up, created on the backend if absent, and wrapped.
   */
  Observable<Boolean> loadReport(String vin) {
    Observable<Boolean> result;
    if (vin == null) {
      result = Async.fromCallable(new DrivingView$14(this), Schedulers.io());
    } else {
      result = services.getAutoReportHelper().findByVin(vin)
          .flatMap(new DrivingView$16(this, vin))
          .map(new DrivingView$15(this));
    }
    return result;
  }

  Observable<Boolean> checkVinMismatch(String reportVin, String obdVin, Services service) {
    // The lookup is observed on the main thread because the next step builds and shows a dialog.
    return service.getAutoReportHelper().findByVin(reportVin)
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(new DrivingView$13(this, reportVin, obdVin))
        .flatMap(new DrivingView$12(this, reportVin));
  }

  private Observable<String> readVin() {
    // Initialization is given 10 seconds. A false result becomes an error, and a failed VIN read
    // becomes a null VIN.
    return obdHelper.initialize(10, TimeUnit.SECONDS)
        .flatMap(new DrivingView$17(this));
  }

  private Observable<Void> showIntroDialog() {
    // Emits one null after the intro dialog closes, or at once if it was shown before, and then
    // shows the initializing dialog.
    return Observable.create(new DrivingView$19(this))
        .map(new DrivingView$18(this));
  }

  final Observable<Void> readDtcCodes(final String vin, DrivingItemAdapter itemAdapter) {
    // Reads DTCs, stores them in the adapter and, for a backend report, queues them for upload. It
    // emits null when done.
    return obdHelper.readDtcs()
        .map(new DrivingView$22(this, vin, itemAdapter))
        .map(new DrivingView$21(this, itemAdapter));
  }

  Observable<Void> collectObdRecords(final boolean resetRecords, final String vin, final DrivingItemAdapter itemAdapter) {
    // Collection runs on the I/O scheduler and emits a single null once the sensor stream
    // completes.
    return Observable.create(new DrivingView$20(this, resetRecords, vin, itemAdapter))
        .subscribeOn(Schedulers.io());
  }

  /**
   * affectsDisplay is true for a user-started drive: the text and elapsed seconds reset, and
   * monitorSensors is asked to reset its records. After a reconnect it is false, so the timer
   * continues from the previous count.
   */
  final void startDriving(final boolean affectsDisplay) {
    if (itemAdapter == null) {
      // Without a loaded report there is nothing to record into, so the call does nothing.
      return;
    }

    if (affectsDisplay) {
      drivingText.setText(R.string.auto_report_driving_in_process);
      elapsedSeconds = 0L;
    }

    // The timer text is the in-progress string, a line break, then the time, for example the
    // prefix followed by 01:15.
    final String prefix = getContext().getString(R.string.auto_report_driving_in_process) + "\n";
    // Ticks are observed on the main thread because DrivingView$1 writes to drivingText.
    timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DrivingView$1(this, prefix));

    // Local copies keep this drive's adapter and VIN for every step, even if itemAdapter is
    // replaced later.
    final DrivingItemAdapter itemAdapter = this.itemAdapter;
    final String vin = itemAdapter.getVin();

    // Monitor
    Observable<Void> ecuComponents = obdHelper.readEcuComponents()
        .map(new DrivingView$3(this, itemAdapter, vin))
        .map(new DrivingView$2(this, itemAdapter, vin));

    // Read DTCs, record OBD data, read DTCs again, then evaluate the ECU monitors
    readDtcCodes(vin, itemAdapter)
        .concatMap(new DrivingView$7(this, affectsDisplay, vin, itemAdapter))
        .concatMap(new DrivingView$6(this, vin, itemAdapter))
        .concatMap(new DrivingView$5(this, ecuComponents))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DrivingView$4(this));

    // Showing the force-quit child also makes a back press open the give-up dialog.
    drivingAnimator.setDisplayedChildId(R.id.driving_force_quit);
  }

  /**
   * intended is true for the Finish button and false after a confirmed give-up. Only an intended
   * finish of a report that needs conversion offers to upload it under a VIN.
   */
  final void finishDriving(boolean intended) {
    if (itemAdapter == null) {
      Timber.e("DrivingItemAdapter is null");
      goHome();
      return;
    }

    // The adapter is stopped before any conversion reads its local report.
    itemAdapter.stop();

    if (itemAdapter.needsConversion() && intended) {
      final ProgressDialog dialog = ProgressDialogs.createDefault(getContext());
      PublishSubject<String> subject = PublishSubject.create();

      // The conversion chain is subscribed before the VIN dialog can emit, because a
      // PublishSubject drops values sent before subscription.
      subject.flatMap(new DrivingView$25(this, dialog))
          .observeOn(AndroidSchedulers.mainThread())
          .doAfterTerminate(new DrivingView$24(this, dialog))
          .subscribe(new DrivingView$23(this));

      // The stored VINs are loaded, and the enter-VIN dialog is opened on the main thread by
      // DrivingView$26.
      services.getAutoReportHelper().getAllVins()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DrivingView$26(this, subject));
    }

    // Navigation home happens immediately. When a conversion runs, DrivingView$24 calls goHome
    // again after it ends.
    goHome();
  }

  final void dismissDialogs() {
    Dialogs.dismissQuietly(alertDialog);
    Dialogs.dismissQuietly(progressDialog);
  }

  final void stopTimer() {
    // Does nothing when no drive has started.
    if (timerSubscription != null) {
      timerSubscription.unsubscribe();
    }
  }

  void showProgress(@StringRes int resId) {
    // Each call creates and shows a new dialog and stores it so dismissDialogs can close it.
    progressDialog = ProgressDialogs.createWithMessageId(getContext(), resId);
    progressDialog.show();
  }

  void showError(final Throwable throwable) {
    // Only Retrofit errors can produce a message. An HTTP 404 names the VIN from the QueryError
    // body, a network failure gets fixed text, and every other case stays blank and shows no
    // snackbar.
    String message = "";
    if (throwable instanceof RetrofitError) {
      final RetrofitError exception = (RetrofitError) throwable;
      final RetrofitError.Kind kind = exception.getKind();
      switch (kind) {
        case HTTP:
          try {
            final int status = exception.getResponse().getStatus();
            Timber.d("status code: %d", status);
            if (status == 404) {
              QueryError queryError = (QueryError) ((RetrofitError) throwable).getBodyAs(QueryError.class);
              message = Phrase.from(getContext(), R.string.alert_cannot_find_vin_send_error_message)
                  .put("vin", queryError.vin)
                  .format()
                  .toString();
            }
          } catch (Exception e) {
            // Fall back to no message
          }
          break;

        case NETWORK:
          message = "Network is unstable. Please try again later.";
          break;
        case UNEXPECTED:
        default:
          message = "";
          break;
      }

      if (!Strings.isBlank(message)) {
        Snackbars.show(this, message, 10000, true);
      }
    }
  }

  final void goHome() {
    // Replaces the whole history with Home, so back cannot return to this screen, and then stops
    // the timer.
    History h = History.emptyBuilder()
        .push(new Paths.Home())
        .build();
    Flow.get(getContext()).setHistory(h, Flow.Direction.REPLACE);
    stopTimer();
  }

  final void goToObdScan() {
    // Disconnects Bluetooth, then builds the history Home, Obd, Scan for the path's VIN, so back
    // from scanning leads to the OBD screen and then home.
    btHelper.disconnect();
    Paths.Driving driving = (Paths.Driving) Path.get(getContext());
    History h = History.emptyBuilder()
        .push(new Paths.Home())
        .push(new Paths.Obd(driving.vin))
        .push(new Paths.Scan(driving.vin))
        .build();
    Flow.get(getContext()).setHistory(h, Flow.Direction.FORWARD);
  }

  final void showRetryDialog() {
    // The answer goes to DrivingView$27, which either reconnects or goes to scanning.
    PublishSubject<Boolean> subject = PublishSubject.create();
    subject.subscribe(new DrivingView$27(this));
    dialogHelper.showFakeVinDialog(getContext(), subject);
  }

  final void reconnectBluetooth() {
    // DrivingView$28 dismisses this progress dialog and reinitializes only if the helper is still
    // connected.
    showProgress(R.string.auto_report_waiting_for_adapter_initializing);
    btHelper.reconnect()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DrivingView$28(this));
  }

  final void reinitObdHelper() {
    // Runs adapter initialization and the VIN read again. DrivingView$29 resumes the drive on
    // success.
    showProgress(R.string.auto_report_waiting_for_adapter_initializing);
    readVin()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DrivingView$29(this));
  }

  final void setAutoReport(AutoReport report) {
    // Called from the load chain; the new adapter replaces any earlier one.
    itemAdapter = new DrivingItemAdapter(report);
  }

  final void setLocalReport(LocalReport report) {
    itemAdapter = new DrivingItemAdapter(report);
  }

  @Override public boolean onBackPressed() {
    // The displayed animator child tells the phase: force quit while driving, finish after
    // completion, otherwise home. The method always returns true, so the back press is consumed.
    switch (drivingAnimator.getDisplayedChildId()) {
      case R.id.driving_force_quit:
        onForceQuitClicked();
        break;
      case R.id.driving_finish:
        onFinishClicked();
        break;
      default:
        goHome();
        break;
    }

    return true;
  }
}
