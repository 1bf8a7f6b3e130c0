package tw.alnonia.ai.ui.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the rows of a {@link RecyclerView} list. The divider
 * starts {@code insetInDp} from the leading edge (the left of a vertical list, the top of a
 * horizontal one); {@code drawAfterLast} also puts one after the last row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int inset;
    private final boolean drawAfterLast;

    /**
     * @param orientation {@link LinearLayoutManager#VERTICAL} (1) or
     *                    {@link LinearLayoutManager#HORIZONTAL} (0), as the list's layout manager
     * @param insetInDp   the divider's inset from the leading edge, in dp
     * @param drawAfterLast whether the last row gets a divider too
     */
    public DividerItemDecoration(Context context, int orientation, float insetInDp, boolean drawAfterLast) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        this.divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        this.inset = Math.round(insetInDp * context.getResources().getDisplayMetrics().density);
        this.drawAfterLast = drawAfterLast;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        return divider != null
                && (drawAfterLast || parent.getChildAdapterPosition(child) != state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
