package tw.alnonia.ai.ui.misc;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A {@link SwipeRefreshLayout} that also asks for more when its list is scrolled down to the end.
 * A load runs until {@link #setLoading(boolean) setLoading(false)}; none starts meanwhile, nor
 * during a refresh.
 */
public class RefreshLayout extends SwipeRefreshLayout {
    private OnLoadListener onLoadListener;
    private boolean loading;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list watched for its end.
     */
    public void setChildView(RecyclerView childView) {
        childView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (onLoadListener != null && !loading && !isRefreshing()) {
            setLoading(true);
            onLoadListener.onLoadMore();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnLoadListener {
        void onLoadMore();
    }
}
