/*
 * Drawer header that shows the user's first name and its initial, or a welcome text when no name
 * is cached. Construction injects the user manager and Mixpanel, and inflation binds the two text
 * views. Attaching registers the view on the event bus and loads the name; each UpdateNameEvent
 * reloads it until detaching unregisters the view. Tapping either text records a click event and
 * replaces the navigation history so that Profile sits on top of Home.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;
import flow.History;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

public class DrawerHeaderView extends FrameLayout {

    @Inject UserManager userManager;
    @Inject MixpanelAPI mixpanel;

    @Bind(R.id.hello) TextView hello;
    @Bind(R.id.first_letter) TextView firstLetter;

    public DrawerHeaderView(Context context) {
        this(context, null);
    }

    public DrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout preview has no object graph, so injection is skipped there and the injected
        // fields stay null.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    /**
     * REPLACE swaps the whole history, so going back from Profile lands on Home rather than on the
     * screen the drawer was opened from.
     */
    private void navigateToProfile() {
        History history = History.emptyBuilder()
                .push(new Paths.Home())
                .push(new Paths.Profile())
                .build();

        Flow.get(getContext())
                .setHistory(history, Flow.Direction.REPLACE);
    }

    private void loadUserName() {
        // The result moves to the main thread before the text views are touched.
        userManager.getCachedUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneshotObserver() {
                    public void showUser(User user) {
                        // A missing user or a blank first name shows the welcome text and hides
                        // the initial.
                        if (user == null || Strings.isBlank(user.firstName)) {
                            hello.setText(R.string.welcome);
                            firstLetter.setVisibility(View.GONE);
                        } else {
                            hello.setText(user.firstName);
                            // The initial is the first character of the upper-cased name, e.g.
                            // "anna" gives "A".
                            firstLetter.setText(user.firstName.toUpperCase().substring(0, 1));
                            firstLetter.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override public void onNext(Object o) {
                        showUser((User) o);
                    }

                    // A failed lookup is only logged, so both texts keep what they showed before.
                    @Override public void onError(Throwable e) {
                        Timber.d(e, "Failed to get cached user profile.");
                    }
                });
    }

    /**
     * Both click handlers send the same event with a different button name before navigating.
     */
    @OnClick(R.id.first_letter) void onFirstLetterClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Drawer Header Screen: FirstName Letter")
                .property("View", "Drawer Header Screen")
                .track();
        navigateToProfile();
    }

    @OnClick(R.id.hello) void onWelcomeClicked() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Drawer Header Screen: FirstName")
                .property("View", "Drawer Header Screen")
                .track();
        navigateToProfile();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens even in the layout preview; only the name load needs the injected
        // user manager.
        EventBuses.getInstance().register(this);
        if (!isInEditMode()) {
            loadUserName();
        }
    }

    @Override protected void onDetachedFromWindow() {
        // Unregistering on detach stops UpdateNameEvent calls from reaching a view that is off
        // screen.
        EventBuses.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawerHeaderView$UpdateNameEvent unused) {
        loadUserName();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so binding happens here rather than
        // in the constructor.
        ButterKnife.bind(this);
    }
}
