/*
 * Hosts a report's reviews list. After inflation it binds the RecyclerView and, from the current
 * AiReport path, sets up a linear layout, an adapter keyed by the report vin, sticky headers and
 * an observer for them. While attached it is registered on the shared event bus, so
 * postRefreshEvent called anywhere makes the adapter refresh on the main thread.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import flow.path.Path;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Services;

public class AiReportReviewsView extends RelativeLayout {

  @Bind(R.id.recyclerview) RecyclerView recyclerView;
  @Inject Services services;


  public AiReportReviewsView(Context context) {
    this(context, null);
  }

  public AiReportReviewsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AiReportReviewsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // In edit mode the injector is never consulted, so services stays null there.
    if (!isInEditMode()) {
      Injector.obtain(context).inject(this);
    }
  }

  /**
   * Only views registered at the time of posting receive it, so a view that is not attached misses
   * this refresh.
   */
  public static void postRefreshEvent() {
    EventBuses.getInstance().post(new RefreshEvent());
  }

  private void refreshAdapter() {
    ((AiReportReviewsAdapter) recyclerView.getAdapter()).refresh();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with unregister in onDetachedFromWindow so the bus stops delivering to a view that
    // has left the window.
    EventBuses.getInstance().register(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBuses.getInstance().unregister(this);
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RefreshEvent e) {
    if (e != null) {
      refreshAdapter();
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    Paths.AiReport report = (Paths.AiReport) Path.get(getContext());
    // With no report in the path, the list gets no layout manager, adapter or decoration.
    if (report != null) {
      AiReportReviewsAdapter adapter = new AiReportReviewsAdapter(getContext(), report.vin);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.setAdapter(adapter);
      // add a header generator for recyclerviews
      StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
      recyclerView.addItemDecoration(decoration);

      // The observer lets the sticky header decoration drop its cached headers when the adapter
      // reports a full change.
      adapter.registerAdapterDataObserver(new ReviewsAdapterObserver(this, decoration));
    }
  }

  /**
   * Posted to make the reviews list reload its adapter.
   */
  public static class RefreshEvent {
  }

}
