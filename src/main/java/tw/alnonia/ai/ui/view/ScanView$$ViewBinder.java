/*
 * Connects a ScanView to its inflated views. bind finds the container, the Bluetooth progress bar
 * and the device list by id and stores each one in the matching field of the target. It then
 * routes taps on the scan and connect buttons to onScan and onConnectClicked. The quoted strings
 * label the field or method in the finder's failure message.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ScanView$$ViewBinder<T extends ScanView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, tw.alnonia.ai.R.id.container, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, tw.alnonia.ai.R.id.container, "field 'viewAnimator'");
    view = finder.findRequiredView(source, tw.alnonia.ai.R.id.progressbarBluetooth, "field 'bluetoothProgressbar'");
    target.bluetoothProgressbar = finder.castView(view, tw.alnonia.ai.R.id.progressbarBluetooth, "field 'bluetoothProgressbar'");
    view = finder.findRequiredView(source, tw.alnonia.ai.R.id.deviceListView, "field 'deviceListView'");
    target.deviceListView = finder.castView(view, tw.alnonia.ai.R.id.deviceListView, "field 'deviceListView'");
    view = finder.findRequiredView(source, tw.alnonia.ai.R.id.scanButton, "method 'onScan'");
    // The debouncing listener ignores repeated taps that come in quick succession, so a double tap
    // calls onScan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onScan();
      }
    });
    view = finder.findRequiredView(source, tw.alnonia.ai.R.id.connectButton, "method 'onConnectClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onConnectClicked();
      }
    });
  }

  /**
   * Nothing is cleared here, so the bound fields and listeners stay in place after unbind.
   */
  @Override public void unbind(T target) {
  }
}
