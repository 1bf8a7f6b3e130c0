/*
 * Handles tab selection on the VIN screen. It moves the pager to the chosen tab and then logs a
 * Mixpanel event for that tab. Selecting the VIN input tab also posts a VinInputPagerEvent on the
 * shared event bus, while selecting the test-drive tab hides the soft keyboard. Unselect and
 * reselect do nothing.
 */
package tw.alnonia.ai.ui.view;

import android.support.design.widget.TabLayout;

import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.SoftInputs;
import tw.alnonia.ai.util.TrackEvents;

class VinView$2 implements TabLayout.OnTabSelectedListener {
            final VinView  vinView ;
    VinView$2(VinView  vinView ){
        this.vinView  = vinView ;
        
    }
    
            @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The tab index is used directly as the pager index. This holds because setupWithViewPager
        // creates one tab per page, in order.
        vinView.viewPager.setCurrentItem(position);

        // Branches compare against enum ordinals, so this branch is position 0 and the next one is
        // position 1.
        if (position == VinAdapter$VinPagerEnum.VIN_INPUT.getPosition()) {
            TrackEvents
                    .builder(vinView.mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "Vin Input Screen: Add by Vin Tab")
                    .property("View", "Vin Input Screen")
                    .track();

            // Subscribers registered for this event class on the bus are notified of the switch to
            // the input tab.
            EventBuses.getInstance().post(new VinAdapter$VinInputPagerEvent());
        } else if (position == VinAdapter$VinPagerEnum.VIN_TEST_DRIVE.getPosition()) {
            TrackEvents
                    .builder(vinView.mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "Vin Input Screen: Add by Test Drive Tab")
                    .property("View", "Vin Input Screen")
                    .track();

            // The keyboard is hidden from the VinView itself, not from the tab.
            SoftInputs.hide(vinView);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
