/*
 * Binds AiReportView's tab layout, pager, floating menu and menu buttons by id and attaches click
 * listeners that forward to the view's handlers. Every lookup is required, so a missing id fails
 * binding with the description string that names the field or method. The menu and its four
 * buttons are both stored and clicked, share and test drive only get listeners, and the tab layout
 * and pager are only stored.
 */
package tw.alnonia.ai.ui.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class AiReportView$$ViewBinder<T extends AiReportView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, 2131624203, "field 'tabLayout'"), 2131624203, "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, 2131624204, "field 'viewPager'"), 2131624204, "field 'viewPager'");
    // One local view reference is reused for each lookup, cast and listener group, so each
    // listener goes on the view found just before it.
    View view = (View) finder.findRequiredView(source, 2131624205, "field 'fabMenu' and method 'onFabMenuClicked'");
    target.fabMenu = (FloatingActionMenu) finder.castView(view, 2131624205, "field 'fabMenu'");
    view.setOnClickListener(new FabMenuClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131624206, "field 'unlock' and method 'onUnlockClicked'");
    target.unlock = (FloatingActionButton) finder.castView(view, 2131624206, "field 'unlock'");
    view.setOnClickListener(new UnlockClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131624207, "field 'offer' and method 'onEditOfferPriceClicked'");
    target.offer = (FloatingActionButton) finder.castView(view, 2131624207, "field 'offer'");
    view.setOnClickListener(new OfferPriceClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131624208, "field 'mileage' and method 'onEditMileageZipcodeClicked'");
    target.mileage = (FloatingActionButton) finder.castView(view, 2131624208, "field 'mileage'");
    view.setOnClickListener(new MileageClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131624209, "field 'seller' and method 'onEditSellerClicked'");
    target.seller = (FloatingActionButton) finder.castView(view, 2131624209, "field 'seller'");
    view.setOnClickListener(new SellerClickListener(this, target));
    // Share and test drive are looked up only to receive listeners; no field of the target keeps
    // them.
    view = (View) finder.findRequiredView(source, 2131624202, "method 'onShareReportClicked'");
    ((View) view).setOnClickListener(new ShareClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131624210, "method 'onGoTestDriveClicked'");
    ((View) view).setOnClickListener(new TestDriveClickListener(this, target));
  }

  /**
   * Nothing is cleared on unbind, so the target keeps its view references.
   */
  @Override public void unbind(T target) {
  }
}
