package tw.alnonia.ai.ui;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and is responsible for instantiating, injecting and binding to the
 * dependency graph.
 *
 * @generated
 */
public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
    private static final String[] INJECTS = {
        "members/tw.alnonia.ai.ui.view.HomeView", "members/tw.alnonia.ai.ui.view.LoginView",
        "members/tw.alnonia.ai.ui.view.SignupView", "members/tw.alnonia.ai.ui.view.HomeCheckedItemView",
        "members/tw.alnonia.ai.ui.view.HomeCheckedItemLocalReportView",
        "members/tw.alnonia.ai.ui.view.HomeArchivedItemView", "members/tw.alnonia.ai.ui.view.FreeCreditView",
        "members/tw.alnonia.ai.ui.view.AiReportView", "members/tw.alnonia.ai.ui.view.ObdView",
        "members/tw.alnonia.ai.ui.view.NotificationCenterView"
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public MainActivityModule$$ModuleAdapter() {
        super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    /**
     * This module's contributed bindings, if any.
     */
    @Override
    public void getBindings(BindingsGroup map, MainActivityModule module) {
        map.contributeProvidesBinding("android.support.v4.widget.DrawerLayout",
                new MainActivityModule$$ModuleAdapter$ProvideDrawerLayoutProvidesAdapter(module));
        map.contributeProvidesBinding("tw.alnonia.ai.ui.MainActivity",
                new MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(module));
    }

}
