/*
 * A help and feedback screen built on a coordinator layout, with a collapsing toolbar and a
 * feedback button. The constructor injects the tracker and dialog helper. onFinishInflate binds
 * the views, then sets the back button and the title. Each tap on the button logs an event and
 * then opens the feedback dialog.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.util.Toolbars;
import tw.alnonia.ai.util.TrackEvents;

/**
 * View help and feedback screen.
 */
public class HelpFeedbackView extends CoordinatorLayout {
    @Bind(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbarLayout;
    @Inject DialogHelper dialogHelper;
    @Inject MixpanelAPI mixpanel;

    public HelpFeedbackView(Context context) {
        this(context, null);
    }

    public HelpFeedbackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor, where no graph exists, so dialogHelper and
        // mixpanel stay null there.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @OnClick(R.id.fab) void onFeedbackClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Help Feedback Screen: Feedback Fab")
                .property("View", "Help Feedback Screen")
                .track();

        dialogHelper.showFeedbackDialog(getContext());
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        Toolbars.setupBackButton(this);
        // The title is set on the CollapsingToolbarLayout, which draws it itself. This needs
        // collapsingToolbarLayout to have been bound a few lines above.
        collapsingToolbarLayout.setTitle(getResources().getString(R.string.screen_help_feedback));
    }
}
