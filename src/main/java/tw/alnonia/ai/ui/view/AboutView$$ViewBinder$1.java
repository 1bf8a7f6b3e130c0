/*
 * Click listener that AboutView$$ViewBinder attaches to the legal notices view. Its base class
 * filters rapid repeat clicks, and each accepted click calls showLegalNotices on the stored
 * AboutView.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutView$$ViewBinder$1 extends DebouncingOnClickListener {
  final AboutView$$ViewBinder binder;
  final AboutView view;

  AboutView$$ViewBinder$1(AboutView$$ViewBinder binder, AboutView view) {
    super();
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View view) {
    this.view.showLegalNotices();
  }
}
