/*
 * Page of the VIN screen for adding a vehicle by test drive. The constructor injects the Bluetooth
 * helper and Mixpanel from the context's object graph, and onFinishInflate binds the two click
 * handlers. The start button logs an event and then navigates with Flow. It goes to the driving
 * screen when the Bluetooth helper reports a connection, and to the OBD screen otherwise. The fab
 * logs an event and opens the OBD introduction.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;

import javax.inject.Inject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.ui.Paths.Obd;
import tw.alnonia.ai.util.Applications;
import tw.alnonia.ai.util.TrackEvents;

public class VinTestDriveView extends RelativeLayout {

    @Inject BluetoothHelper btHelper;
    @Inject MixpanelAPI mixpanel;

    public VinTestDriveView(Context context) {
        this(context, null);
    }

    public VinTestDriveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinTestDriveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout editor skips injection, so btHelper and mixpanel stay null there.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }
    @OnClick(R.id.vin_input_start)
     void onStartClicked() {
        TrackEvents
                .builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Vin Input Screen: Add by Test Drive: Start")
                .property("View", "Vin Input Screen")
                .track();

        // When btHelper reports a connection, go straight to Paths.Driving. Otherwise the user is
        // sent to Paths.Obd.
        if (btHelper.isConnected()) {
            // Flow.get finds the Flow for this view's context, and set navigates to the new path.
            Flow.get(getContext())
                .set(new Paths.Driving());
        } else {
            Flow.get(getContext())
                    .set(new Paths.Obd());
        }
    }
    @OnClick(R.id.vin_obd_fab)
    void onFabClicked() {
        TrackEvents
            .builder(mixpanel)
            .event(TrackEvent.ClickAppButton)
            .property("ButtonName", "Vin Input Screen: Add by Test Drive: Obd Intro Fab")
            .property("View", "Vin Input Screen")
            .track();

        // The event is tracked before the intro is opened.
        Applications.openObdIntro(getContext());
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding attaches both click listeners; without it neither button calls its handler.
        ButterKnife.bind(this);
    }
}
