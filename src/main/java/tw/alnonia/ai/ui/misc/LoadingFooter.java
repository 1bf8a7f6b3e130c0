package tw.alnonia.ai.ui.misc;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The last row of a list that loads more at its end: a spinner while the next page is loading.
 */
public class LoadingFooter extends FrameLayout {
    private final ProgressBar progress;

    public LoadingFooter(Context context) {
        super(context);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setState(State state) {
        progress.setVisibility(state == State.LOADING ? VISIBLE : GONE);
    }

    public enum State {
        /** The next page is being loaded. */
        LOADING
    }
}
