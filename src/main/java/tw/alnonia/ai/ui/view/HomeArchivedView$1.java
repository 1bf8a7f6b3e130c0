/*
 * Keeps the archived screen's animator in step with the adapter, switching between the empty view
 * and the list after each full data-set change.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;

import tw.alnonia.ai.R;

class HomeArchivedView$1 extends RecyclerView.AdapterDataObserver {
    final HomeArchivedAdapter adapter;
    final HomeArchivedView view;

    HomeArchivedView$1(HomeArchivedView view, HomeArchivedAdapter homeArchivedAdapter) {
        this.view = view;
        this.adapter = homeArchivedAdapter;
    }

    /**
     * This is the only callback overridden, so range notifications such as item inserts leave the
     * displayed child unchanged.
     */
    @Override
    public void onChanged() {
        // show the empty view while the list has no items
        this.view.viewAnimator.setDisplayedChildId(this.adapter.getItemCount() == 0 ? R.id.empty_view : R.id.homeArchivedList);
    }
}
