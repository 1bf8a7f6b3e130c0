/*
 * PagerAdapter that inflates one page per UnlockReportDialogEnum constant, in declaration order,
 * and puts the supplied text into the first page. Each page is its own key object. instantiateItem
 * adds the view to the pager and returns it, destroyItem removes that same object, and
 * isViewFromObject matches by identity.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tw.alnonia.ai.R;

public class UnlockReportDialogAdapter extends PagerAdapter {
    private final Context context;
    private final String text;

    public UnlockReportDialogAdapter(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public int getCount() {
        // This is four, one page per constant.
        return UnlockReportDialogAdapter$UnlockReportDialogEnum.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be in 0..getCount()-1; any other value throws
        // ArrayIndexOutOfBoundsException.
        UnlockReportDialogAdapter$UnlockReportDialogEnum pagerEnum = UnlockReportDialogAdapter$UnlockReportDialogEnum
                .values()[position];
        return context.getString(pagerEnum.getTitleId());
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        UnlockReportDialogAdapter$UnlockReportDialogEnum pagerEnum = UnlockReportDialogAdapter$UnlockReportDialogEnum
                .values()[position];

        // inflate a view from a layout resource.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false applies the pager's layout params but leaves attaching
        // to the addView below.
        ViewGroup layout = (ViewGroup) inflater.inflate(pagerEnum.getLayoutId(), collection,
                false);
        // Only position 0 fills the missing-info text view, so only the first page's layout has to
        // contain that id.
        if(position == 0) {
            TextView textView = (TextView) layout.findViewById(R.id.dialog_unlock_report_unlock_missing_info);
            textView.setText(text);
        }

        // The pager expects the page attached here, and destroyItem undoes this by removing the
        // same view.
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
