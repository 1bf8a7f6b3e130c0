/*
 * Pager adapter with one page per AiReportAdapter$AiReportPagerEnum constant. The constant at each
 * position supplies the page title and the layout to inflate.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AiReportAdapter extends PagerAdapter { 
	
	public AiReportAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return AiReportAdapter$AiReportPagerEnum.values().length;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// The position indexes values() directly, so position 1 gives ANALYSIS. A position outside
		// 0 to count minus 1 throws.
		AiReportAdapter$AiReportPagerEnum arpe = AiReportAdapter$AiReportPagerEnum.values()[position];
		return context.getString(arpe.getTitleId());
	}
	
	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		AiReportAdapter$AiReportPagerEnum arpe = AiReportAdapter$AiReportPagerEnum.values()[position];
		// The layout is inflated without attaching, then added explicitly, so the returned key is
		// the page layout itself. isViewFromObject compares against it by identity.
		ViewGroup layout = (ViewGroup)LayoutInflater.from(context).inflate(arpe.getLayoutId(), collection, false);
		collection.addView(layout);
		return layout;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
		 
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	private Context context;
}
