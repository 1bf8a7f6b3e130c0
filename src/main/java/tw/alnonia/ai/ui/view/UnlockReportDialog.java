/*
 * Custom RelativeLayout that shows the unlock-report pages in a ViewPager with a circle indicator,
 * the current user's credit count, and OK and cancel buttons. The three-argument constructor pulls
 * UserManager, MixpanelAPI and Services from the context's object graph. onFinishInflate then
 * binds the views and fills in the credit text, so injection must finish before inflation
 * completes. Each button click logs a Mixpanel event and then notifies the optional listener.
 * showReport installs a new adapter whose first page shows the given text.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.TrackEvents;

public class UnlockReportDialog extends RelativeLayout {

    @Bind(R.id.page_indicator) CirclePageIndicator pageIndicator;
    @Bind(R.id.viewpager) ViewPager viewPager;
    @Bind(R.id.credits) TextView credits;

    @Inject UserManager userManager;
    @Inject MixpanelAPI mixpanel;
    @Inject Services services;

    private UnlockReportDialog$UnLockReportListener listener;

    public UnlockReportDialog(Context context) {
        this(context, null);
    }

    public UnlockReportDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockReportDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor no injection happens, so the injected fields stay null there.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @OnClick(R.id.dialog_unlock_report_cancel)
    void onCancelClicked() {
        // The event is tracked before the listener runs, and it is tracked even when no listener
        // is set.
        TrackEvents
            .builder(mixpanel)
            .event(TrackEvent.ClickAppButton)
            .property("ButtonName", "Unlock Report Dialog: Cancel")
            .property("View", "Unlock Report Dialog")
            .track();

        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Each call replaces any earlier adapter, and the vin string reaches only the first page.
     * viewPager is bound in onFinishInflate, so this must be called after inflation.
     */
    public void showReport(String vin) {
        UnlockReportDialogAdapter adapter = new UnlockReportDialogAdapter(getContext(), vin);
        viewPager.setAdapter(adapter);
        // The indicator is pointed at the pager again so its dots follow the new adapter's four
        // pages.
        pageIndicator.setViewPager(viewPager);
    }

    @OnClick(R.id.dialog_unlock_report_unlock)
    void onOkClicked() {
        // The event is tracked before the listener runs, and it is tracked even when no listener
        // is set.
        TrackEvents
            .builder(mixpanel)
            .event(TrackEvent.ClickAppButton)
            .property("ButtonName", "Unlock Report Dialog: Ok")
            .property("View", "Unlock Report Dialog")
            .track();

        if (listener != null) {
            listener.onOk();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the next line, which dereferences the bound credits field.
        ButterKnife.bind(this);
        // The user's credits are read during inflation and turned into text with String.valueOf.
        // This needs both injection and binding to be done first.
        credits.setText(String.valueOf(userManager.getCurrentUser().credits));
    }

    /**
     * Passing null clears the listener, and both click handlers check for null before calling it.
     */
    public void setListener(UnlockReportDialog$UnLockReportListener unLockReportListener) {
        this.listener = unLockReportListener;
    }

}
