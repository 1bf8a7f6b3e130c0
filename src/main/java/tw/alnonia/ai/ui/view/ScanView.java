/*
 * Shows nearby Bluetooth devices and lets the user pick one and connect to it. The constructor
 * injects the Bluetooth helper, the saved-address preference and the analytics client, and
 * onFinishInflate binds the views and attaches the shared adapter. While the view is attached it
 * is registered on the event bus and a scan runs. Start, stop and update events drive the spinner,
 * the displayed child and the list, which is rebuilt from the helper's found devices. Tapping a
 * row saves its address, and the connect button uses that saved address to connect and, on
 * success, moves to the driving screen.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.ObjectGraph;

import flow.Flow;
import flow.path.Path;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.BluetoothAddr;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.prefs.StringPreference;
import tw.alnonia.ai.data.rx.ErrorObserver;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.misc.BetterViewAnimator;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

public class ScanView extends LinearLayout {

    /**
     * Holds the chosen device's address: a row tap writes it, and both the list rebuild and
     * connect read it.
     */
    @Inject @BluetoothAddr StringPreference btPref;
    @Inject  BluetoothHelper btHelper;

    @Inject MixpanelAPI mixpanel;

    @Bind(R.id.container) BetterViewAnimator viewAnimator;
    @Bind(R.id.progressbarBluetooth) CircleProgressView bluetoothProgressbar;
    @Bind(R.id.deviceListView) ListView deviceListView;

    /**
     * Holds one "name\naddress" string per found device; it is created in the constructor, so it
     * exists before onFinishInflate attaches it to the list.
     */
    final ArrayAdapter<String> adapter;


    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    public ScanView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor preview, which leaves the injected fields null
        // there.
        if(!isInEditMode()) {
            ObjectGraph appGraph = Injector.getObjectGraph(context);
            appGraph.inject(this);
        }
        adapter = new ArrayAdapter<String>(getContext(), R.layout.ui_drawer_list_item);
    }

    // estabilish list
    private void loadDevices() {
        // The list is rebuilt from scratch on each update so no device appears twice; a row is
        // checked again only when its address equals the saved preference.
        adapter.clear();
        String pref = btPref.getValue();
        Set<Map.Entry<String,String>> set = btHelper.getFoundDevices();
        for(Map.Entry<String,String> entry : set) {
            String name = entry.getValue();
            String addr = entry.getKey();
            // each item shows the device name above its address
            String item = name + "\n" + addr;
            adapter.add(item);
            try {
                if(!Strings.isBlank(pref) && pref.equals(addr)) {
                    int pos = adapter.getPosition(item);
                    deviceListView.setItemChecked(pos, true);
                }
            } catch (Exception ignore) {
            }
        }

        // An empty result leaves the current child shown, for example the spinner during a scan.
        if(adapter.getCount() != 0) {
            viewAnimator.setDisplayedChildId(R.id.deviceListView);
        }
    }

    /**
     * The scan emits no values that are used here; found devices are read later in loadDevices
     * when an UpdateAdapterEvent arrives, and errors are only logged.
     */
    private void startScan() {
        // scan bluetooth devices
        btHelper.scanDevices().observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorObserver<Void>() {

            @Override
            public void onError(Throwable t) {
                Timber.w(t, "Failed to scan bluetooth devices.");
            }
        });
    }

    private void startProgress() {
        // start progress
        bluetoothProgressbar.spin();
        // With no devices yet the spinner child is shown; otherwise the list stays visible while
        // the scan continues.
        if(adapter.getCount() == 0) {
            viewAnimator.setDisplayedChildId(R.id.childProgressbar);
        } else {
            viewAnimator.setDisplayedChildId(R.id.deviceListView);
        }

    }

    private void stopProgress() {
        // stop progress
        if(adapter.getCount() == 0) {
            viewAnimator.setDisplayedChildId(R.id.childNoDeviceAvailable);
        } else {
            viewAnimator.setDisplayedChildId(R.id.deviceListView);
        }
        bluetoothProgressbar.stopSpinning();
    }

    @OnClick(R.id.scanButton) void onScan() {
        boolean scanning = btHelper.isScanning();
        if(!scanning) {
            Timber.d("Start to scan bluetooth devices.");
            startScan();
        }
    }

    @OnClick(R.id.connectButton) void onConnectClicked() {
        String addr = btPref.getValue();
        // A blank saved address means no device has been picked yet, so the user is prompted
        // instead of connecting.
        if(Strings.isBlank(addr)) {
            Snackbars.show(this, R.string.devicesPreferenceSubtitle, Snackbar.LENGTH_SHORT);
        } else {
            TrackEvents
                .builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Scan Screen: Connect Bluetooth")
                .property("View", "Scan Screen")
                .track();

            // Captured before connecting so that its vin can be passed to the Driving path inside
            // the callback.
            final Paths.Scan scan = Path.get(getContext());
            ProgressDialog progress = ProgressDialogs.createWithMessageId(getContext(), R.string.connectBtAddrProgress);
            progress.show();
            // doAfterTerminate dismisses the progress dialog once connect completes or fails,
            // which covers both callbacks below.
            btHelper.connect().observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(Dialogs.dismissAction(progress))
            .subscribe(new OneshotObserver<Boolean>() {

                @Override
                public void onNext(Boolean connected) {
                    // Success needs both the emitted flag and the helper's own connected state; if
                    // either is false, the failure snackbar is shown.
                    if(connected && btHelper.isConnected()) {
                        Flow.get(getContext()).set(new Paths.Driving(scan.vin));
                    } else {
                        Snackbars.show(ScanView.this, R.string.connBtFailed, Snackbar.LENGTH_LONG);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    Timber.w(t, "Failed to connect to bluetooth device.");
                    Snackbars.show(ScanView.this, R.string.connBtFailed, Snackbar.LENGTH_LONG);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach limits event handling to the time the view
        // is attached.
        EventBuses.getInstance().register(this);
        startScan();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.getInstance().unregister(this);
        btHelper.stopScan();
    }

    /**
     * MAIN thread mode lets these handlers touch views even when the events are posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartProgressEvent event) {
        startProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopProgressEvent event) {
        stopProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAdapterEvent event) {
        loadDevices();
    }

    /**
     * Empty marker events; only their type selects which handler runs.
     */
    public static class StartProgressEvent {
    }

    public static class StopProgressEvent {
    }

    public static class UpdateAdapterEvent {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        deviceListView.setAdapter(adapter);
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              String val = adapter.getItem(position);
              String addr = null;
              if(!Strings.isBlank(val)) {
                  // Rows are built as name, newline, address, so index 1 is the address;
                  // "Car\nAB:CD" yields "AB:CD". A row without a newline leaves addr null, and
                  // nothing is saved.
                  String[] splits = val.split("\n");
                  try {
                      addr = splits[1];
                  } catch (Exception ignore) {
                  }
              }
              if(!Strings.isBlank(addr)) {
                  btPref.setValue(addr);
                  Timber.d("Bluetooth address selected: %s", addr);
              }
            }
        });

        bluetoothProgressbar.setSpinningBarLength(50f);
        bluetoothProgressbar.setSpinSpeed(4f);

        if(adapter.getCount() == 0) {
            viewAnimator.setDisplayedChildId(R.id.childNoDeviceAvailable);
        } else {
            viewAnimator.setDisplayedChildId(R.id.deviceListView);
        }
    }

}
