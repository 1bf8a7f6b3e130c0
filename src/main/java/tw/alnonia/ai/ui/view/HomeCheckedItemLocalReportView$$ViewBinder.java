/*
 * Looks up four text views and two clickable views in the inflated hierarchy and connects them to
 * the target. Each lookup fails with the quoted description if the view is missing, and each cast
 * reports the same description if the view has another type.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeCheckedItemLocalReportView$$ViewBinder<T extends HomeCheckedItemLocalReportView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
        View view;
        view = (View) finder.findRequiredView(source, 2131624111, "field \'year\'");
        target.yearView = (TextView) finder.castView(view, 2131624111, "field \'year\'");
        view = (View) finder.findRequiredView(source, 2131624009, "field \'date\'");
        target.dateView = (TextView) finder.castView(view, 2131624009, "field \'date\'");
        view = (View) finder.findRequiredView(source, 2131624320, "field \'time\'");
        target.timeView = (TextView) finder.castView(view, 2131624320, "field \'time\'");
        view = (View) finder.findRequiredView(source, 2131624321, "field \'problem\'");
        target.problemView = (TextView) finder.castView(view, 2131624321, "field \'problem\'");
        view = (View) finder.findRequiredView(source, 2131624312, "method \'onArrowDownClicked\'");
        // A debouncing listener drops a fast repeat tap, so one tap opens the delete dialog once;
        // target is final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onArrowDownClicked();
            }
        });
        // This second view leads into the same flow through its own handler on the target.
        view = (View) finder.findRequiredView(source, 2131624311, "method \'onArrowDownLayoutClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onArrowDownLayoutClicked();
            }
        });
    }

  /**
   * Nothing is released here, so the target's fields keep their views after unbinding.
   */
  @Override public void unbind(T target) {
  }
}
