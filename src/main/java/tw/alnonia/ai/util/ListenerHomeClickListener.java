/*
 * Runs the wrapped listener first, then replaces the Flow history of the view's context with a
 * lone Home screen, shown as a backward move.
 */
package tw.alnonia.ai.util;

import android.view.View;
import android.view.View.OnClickListener;

import flow.Flow;
import flow.History;

import tw.alnonia.ai.ui.Paths;

final class ListenerHomeClickListener implements OnClickListener {
    View view;
    OnClickListener listener;

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        Flow.get(view.getContext())
                .setHistory(History.single(new Paths.Home()), Flow.Direction.BACKWARD);
    }
}
