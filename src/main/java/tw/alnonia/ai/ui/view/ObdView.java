/*
 * OBD setup screen with a flash-light switch and a next button. When it is attached while
 * Bluetooth is off, it registers for permission results. It then either starts enabling Bluetooth
 * right away or first asks for coarse location permission, and a granted result starts the
 * enabling through onRequestPermissionsResult. The next button tracks the click, turns the flash
 * light off and navigates to the scan screen with the current path's VIN. Detaching turns the
 * flash light off and removes the permission listener.
 */
package tw.alnonia.ai.ui.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;
import flow.path.Path;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.Paths.Scan;
import tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner;
import tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner.OnRequestPermissionsListener;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.FlashLight;
import tw.alnonia.ai.util.Permissions;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.TrackEvents;

public class ObdView extends LinearLayout implements OnRequestPermissionsResultOwner.OnRequestPermissionsListener {

    @Inject MainActivity mainActivity;
    @Inject BluetoothHelper btHelper;
    @Inject OnRequestPermissionsResultOwner onRequestPermissionsResultOwner;
    @Inject MixpanelAPI mixpanel;
    @Inject FlashLight flashLight;

    @Bind(R.id.switchFlashLight) SwitchCompat switchFlashLight;

    public ObdView(Context context) {
        this(context, null);
    }

    public ObdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(!isInEditMode()) {
            // Skipped in the layout editor, which leaves every injected field null.
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @OnClick(R.id.next_button) void onNextClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .put("ButtonName", "Obd Screen: Next")
                .put("View", "Obd Screen")
                .track();
        // Turned off here as well as on detach, before navigating away.
        flashLight.turnOff();
        // The current path must be a Paths.Obd; its VIN is carried to the scan screen.
        Paths.Obd paths = Path.get(getContext());
        Flow.get(getContext()).set(new Paths.Scan(paths.vin));
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 3939 must match the code passed to requestPermission in onAttachedToWindow; a denial or
        // any other code returns false and starts no scan.
        if(requestCode == 3939 &&
                Permissions.allGranted(grantResults)) {
            scanBluetooth();
            return true;
        }
        return false;
    }

    private void scanBluetooth() {
        // The dialog stays up until enable terminates, and doAfterTerminate dismisses it on both
        // completion and error.
        ProgressDialog progressDialog = ProgressDialogs.createDefault(getContext());
        progressDialog.show();
        btHelper.enable()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(progressDialog))
                .subscribe(new ObdView$2(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!btHelper.isEnabled()) {
            // Registered before the permission request so that the result can reach this view.
            onRequestPermissionsResultOwner.pushListener(this);
            if(Permissions.hasPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                scanBluetooth();
            } else {
                Permissions.requestPermission(mainActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        3939);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flash is forced off whenever the screen leaves the window.
        flashLight.turnOff();
        onRequestPermissionsResultOwner.removeListener(this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Set after binding, since switchFlashLight is null before ButterKnife.bind.
        switchFlashLight.setOnCheckedChangeListener(new ObdView$1(this));
    }
}
