/*
 * Butter Knife binder for DrivingView. It finds the views behind the four @Bind fields in the
 * inflated layout, casts them, and attaches the debouncing listeners DrivingView$$ViewBinder$1 to
 * $5, which call the view's click methods.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import tw.alnonia.ai.R;

public class DrivingView$$ViewBinder<T extends DrivingView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted text names the
    // field or method in that failure.
    view = finder.findRequiredView(source,  R.id.driving_animator, "field 'drivingAnimator'");
    target.drivingAnimator = finder.castView(view, R.id.driving_animator, "field 'drivingAnimator'");
    // The same view fills the drivingStart field and also receives the click listener for
    // onStartClicked.
    view = finder.findRequiredView(source,  R.id.driving_start, "field 'drivingStart' and method 'onStartClicked'");
    target.drivingStart = finder.castView(view, R.id.driving_start, "field 'drivingStart'");
    view.setOnClickListener(new DrivingView$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source,  R.id.driving_text, "field 'drivingText' and method 'onPressToStartClicked'");
    target.drivingText = finder.castView(view, R.id.driving_text, "field 'drivingText'");
    view.setOnClickListener(new DrivingView$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source,  R.id.circle_progress_view, "field 'circleProgressView'");
    target.circleProgressView = finder.castView(view, R.id.circle_progress_view, "field 'circleProgressView'");
    // The fab, force-quit and finish views are looked up only to attach click listeners; no field
    // keeps them.
    view = finder.findRequiredView(source,  R.id.fab, "method 'onFabClicked'");
    view.setOnClickListener(new DrivingView$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source,  R.id.driving_force_quit, "method 'onForceQuitClicked'");
    view.setOnClickListener(new DrivingView$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source,  R.id.driving_finish, "method 'onFinishClicked'");
    view.setOnClickListener(new DrivingView$$ViewBinder$5(this, target));
  }

  @Override public void unbind(T target) {
  }
}
