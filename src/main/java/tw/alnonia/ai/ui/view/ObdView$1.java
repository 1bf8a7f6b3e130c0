/*
 * Flash-light switch listener: every toggle, on or off, first records a button-click tracking
 * event, then turns the flash light on when checked and off when unchecked.
 */
package tw.alnonia.ai.ui.view;

import android.widget.CompoundButton;

import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.util.TrackEvents;

class ObdView$1
  implements CompoundButton.OnCheckedChangeListener
{
  final ObdView view;

  ObdView$1(ObdView view)
  {
    this.view = view;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    TrackEvents.builder(this.view.mixpanel).event(TrackEvent.ClickAppButton).put("ButtonName", "Obd Screen: Switch FlashLight").put("View", "Obd Screen").track();
    if (isChecked)
    {
      this.view.flashLight.turnOn();
      return;
    }
    this.view.flashLight.turnOff();
  }
}
