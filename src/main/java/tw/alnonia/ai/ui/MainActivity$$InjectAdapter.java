package tw.alnonia.ai.ui;

import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.io.BluetoothHelper;
import tw.alnonia.ai.ui.android.OnBackPressedOwner;
import tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner;
import tw.alnonia.ai.ui.view.DialogHelper;

/**
 * Injection adapter for fields, so that Dagger will inject all the fields.
 * <p>
 * Injection of: tw.alnonia.ai.ui.MainActivity
 *
 * @generated
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements MembersInjector<MainActivity>, Provider<MainActivity> {
    private Binding<BluetoothHelper> bluetoothHelperBinding;
    private Binding<AppContainer> appContainerBinding;
    private Binding<OnBackPressedOwner> onBackPressedOwnerBinding;
    private Binding<OnRequestPermissionsResultOwner> onRequestPermissionsResultOwnerBinding;
    private Binding<CallbackManager> callbackManagerBinding;
    private Binding<UserManager> userManagerBinding;
    private Binding<MixpanelAPI> mixpanelBinding;
    private Binding<DialogHelper> dialogHelperBinding;

    public MainActivity$$InjectAdapter() {
        super("tw.alnonia.ai.ui.MainActivity", "members/tw.alnonia.ai.ui.MainActivity", NOT_SINGLETON, MainActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        bluetoothHelperBinding = (Binding<BluetoothHelper>) linker.requestBinding("tw.alnonia.ai.io.BluetoothHelper", MainActivity.class, getClass().getClassLoader());
        appContainerBinding = (Binding<AppContainer>) linker.requestBinding("tw.alnonia.ai.ui.AppContainer", MainActivity.class, getClass().getClassLoader());
        onBackPressedOwnerBinding = (Binding<OnBackPressedOwner>) linker.requestBinding("tw.alnonia.ai.ui.android.OnBackPressedOwner", MainActivity.class, getClass().getClassLoader());
        onRequestPermissionsResultOwnerBinding = (Binding<OnRequestPermissionsResultOwner>) linker.requestBinding("tw.alnonia.ai.ui.android.OnRequestPermissionsResultOwner", MainActivity.class, getClass().getClassLoader());
        callbackManagerBinding = (Binding<CallbackManager>) linker.requestBinding("com.facebook.CallbackManager", MainActivity.class, getClass().getClassLoader());
        userManagerBinding = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", MainActivity.class, getClass().getClassLoader());
        mixpanelBinding = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", MainActivity.class, getClass().getClassLoader());
        dialogHelperBinding = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", MainActivity.class, getClass().getClassLoader());
    }

    /**
     * Returns a new, injected {@code MainActivity}.
     */
    @Override
    public MainActivity get() {
        MainActivity result = new MainActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields annotated with @Inject
     */
    @Override
    public void injectMembers(MainActivity object) {
        object.btHelper = bluetoothHelperBinding.get();
        object.appContainer = appContainerBinding.get();
        object.onBackPressedOwner = onBackPressedOwnerBinding.get();
        object.onRequestPermissionsResultOwner = onRequestPermissionsResultOwnerBinding.get();
        object.callbackManager = callbackManagerBinding.get();
        object.userManager = userManagerBinding.get();
        object.mixpanel = mixpanelBinding.get();
        object.dialogHelper = dialogHelperBinding.get();
    }

    /**
     * Adds the bindings this adapter depends on.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bluetoothHelperBinding);
        injectMembersBindings.add(appContainerBinding);
        injectMembersBindings.add(onBackPressedOwnerBinding);
        injectMembersBindings.add(onRequestPermissionsResultOwnerBinding);
        injectMembersBindings.add(callbackManagerBinding);
        injectMembersBindings.add(userManagerBinding);
        injectMembersBindings.add(mixpanelBinding);
        injectMembersBindings.add(dialogHelperBinding);
    }

}
