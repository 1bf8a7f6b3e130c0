/*
 * Supplies UI-wide objects, each declared @Singleton, so one instance is shared within the graph.
 * AppContainer and ActivityHierarchyServer come from constants, the three owner objects are
 * created fresh, and the Facebook CallbackManager comes from its factory. The @Module annotation
 * names the activity, views, dialogs and view holder that receive these injections.
 */
package tw.alnonia.ai.ui;

import com.facebook.CallbackManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import tw.alnonia.ai.ui.android.OnBackPressedOwner;
import tw.alnonia.ai.ui.android.OnPageChangeOwner;
import tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner;
import tw.alnonia.ai.ui.view.AboutView;
import tw.alnonia.ai.ui.view.AddToCheckView;
import tw.alnonia.ai.ui.view.AiReportAnalysisDetailView;
import tw.alnonia.ai.ui.view.AiReportAnalysisView;
import tw.alnonia.ai.ui.view.AiReportReviewsAdapter;
import tw.alnonia.ai.ui.view.AiReportReviewsView;
import tw.alnonia.ai.ui.view.DrawerHeaderView;
import tw.alnonia.ai.ui.view.DrivingView;
import tw.alnonia.ai.ui.view.HelpFeedbackView;
import tw.alnonia.ai.ui.view.HomeArchivedView;
import tw.alnonia.ai.ui.view.HomeCheckedView;
import tw.alnonia.ai.ui.view.NeedActivationDialog;
import tw.alnonia.ai.ui.view.NotificationCenterItemView;
import tw.alnonia.ai.ui.view.PaymentDialog;
import tw.alnonia.ai.ui.view.PaymentView;
import tw.alnonia.ai.ui.view.ProfileView;
import tw.alnonia.ai.ui.view.PromotionView;
import tw.alnonia.ai.ui.view.ScanView;
import tw.alnonia.ai.ui.view.UnlockReportDialog;
import tw.alnonia.ai.ui.view.VinInputView;
import tw.alnonia.ai.ui.view.VinTestDriveView;
import tw.alnonia.ai.ui.view.VinView;
import tw.alnonia.ai.ui.view.WelcomeView;

/**
 * complete = false allows the injected classes to depend on bindings from other modules, and
 * library = true allows some of these provisions to go unused.
 */
@Module(injects = {
        MainActivity.class,
        HomeCheckedView.class,
        HomeArchivedView.class,
        VinView.class,
        VinInputView.class,
        VinTestDriveView.class,
        AddToCheckView.class,
        DrivingView.class,
        ScanView.class,
        ProfileView.class,
        HelpFeedbackView.class,
        DrawerHeaderView.class,
        WelcomeView.class,
        PromotionView.class,
        NeedActivationDialog.class,
        UnlockReportDialog.class,
        NotificationCenterItemView.class,
        PaymentView.class,
        PaymentDialog.class,
        AboutView.class,
        AiReportReviewsView.class,
        AiReportAnalysisView.class,
        AiReportAnalysisDetailView.class,
        AiReportReviewsAdapter.ItemViewHolder.class
}, library = true, complete = false)
public final class UiModule {

    // Returns the shared DEFAULT constant, so any graph built from this module receives the same
    // container.
    @Provides @Singleton AppContainer provideAppContainer() {
        return AppContainer.DEFAULT;
    }

    @Provides @Singleton ActivityHierarchyServer provideActivityHierarchyServer() {
        return ActivityHierarchyServer.INSTANCE;
    }

    // The method makes a new owner, and @Singleton keeps it to one per graph, so every injected
    // view that asks for it shares the same OnBackPressedOwner.
    @Provides @Singleton OnBackPressedOwner provideOnBackPressedOwner() {
        return new OnBackPressedOwner();
    }

    @Provides @Singleton OnPageChangeOwner provideOnPageChangeOwner() {
        return new OnPageChangeOwner();
    }

    @Provides @Singleton OnRequestPermissionsResultOwner provideOnRequestPermissionsResultOwner() {
        return new OnRequestPermissionsResultOwner();
    }

    // Made once per graph through the Facebook SDK factory, so every class injected with it shares
    // a single CallbackManager.
    @Provides @Singleton CallbackManager provideCallbackManager() {
        return CallbackManager.Factory.create();
    }
}
