package tw.alnonia.ai.ui.misc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecyclerViewStateUtils {
    private RecyclerViewStateUtils() {
    }

    /**
     * Shows a {@link LoadingFooter} in the given state at the end of a list whose adapter is a
     * {@link HeaderFooterRecyclerViewAdapter}, adding it when there is none, and scrolls to it.
     * A list with fewer rows than {@code pageSize} has nothing more to load and gets no footer.
     * The listener (may be null) runs when the footer is tapped.
     */
    public static void updateFooterState(RecyclerView recyclerView, int pageSize,
            LoadingFooter.State state, View.OnClickListener listener) {
        if (!(recyclerView.getAdapter() instanceof HeaderFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderFooterRecyclerViewAdapter adapter = (HeaderFooterRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (adapter.getFooterView() instanceof LoadingFooter) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(recyclerView.getContext());
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(listener);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
