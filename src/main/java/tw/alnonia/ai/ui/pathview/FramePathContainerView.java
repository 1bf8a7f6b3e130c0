package tw.alnonia.ai.ui.pathview;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import flow.Flow;
import flow.path.Path;

/**
 * Shows the view of the screen on top of the flow's history: it inflates the screen's
 * {@link Layout} with a context that answers {@link Path#get(Context)}, and swaps it in for the
 * previous one.
 */
public class FramePathContainerView extends FrameLayout implements HandlesBack {
    private Path currentPath;

    public FramePathContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispatch(Flow.Traversal traversal, Flow.TraversalCallback callback) {
        final Path path = traversal.destination.top();
        if (path.equals(currentPath) && getCurrentChild() != null) {
            callback.onTraversalCompleted();
            return;
        }

        Layout layout = path.getClass().getAnnotation(Layout.class);
        if (layout == null) {
            throw new IllegalArgumentException("@Layout is missing on " + path.getClass().getName());
        }
        Context pathContext = new ContextWrapper(getContext()) {
            private LayoutInflater inflater;

            // Whatever inflates through this context (pager pages too) gets it, and so the path.
            @Override public Object getSystemService(String name) {
                if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                    if (inflater == null) {
                        inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                    }
                    return inflater;
                }
                return Path.class.getName().equals(name) ? path : super.getSystemService(name);
            }
        };
        View view = LayoutInflater.from(pathContext).inflate(layout.value(), this, false);

        removeAllViews();
        currentPath = path;
        addView(view);
        callback.onTraversalCompleted();
    }

    public View getCurrentChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override public boolean onBackPressed() {
        View child = getCurrentChild();
        return child instanceof HandlesBack && ((HandlesBack) child).onBackPressed();
    }
}
