package tw.alnonia.ai.ui.view;

import android.support.design.widget.TabLayout;

/**
 * Keeps the pager in step with the selected tab and changes the fab menu by page.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
  final AiReportView view;

  TabSelectedListener(AiReportView view) {
    this.view = view;
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    int position = tab.getPosition();
    view.viewPager.setCurrentItem(position);
    // The positions come from AiReportPagerEnum, so reordering pages there changes which tab
    // hides the menu and which shows it. Any other tab leaves the menu as it is.
    if (position == AiReportAdapter$AiReportPagerEnum.ANALYSIS.getPosition()) {
      view.fabMenu.hideMenu(true);
    } else if (position == AiReportAdapter$AiReportPagerEnum.REVIEWS.getPosition()) {
      view.fabMenu.showMenu(true);
    }
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override public void onTabReselected(TabLayout.Tab tab) {

  }
}
