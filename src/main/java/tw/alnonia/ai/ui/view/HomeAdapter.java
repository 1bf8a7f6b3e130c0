/*
 * ViewPager adapter with one page per HomePagerEnum constant. A position indexes values() to get
 * the page's title and layout. Each page is inflated and added when the pager asks for it and
 * removed when destroyed, and the page view itself serves as the page's key object.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeAdapter extends PagerAdapter {
  private Context context;

  public HomeAdapter(Context context) {
    this.context = context;
  }

  @Override public int getCount() {
    return HomeAdapter$HomePagerEnum.values().length;
  }

  @Override public CharSequence getPageTitle(int position) {
    // Positions outside 0 to getCount()-1 throw ArrayIndexOutOfBoundsException.
    HomeAdapter$HomePagerEnum homePagerEnum = HomeAdapter$HomePagerEnum.values()[position];
    return context.getString(homePagerEnum.getTitleId());
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    HomeAdapter$HomePagerEnum homePagerEnum = HomeAdapter$HomePagerEnum.values()[position];
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewGroup layout =
        (ViewGroup) inflater.inflate(homePagerEnum.getLayoutId(), container, false);
    container.addView(layout);
    return layout;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  /**
   * Identity comparison works because instantiateItem returns the added layout itself as the key.
   */
  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
