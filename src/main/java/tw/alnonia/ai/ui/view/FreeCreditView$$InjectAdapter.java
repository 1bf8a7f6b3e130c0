/*
 * Fills the seven @Inject fields of an existing FreeCreditView from a Dagger 1 object graph.
 * Passing null as the first key means it only injects members and never constructs a view; it is
 * registered under the members key shown and is not a singleton. The graph calls attach first to
 * resolve one binding per field type, then getDependencies to report those bindings to the linker,
 * and finally injectMembers to copy each binding's value into the view's package-private field.
 */
package tw.alnonia.ai.ui.view;

import android.content.ClipboardManager;

import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;

public final class FreeCreditView$$InjectAdapter extends Binding<FreeCreditView> implements MembersInjector<FreeCreditView> {
  private Binding<MainActivity> mainActivity;
  private Binding<CallbackManager> callbackManager;
  private Binding<ClipboardManager> clipboardManager;
  private Binding<UserManager> userManager;
  private Binding<Services> services;
  private Binding<MixpanelAPI> mixpanel;
  private Binding<DialogHelper> dialogHelper;

  public FreeCreditView$$InjectAdapter() {
    super(null, "members/tw.alnonia.ai.ui.view.FreeCreditView", NOT_SINGLETON, FreeCreditView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each binding is looked up by the fully qualified type name. FreeCreditView.class is passed
    // as the requester, so a missing binding is reported against the view, and the adapter's own
    // class loader loads the type.
    mainActivity = (Binding<MainActivity>) linker.requestBinding("tw.alnonia.ai.ui.MainActivity", FreeCreditView.class, getClass().getClassLoader());
    callbackManager = (Binding<CallbackManager>) linker.requestBinding("com.facebook.CallbackManager", FreeCreditView.class, getClass().getClassLoader());
    clipboardManager = (Binding<ClipboardManager>) linker.requestBinding("android.content.ClipboardManager", FreeCreditView.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", FreeCreditView.class, getClass().getClassLoader());
    services = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", FreeCreditView.class, getClass().getClassLoader());
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", FreeCreditView.class, getClass().getClassLoader());
    dialogHelper = (Binding<DialogHelper>) linker.requestBinding("tw.alnonia.ai.ui.view.DialogHelper", FreeCreditView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go only into the members-injection set, matching the field writes in
    // injectMembers. getBindings stays empty because nothing is injected through a constructor.
    injectMembersBindings.add(mainActivity);
    injectMembersBindings.add(callbackManager);
    injectMembersBindings.add(clipboardManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(services);
    injectMembersBindings.add(mixpanel);
    injectMembersBindings.add(dialogHelper);
  }

  @Override
  public void injectMembers(FreeCreditView object) {
    // Every binding field is null until attach has run, so calling this earlier throws
    // NullPointerException; get() is called afresh on each injection.
    object.mainActivity = mainActivity.get();
    object.callbackManager = callbackManager.get();
    object.clipboardManager = clipboardManager.get();
    object.userManager = userManager.get();
    object.services = services.get();
    object.mixpanel = mixpanel.get();
    object.dialogHelper = dialogHelper.get();
  }
}
