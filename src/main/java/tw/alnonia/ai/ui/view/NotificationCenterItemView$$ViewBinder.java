/*
 * ButterKnife binder that looks up the message text, the received-time text and the background
 * frame, and stores them in the item view's fields. findRequiredView throws if an id is missing,
 * and castView throws if the view has the wrong type; both messages name the field. The fields are
 * package-private, so this binder has to share their package.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import tw.alnonia.ai.R;

public class NotificationCenterItemView$$ViewBinder<T extends NotificationCenterItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.message = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notification_center_item_message, "field 'message'"), R.id.notification_center_item_message, "field 'message'");
    target.timeReceived = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notification_center_item_time_received, "field 'timeReceived'"), R.id.notification_center_item_time_received, "field 'timeReceived'");
    target.bg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.notification_center_item_bg, "field 'bg'"), R.id.notification_center_item_bg, "field 'bg'");
  }

  /**
   * The bound fields are left set, because nothing unbinds them.
   */
  @Override public void unbind(T target) {
  }
}
