package tw.alnonia.ai.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.Jsi;
import tw.alnonia.ai.data.api.model.OwnershipCost;
import tw.alnonia.ai.data.api.model.OwnershipCostValue;
import tw.alnonia.ai.data.api.model.Seller;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.data.api.model.VinAuditRaw;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.ui.MainActivity;

/** Viewing and sharing a report, unlocking its details with a credit, and editing its offer price, mileage and zip. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class AiReportTest {
    private static final String EMAIL = "ann@example.com";
    private static final String VIN = "1FAFP40634F172825";

    @Test
    public void reportShowsItsTabsAndIsShared() {
        BackendServer server = backend();
        MainActivity activity = logInAndOpenReport();

        String screen = Host.screen(activity);
        // The screen prints each view as "id: text", with "-" for a view without an id. The title
        // reads 2004 Ford Mustang, the market price carries a dollar sign and a thousands
        // separator, and spec and seller rows come as item/result pairs.
        assertTrue(screen, screen.contains("-: 2004 Ford Mustang\n") && screen.contains("market_price: $10,000\n")
                && screen.contains("item: Model\nresult: Mustang\n") && screen.contains("item: Name\nresult: Bob\n"));
        // Before unlocking, a row such as Steering shows an empty icon, and the chart is the
        // locked one.
        assertTrue(screen, screen.contains("item: Steering\nicon: \n") && screen.contains("locked_pie_chart"));
        Host.click(activity, "Analysis");
        screen = Host.screen(activity);
        // Host.screen prints only the pager page shown, so market_price disappears once Analysis
        // is current; the locked Analysis page offers the learn-more and test-drive buttons.
        assertTrue(screen, screen.contains("btn_legal_learn_more") && screen.contains("btn_test_drive") && !screen.contains("market_price"));

        Host.click(activity, "share_report");
        // Sharing starts a chooser whose wrapped intent carries the link as EXTRA_TEXT; the link's
        // last path segment must equal the encoded_id that the server stores for the report.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, server.report(EMAIL, VIN).contains("\"encoded_id\":\"" + link.substring(link.lastIndexOf('/') + 1)));
    }

    @Test
    public void unlockNeedsACreditThenShowsTheDetails() {
        BackendServer server = backend();
        server.addObdCodes(EMAIL, VIN, "P0300", "P1000");
        MainActivity activity = logInAndOpenReport();
        Host.runStartedServices();

        // backend() grants no credits, so the first unlock ends in the no-credits dialog. After
        // one credit is given, the second unlock spends it, leaving 0.
        unlock(activity);
        assertTrue(Host.screen(activity), Host.screen(activity).contains("You have no credits left"));
        Host.click(activity, "Cancel");
        server.giveCredits(EMAIL, 1);
        unlock(activity);

        assertEquals(0, server.credits(EMAIL));
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("pie_chart") && !screen.contains("locked_pie_chart"));
        Host.click(activity, "Analysis");
        screen = Host.screen(activity);
        // The unlocked Analysis page counts one legal issue (the single junkyard record from
        // backend()) and two powertrain codes (the two added above), and it drops the learn-more
        // button.
        assertTrue(screen, screen.contains("tv_legal_issues: 1\n") && screen.contains("tv_powertrain: 2\n") && !screen.contains("btn_legal_learn_more"));
        Host.click(activity, "powertrain_layout");
        screen = Host.screen(activity);
        assertTrue(screen, screen.contains("Random/Multiple Cylinder Misfire Detected: P0300")
                && screen.contains("OBD-II Monitor Testing Not Complete: P1000"));
        activity.onBackPressed();
        Host.settle();
        Host.click(activity, "Analysis");
        Host.click(activity, "tv_legal_issues");
        assertTrue(Host.screen(activity).contains("Name:\tJunkyard"));
    }

    @Test
    public void editedOfferPriceIsSavedAndShownOnHome() {
        BackendServer server = backend();
        MainActivity activity = logInAndOpenReport();

        // 10400 is 4 % above the seeded market price of 10000, inside the 9500 to 10500 band, so
        // the comment must read Fair price.
        Host.click(activity, "offer_price_layout");
        Host.type(activity, "price", "10400");
        Host.click(activity, "ok");

        assertTrue(server.report(EMAIL, VIN).contains("\"seller_price\":10400"));
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("offer_price: $10,400\ncomment: Fair price\n"));
        activity.onBackPressed();
        Host.settle();
        assertTrue(Host.screen(activity).contains("price: $10,400\n"));
    }

    @Test
    public void editedMileageIsSavedAndAnEmptyZipKeepsTheStoredOne() {
        BackendServer server = backend();
        MainActivity activity = logInAndOpenReport();

        Host.click(activity, "fab_menu");
        Host.click(activity, "fab_mileage");
        Host.type(activity, "mileage", "42000");
        Host.type(activity, "zip", "94105");
        Host.click(activity, "ok");
        Host.click(activity, "fab_menu");
        Host.click(activity, "fab_mileage");
        Host.type(activity, "mileage", "43000");
        // The second edit leaves zip empty, so the stored report must keep 94105 from the first
        // edit while taking the new mileage 43000.
        Host.type(activity, "zip", "");
        Host.click(activity, "ok");

        String report = server.report(EMAIL, VIN);
        assertTrue(report, report.contains("\"mileage\":43000") && report.contains("\"zipcode\":\"94105\""));
    }

    @Test
    public void failedPriceAndSellerUpdatesAreTold() {
        BackendServer server = backend();
        MainActivity activity = logInAndOpenReport();
        // Stopping the server after the report has loaded makes the later update requests fail, so
        // each edit must end in the error toast.
        server.stop();

        Host.click(activity, "offer_price_layout");
        Host.type(activity, "price", "10400");
        Host.click(activity, "ok");
        assertTrue(Host.screen(activity).contains("-- toast: Something went wrong. Please try again."));
        Host.click(activity, "fab_menu");
        Host.click(activity, "fab_seller");
        Host.type(activity, "name", "Carl");
        Host.click(activity, "ok");
        assertTrue(Host.screen(activity).contains("-- toast: Something went wrong. Please try again."));
    }

    private static BackendServer backend() {
        BackendServer server = Host.startBackend();
        server.addUser(EMAIL, "secret12", "Ann");
        server.confirmEmail(EMAIL);
        Attributes spec = new Attributes();
        spec.model = "Mustang";
        server.seedSpec(VIN, spec);
        server.seedMarketPrice(VIN, 10000f);
        server.seedSeller(VIN, new Seller("Bob", "bob@example.com", null, null, null));
        OwnershipCost costs = new OwnershipCost();
        // The chained assignment puts one shared OwnershipCostValue into all seven categories. The
        // total of 500 and the five yearly values of 100, set through depreciation, therefore hold
        // for every category.
        costs.depreciation = costs.financing = costs.fuel = costs.insurance = costs.maintenance = costs.repairs =
                costs.taxAndFees = new OwnershipCostValue();
        costs.depreciation.total = 500;
        costs.depreciation.yearlyValues = Arrays.asList(100, 100, 100, 100, 100);
        server.seedCosts(VIN, costs);
        VinAudit history = new VinAudit();
        history.raw = new VinAuditRaw();
        Jsi junk = new Jsi();
        junk.date = "2014-01-01";
        junk.name = "Junkyard";
        history.raw.jsiList = Arrays.asList(junk);
        server.seedHistory(VIN, history);
        server.addReport(EMAIL, VIN);
        return server;
    }

    /**
     * Logs in from the launch screen, then taps the report row's model field on Home to open the
     * report.
     */
    private static MainActivity logInAndOpenReport() {
        MainActivity activity = Host.launch(null).get();
        Host.click(activity, "action_login");
        Host.type(activity, "email", EMAIL);
        Host.type(activity, "password", "secret12");
        Host.click(activity, "login");
        Host.click(activity, "model");
        return activity;
    }

    /**
     * The unlock action sits in the floating menu, which has to be opened first; the last click
     * confirms in the unlock dialog.
     */
    private static void unlock(MainActivity activity) {
        Host.click(activity, "fab_menu");
        Host.click(activity, "fab_unlock");
        Host.click(activity, "dialog_unlock_report_unlock");
    }
}
