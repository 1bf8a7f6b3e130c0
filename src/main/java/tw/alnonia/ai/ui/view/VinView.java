/*
 * Root layout of the VIN entry screen: a TabLayout over a ViewPager with one page per VinPagerEnum
 * tab. The constructor injects Mixpanel. onFinishInflate then binds the views and makes the
 * toolbar back button hide the keyboard. It also installs a VinAdapter, builds the tabs from the
 * pager, and sets VinView$2 as the tab listener.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.util.Toolbars;

public class VinView extends LinearLayout {

    @Inject MixpanelAPI mixpanel;
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.viewpager) ViewPager viewPager;

    public VinView(Context context) {
        this(context, null);
    }

    public VinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every following line uses tabLayout or viewPager.
        ButterKnife.bind(this);
        Toolbars.setBackButtonListener(this, new VinView$1(this));

        // The adapter gets the tab layout so it can pass it to the VIN input page.
        VinAdapter adapter = new VinAdapter(getContext(), tabLayout);
        viewPager.setAdapter(adapter);

        // Tabs are built from the adapter's page titles, so the adapter has to be set before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        // This is set after setupWithViewPager, so VinView$2 handles tab selection from this point
        // on.
        tabLayout.setOnTabSelectedListener(new VinView$2(this));
    }
}
