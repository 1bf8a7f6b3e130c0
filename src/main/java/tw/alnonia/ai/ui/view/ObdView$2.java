/*
 * Error handler for the Bluetooth enable request: a BluetoothUnsupportedException shows a long
 * toast, and any other error type is passed over without feedback.
 */
package tw.alnonia.ai.ui.view;

import android.widget.Toast;

import tw.alnonia.ai.data.rx.ErrorObserver;
import tw.alnonia.ai.io.BluetoothUnsupportedException;

class ObdView$2
  extends ErrorObserver<Boolean>
{
  final ObdView view;

  ObdView$2(ObdView view)
  {
    this.view = view;
  }
  
  @Override
  public void onError(Throwable e)
  {
    if ((e instanceof BluetoothUnsupportedException)) {
      Toast.makeText(this.view.getContext(), "This device does not support Bluetooth.", Toast.LENGTH_LONG).show();
    }
  }
}
