/*
 * Only onChanged is overridden, so range notifications such as item inserts or removals leave the
 * cached sticky headers in place. A full change, such as the one refresh triggers through
 * notifyDataSetChanged, is what invalidates them.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/*
Invalidates the sticky headers whenever the adapter's data changes.
*/
class ReviewsAdapterObserver extends RecyclerView.AdapterDataObserver {
  final AiReportReviewsView reviewsView;
  final StickyRecyclerHeadersDecoration decoration;

  ReviewsAdapterObserver(AiReportReviewsView reviewsView, StickyRecyclerHeadersDecoration decoration) {
    this.reviewsView = reviewsView;
    this.decoration = decoration;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    decoration.invalidateHeaders();
  }
}
