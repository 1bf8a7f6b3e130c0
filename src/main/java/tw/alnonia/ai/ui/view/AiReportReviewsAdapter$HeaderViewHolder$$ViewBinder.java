/*
 * Copies views from the given hierarchy into a header holder's fields. Five lookups are optional
 * and leave their field null when the layout lacks that view, which is why the holder checks each
 * one before use. Only the header text view is required.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AiReportReviewsAdapter$HeaderViewHolder$$ViewBinder<T extends AiReportReviewsAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131624178, null);
    target.vinView = finder.castView(view, 2131624178, "field 'vinView'");
    view = finder.findOptionalView(source, 2131624180, null);
    target.mileageView = finder.castView(view, 2131624180, "field 'mileageView'");
    view = finder.findOptionalView(source, 2131624182, null);
    target.zipcodeView = finder.castView(view, 2131624182, "field 'zipcodeView'");
    view = finder.findOptionalView(source, 2131624185, null);
    target.basicInfo = finder.castView(view, 2131624185, "field 'basicInfo'");
    view = finder.findOptionalView(source, 2131624110, null);
    target.makeLogo = finder.castView(view, 2131624110, "field 'makeLogo'");
    // A missing header text view makes binding fail here instead of leaving a null field.
    view = finder.findRequiredView(source, 2131624184, "field 'text'");
    target.textView = finder.castView(view, 2131624184, "field 'text'");
  }

  @Override public void unbind(T target) {
  }
}
