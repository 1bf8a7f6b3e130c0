/*
 * PagerAdapter for the VIN screen that inflates one page per VinPagerEnum constant and hands the
 * TabLayout to the VIN input page. Each page view is its own key object. It is added to the pager
 * in instantiateItem and removed in destroyItem, and isViewFromObject matches by identity.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VinAdapter extends PagerAdapter {
    private Context context;
    private TabLayout tabLayout;

    public VinAdapter(Context context, TabLayout tabLayout) {
        this.context = context;
        this.tabLayout = tabLayout;
    }

    @Override
    public int getCount() {
        return VinAdapter$VinPagerEnum.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the enum in position order, and TabLayout.setupWithViewPager uses them
        // as tab labels.
        VinAdapter$VinPagerEnum pagerEnum = VinAdapter$VinPagerEnum.values()[position];
        return context.getString(pagerEnum.getTitleId());

    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        VinAdapter$VinPagerEnum pagerEnum = VinAdapter$VinPagerEnum.values()[position];

        // inflate a view from a layout resourceId.
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout;
        // The VIN input layout's root must be a VinInputView or this cast throws
        // ClassCastException. That page is the only one given the tab layout.
        if (position == VinAdapter$VinPagerEnum.VIN_INPUT.getPosition()) { // vin input view
            VinInputView vinInputView = (VinInputView) inflater.inflate(pagerEnum.getLayoutId(), collection, false);
            layout = vinInputView;
            vinInputView.setTabLayout(tabLayout);

        } else {
            // The remaining page, the test-drive layout, only needs inflating.
            layout = (ViewGroup) inflater.inflate(pagerEnum.getLayoutId(), collection,
                    false);

        }

        // The page is attached here, and destroyItem removes the same view later.
        collection.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
