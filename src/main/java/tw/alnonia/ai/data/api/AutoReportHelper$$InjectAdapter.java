/*
 * Lets Dagger build AutoReportHelper through its package-private @Inject constructor; the binding
 * has no dependencies to attach.
 */
package tw.alnonia.ai.data.api;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Binding that constructs {@link AutoReportHelper}.
 */
public final class AutoReportHelper$$InjectAdapter extends Binding<AutoReportHelper> implements Provider<AutoReportHelper> {

  public AutoReportHelper$$InjectAdapter() {
    // The arguments are the provide key, the members key, singleton true to match @Singleton, and
    // the class reported as the requirer.
    super("tw.alnonia.ai.data.api.AutoReportHelper", "members/tw.alnonia.ai.data.api.AutoReportHelper", true, AutoReportHelper.class);
  }

  @Override
  public AutoReportHelper get() {
    return new AutoReportHelper();
  }
}
