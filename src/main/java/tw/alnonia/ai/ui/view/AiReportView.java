/*
 * Screen for one report: a tabbed pager with a floating action menu. After inflation it takes the
 * vin from the current AiReport path as reportId, loads the report so ReportLoadedCallback can set
 * the title and drop menu buttons, and wires the tabs to the pager. Each button handler first
 * sends an analytics click event and then, only when reportId is set, opens a dialog or navigates
 * and closes the menu. The handlers read fields filled by the view binder and the injector, so
 * both must have run.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import flow.Flow;
import flow.path.Path;

import javax.inject.Inject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.SharingLinkPrefix;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Toolbars;
import tw.alnonia.ai.util.TrackEvents;

public class AiReportView extends RelativeLayout {
  @Bind(R.id.tab_layout) TabLayout tabLayout;
  @Bind(R.id.viewpager) ViewPager viewPager;
  @Bind(R.id.fab_menu) FloatingActionMenu fabMenu;
  @Bind(R.id.fab_unlock) FloatingActionButton unlock;
  @Bind(R.id.fab_offer) FloatingActionButton offer;
  @Bind(R.id.fab_mileage) FloatingActionButton mileage;
  @Bind(R.id.fab_seller) FloatingActionButton seller;

  @Inject @SharingLinkPrefix String prefix;
  @Inject BluetoothHelper btHelper;
  @Inject Services services;
  @Inject MainActivity mainActivity;
  @Inject MixpanelAPI mixpanel;
  @Inject DialogHelper dialogHelper;

  /**
   * Set only in onFinishInflate; it stays null without a report path, which leaves the guarded
   * handlers sending analytics only.
   */
  private String reportId;

  @OnClick(R.id.share_report) void onShareReportClicked() {
    TrackEvents.builder(mixpanel)
        .setEvent(TrackEvent.ClickAppButton)
        .setProperty("ButtonName", "AI Report Screen: Share Report")
        .setProperty("View", "AI Report Screen")
        .send();

    // The report is loaded again by id and handed to ShareReportCallback, which builds the share
    // text from the result.
    services.getAutoReportHelper().loadReport(reportId, new ShareReportCallback(this));
  }

  /**
   * Only records the analytics event; the handler does nothing else with the menu.
   */
  @OnClick(R.id.fab_menu) void onFabMenuClicked() {
    TrackEvents.builder(mixpanel)
        .setEvent(TrackEvent.ClickAppButton)
        .setProperty("ButtonName", "AI Report Screen: Reviews Fab")
        .setProperty("View", "AI Report Screen")
        .send();
  }

  @OnClick(R.id.fab_unlock) void onUnlockClicked() {
    TrackEvents.builder(mixpanel)
        .setEvent(TrackEvent.ClickAppButton)
        .setProperty("ButtonName", "AI Report Screen: Unlock Fab")
        .setProperty("View", "AI Report Screen")
        .send();

    if (reportId != null) {
      dialogHelper.showUnlockReportDialog(getContext(), reportId);
      // The menu closes only when an action was taken; with no reportId it stays as it is.
      fabMenu.close(true);
    }
  }

  @OnClick(R.id.fab_offer) void onEditOfferPriceClicked() {
    TrackEvents.builder(mixpanel)
        .setEvent(TrackEvent.ClickAppButton)
        .setProperty("ButtonName", "AI Report Screen: Offer Price Fab")
        .setProperty("View", "AI Report Screen")
        .send();

    if (reportId != null) {
      dialogHelper.showEditPriceDialog(getContext(), reportId);
      fabMenu.close(true);
    }
  }

  @OnClick(R.id.fab_mileage) void onEditMileageZipcodeClicked() {
    TrackEvents.builder(mixpanel)
        .setEvent(TrackEvent.ClickAppButton)
        .setProperty("ButtonName", "AI Report Screen: Edit Mileage Fab")
        .setProperty("View", "AI Report Screen")
        .send();


    if (reportId != null) {
      dialogHelper.showEditReport(getContext(), reportId);
      fabMenu.close(true);
    }
  }

  @OnClick(R.id.fab_seller) void onEditSellerClicked() {
    TrackEvents.builder(mixpanel)
        .setEvent(TrackEvent.ClickAppButton)
        .setProperty("ButtonName", "ClickEditSellerFab")
        .setProperty("View", getTag().toString())
        .send();


    if (reportId != null) {
      dialogHelper.showEditSellerInfoDialog(getContext(), reportId);
      fabMenu.close(true);
    }

  }

  @OnClick(R.id.fab_test_drive) void onGoTestDriveClicked() {
    TrackEvents.builder(mixpanel)
        .setEvent(TrackEvent.ClickAppButton)
        .setProperty("ButtonName", "AI Report Screen: Test Drive Fab")
        .setProperty("View", "AI Report Screen")
        .send();

    if (reportId != null) {
      // Closed before branching, so the menu also closes when only the sample dialog is shown.
      fabMenu.close(true);

      // Routing: a sample vin shows the sample dialog after an extra analytics event, a connected
      // Bluetooth helper leads to the driving screen, and otherwise the OBD screen opens, e.g. a
      // real vin with no connection sets Paths.Obd(reportId).
      if (Samples.isSampleVin(reportId)) {
        TrackEvents.builder(mixpanel)
            .setEvent(TrackEvent.ClickAppButton)
            .setProperty("ButtonName", "AI Report Screen: Sample: Test Drive Fab")
            .setProperty("View", "AI Report Screen")
            .send();

        Samples.showSampleDialog(getContext());

      } else if (btHelper.isConnected()) {
        Flow.get(getContext()).set(new Paths.Driving(reportId));
      } else {
        Flow.get(getContext()).set(new Paths.Obd(reportId));
      }
    }
  }

  public AiReportView(Context context) {
    this(context, null);
  }

  public AiReportView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AiReportView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // In edit mode injection is skipped, so every injected field stays null.
    if (!isInEditMode()) {
      Injector.obtain(context).inject(this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    Toolbars.setupBackButton(this);

    Paths.AiReport report = (Paths.AiReport) Path.get(getContext());
    // Everything below needs a report path; without one the pager has no adapter and reportId
    // stays null.
    if (report != null) {
      reportId = report.vin;
      services.getAutoReportHelper().loadReport(report.vin, new ReportLoadedCallback(this));
      viewPager.setAdapter(new AiReportAdapter(getContext()));
      tabLayout.setupWithViewPager(viewPager);
      // TabSelectedListener also moves the pager and hides or shows the menu depending on the
      // chosen tab.
      tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
      fabMenu.setClosedOnTouchOutside(true);
    }
  }

}
