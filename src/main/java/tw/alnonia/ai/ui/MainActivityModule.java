/*
 * Activity-level Dagger module: MainActivity adds it to the application graph with plus, and the
 * resulting graph injects the listed views and offers them the activity and its drawer layout as
 * singletons. Because it is declared addsTo AutoModule, those views can also receive bindings from
 * the application graph.
 */
package tw.alnonia.ai.ui;

import android.support.v4.widget.DrawerLayout;

import dagger.Provides;

import javax.inject.Singleton;

import tw.alnonia.ai.AutoModule;
import tw.alnonia.ai.ui.view.AiReportView;
import tw.alnonia.ai.ui.view.FreeCreditView;
import tw.alnonia.ai.ui.view.HomeArchivedItemView;
import tw.alnonia.ai.ui.view.HomeCheckedItemLocalReportView;
import tw.alnonia.ai.ui.view.HomeCheckedItemView;
import tw.alnonia.ai.ui.view.HomeView;
import tw.alnonia.ai.ui.view.LoginView;
import tw.alnonia.ai.ui.view.NotificationCenterView;
import tw.alnonia.ai.ui.view.ObdView;
import tw.alnonia.ai.ui.view.SignupView;

/**
 * Specifies activity-level dependencies and exports {@link #activity} to object graph.
 */
@dagger.Module(
        addsTo = AutoModule.class,
        injects = {
                HomeView.class,
                LoginView.class,
                SignupView.class,
                HomeCheckedItemView.class,
                HomeCheckedItemLocalReportView.class,
                HomeArchivedItemView.class,
                FreeCreditView.class,
                AiReportView.class,
                ObdView.class,
                NotificationCenterView.class
        }
)
public final class MainActivityModule {
    private final MainActivity activity;

    // Created in onCreate with the activity whose fields it hands out.
    MainActivityModule(final MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    DrawerLayout provideDrawerLayout() {
        // Returns whatever the activity's field holds when first requested; that field is set by
        // view binding in onCreate after this module is created, and the singleton keeps that
        // first value.
        return activity.drawerLayout;
    }

    @Provides
    @Singleton
    MainActivity provideMainActivity() {
        return activity;
    }
}
