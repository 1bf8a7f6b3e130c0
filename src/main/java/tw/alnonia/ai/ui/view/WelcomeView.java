/*
 * Welcome screen layout that pages through a login menu and offers login and signup buttons. The
 * constructor injects the analytics client, and onFinishInflate binds the child views and connects
 * the pager to its circle indicator. Each button click records a ClickAppButton event with the
 * button and view names, then moves the Flow navigator to the Login or Signup path.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.viewpagerindicator.CirclePageIndicator;

import flow.Flow;

import javax.inject.Inject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.LoginControl;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.util.TrackEvents;

public class WelcomeView extends RelativeLayout {

  @Bind(R.id.viewpager) ViewPager viewpager;
  @Bind(R.id.page_indicator) CirclePageIndicator pageIndicator;

  @Inject MixpanelAPI mixpanel;

  public WelcomeView(Context context) {
    this(context, null);
  }

  public WelcomeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WelcomeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Injection is skipped in layout-editor previews, where isInEditMode is true, so mixpanel
    // stays null there.
    if (!isInEditMode()) {
      Injector.getObjectGraph(context).inject(this);
    }
  }

  @OnClick(R.id.action_login) void onLoginClicked() {
    TrackEvents.builder(mixpanel)
        .event(TrackEvent.ClickAppButton)
        .property("ButtonName", "Welcome Screen: Login")
        .property("View", "Welcome Screen")
        .track();
    Flow.get(getContext())
        .set(new Paths.Login(new LoginControl(true, false)));
  }

  @OnClick(R.id.action_signup) void onSignupClicked() {
    TrackEvents.builder(mixpanel)
        .event(TrackEvent.ClickAppButton)
        .property("ButtonName", "Welcome Screen: Sing Up")
        .property("View", "Welcome Screen")
        .track();
    Flow.get(getContext()).set(new Paths.Signup());
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Child views exist only after inflation finishes, so binding and pager setup must happen here
    // rather than in the constructor, or viewpager and pageIndicator would still be null.
    ButterKnife.bind(this);

    viewpager.setAdapter(new LoginMenuAdapter(getContext()));
    pageIndicator.setViewPager(viewpager);
  }
}
