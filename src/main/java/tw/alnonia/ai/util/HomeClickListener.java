/*
 * On click, replaces the whole Flow history of the view's context with a single Home screen, shown
 * as a backward move.
 */
package tw.alnonia.ai.util;

import android.view.View;
import android.view.View.OnClickListener;

import flow.Flow;
import flow.History;

import tw.alnonia.ai.ui.Paths;

final class HomeClickListener implements OnClickListener {
    View view;

    @Override
    public void onClick(View v) {
        Flow.get(view.getContext())
                .setHistory(History.single(new Paths.Home()), Flow.Direction.BACKWARD);
    }
}
