/*
 * Wires an item view holder to whichever views its inflated layout contains. Every lookup is
 * optional, so a layout without a given view leaves that field null and skips its click listener,
 * which lets one holder class serve several item layouts. Click handlers call back into the
 * holder, whose own code does the tracking and opens the dialogs. Each listener is a debouncing
 * listener, which ignores clicks that follow one another too closely. unbind does nothing, so the
 * fields stay set.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AiReportReviewsAdapter$ItemViewHolder$$ViewBinder<T extends AiReportReviewsAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131624198, null);
    target.offerPriceView = finder.castView(view, 2131624198, "field 'offerPrice'");
    view = finder.findOptionalView(source, 2131624196, null);
    target.marketPriceView = finder.castView(view, 2131624196, "field 'marketPrice'");
    view = finder.findOptionalView(source, 2131624199, null);
    target.commentView = finder.castView(view, 2131624199, "field 'comment'");
    view = finder.findOptionalView(source, 2131624186, null);
    target.itemResultLayout = finder.castView(view, 2131624186, "field 'itemResultLayout'");
    view = finder.findOptionalView(source, 2131624187, null);
    target.itemLabel = finder.castView(view, 2131624187, "field 'item'");
    view = finder.findOptionalView(source, 2131624070, null);
    target.iconView = finder.castView(view, 2131624070, "field 'icon'");
    view = finder.findOptionalView(source, 2131624188, null);
    target.resultView = finder.castView(view, 2131624188, "field 'result'");
    view = finder.findOptionalView(source, 2131624190, null);
    target.pieChart = finder.castView(view, 2131624190, "field 'pieChart'");
    view = finder.findOptionalView(source, 2131624191, null);
    target.stackedBarChart = finder.castView(view, 2131624191, "field 'stackedBarChart'");
    view = finder.findOptionalView(source, 2131624189, null);
    target.noPieChartView = finder.castView(view, 2131624189, "field 'noPieChart'");
    view = finder.findOptionalView(source, 2131624193, null);
    target.lockedPieChartView = finder.castView(view, 2131624193, "field 'lockedPieChart'");
    // The lock image doubles as a button, and its click goes to the unlock handler only when the
    // view exists.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onUnlockOcpClicked();
        }
      });
    }
    view = finder.findOptionalView(source, 2131624192, null);
    target.viewDetailsButton = finder.castView(view, 2131624192, "field 'viewDetails'");
    // Details button clicks open the link built from the injected prefix and the listing id.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewOcpClicked();
        }
      });
    }
    view = finder.findOptionalView(source, 2131624071, null);
    target.titleView = finder.castView(view, 2131624071, "field 'title'");
    view = finder.findOptionalView(source, 2131624200, null);
    target.barChart = finder.castView(view, 2131624200, "field 'barChart'");
    view = finder.findOptionalView(source, 2131624201, null);
    target.summaryView = finder.castView(view, 2131624201, "field 'summary'");
    // This view and the next are looked up only for their clicks. Neither is stored in a field, so
    // the holder cannot change their visibility.
    view = finder.findOptionalView(source, 2131624197, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOfferPriceClicked();
        }
      });
    }
    // The mileage handler is attached here, and like the offer price handler it does nothing for
    // sample listings.
    view = finder.findOptionalView(source, 2131624195, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onEditMileageClicked();
        }
      });
    }
  }

  @Override public void unbind(T target) {
  }
}
