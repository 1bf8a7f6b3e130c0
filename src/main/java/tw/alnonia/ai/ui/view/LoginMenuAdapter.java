/*
 * Pages through the intro screens in the enum's declaration order, using position as an index into
 * values() to pick each page's title and layout. A page is inflated and added to the container
 * when the pager asks for it. The view itself is returned as the page key, so destroyItem removes
 * that same view and isViewFromObject compares by identity.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoginMenuAdapter extends PagerAdapter {

    private Context context;

    public LoginMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return LoginMenuAdapter$LoginMenuPagerEnum.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie from 0 to getCount() minus 1, because it indexes values() directly.
        LoginMenuAdapter$LoginMenuPagerEnum pagerEnum = LoginMenuAdapter$LoginMenuPagerEnum.values()[position];
        return context.getString(pagerEnum.getTitleId());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LoginMenuAdapter$LoginMenuPagerEnum myTutorialLayout = LoginMenuAdapter$LoginMenuPagerEnum.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false so that the next line adds the page exactly once.
        ViewGroup layout = (ViewGroup) inflater.inflate(myTutorialLayout.getLayoutId(), container, false);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated view as its key.
        return view == object;
    }
}
