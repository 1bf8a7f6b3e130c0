package co.paulburke.android.itemtouchhelperdemo.helper;

/**
 * A list row that shows when it is picked up for a move or swipe, and when it is let go.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
