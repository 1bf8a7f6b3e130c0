/*
 * Runs the wrapped listener first, then moves the Flow history of the view's context back one
 * screen.
 */
package tw.alnonia.ai.util;

import android.view.View;
import android.view.View.OnClickListener;

import flow.Flow;

final class BackClickListener implements OnClickListener {
    View view;
    OnClickListener listener;

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        Flow.get(view.getContext()).goBack();
    }
}
