/*
 * Dagger binding that fills the user manager and Mixpanel fields of a DrawerHeaderView. The linker
 * first calls attach, which looks up both bindings by type key. getDependencies then reports them
 * as members-injection needs, and injectMembers pulls a value from each binding into the view's
 * fields.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.data.api.auth.UserManager;

public final class DrawerHeaderView$$InjectAdapter extends Binding<DrawerHeaderView> implements MembersInjector<DrawerHeaderView> {
  private Binding<UserManager> userManager;
  private Binding<MixpanelAPI> mixpanel;

  public DrawerHeaderView$$InjectAdapter() {
    // A null provide key means this binding only injects members into an existing view and never
    // creates one.
    super(null, "members/tw.alnonia.ai.ui.view.DrawerHeaderView", false, tw.alnonia.ai.ui.view.DrawerHeaderView.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("tw.alnonia.ai.data.api.auth.UserManager", tw.alnonia.ai.ui.view.DrawerHeaderView.class, getClass().getClassLoader());
    mixpanel = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", tw.alnonia.ai.ui.view.DrawerHeaderView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(mixpanel);
  }

  @Override
  public void injectMembers(DrawerHeaderView object) {
    object.userManager = userManager.get();
    object.mixpanel = mixpanel.get();
  }

}
