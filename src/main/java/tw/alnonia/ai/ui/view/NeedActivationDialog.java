/*
 * View inside an alert dialog that asks the user to activate their account. The constructor
 * injects dependencies from the object graph, onFinishInflate binds the resend click, and the
 * owner hands over the AlertDialog through setDialog. A resend click tracks a Mixpanel event and
 * dismisses the dialog. It then maps the cached user to a resend request and, on the main thread,
 * shows a confirmation message. While attached to a window the view is registered on the event
 * bus, so a DismissDialogEvent closes the dialog.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TrackEvents;

public class NeedActivationDialog extends RelativeLayout {

    @Inject DialogHelper dialogHelper;
    @Inject MixpanelAPI mixpanel;
    @Inject Services services;
    @Inject UserManager userManager;

    /**
     * Null until setDialog is called; onResendClicked checks for null before dismissing.
     */
    private AlertDialog alertDialog;

    @OnClick(R.id.need_activation_dialog_resend) void onResendClicked() {
        TrackEvents.with(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .put("ButtonName", "Need Activation Dialog: Resend")
                .put("View", "Need Activation Dialog")
                .track();

        // The dialog closes before the user lookup starts, so it closes even if the lookup or the
        // resend request fails.
        if (alertDialog != null) alertDialog.dismiss();

        // The map runs on whatever thread the cached user is emitted on; only the observer moves
        // to the main thread, because it shows a dialog.
        userManager.getCachedUser()
                .map(new NeedActivationDialog$2(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NeedActivationDialog$1(this));
    }

    public NeedActivationDialog(Context context) {
        this(context, null);
    }

    public NeedActivationDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedActivationDialog(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        // In the layout editor no object graph is available, so injection is skipped and the
        // injected fields stay null.
        if (!isInEditMode()) Injector.getObjectGraph(context).inject(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the bus from holding this view
        // once it leaves the window.
        EventBuses.getInstance().register(this);
    }


    @Override protected void onDetachedFromWindow() {
        EventBuses.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * MAIN delivery makes sure the dismiss runs on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NeedActivationDialog$DismissDialogEvent event) {
        Dialogs.dismissQuietly(alertDialog);
    }

    public void setDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
