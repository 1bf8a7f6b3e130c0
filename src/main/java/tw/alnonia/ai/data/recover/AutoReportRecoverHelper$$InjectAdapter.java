package tw.alnonia.ai.data.recover;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.util.Services;

/**
 * A {@code javax.inject.Provider} for instances of type {@link AutoReportRecoverHelper}.
 *
 * @see AutoReportRecoverHelper
 * @generated
 */
public final class AutoReportRecoverHelper$$InjectAdapter
        extends Binding<AutoReportRecoverHelper>
        implements Provider<AutoReportRecoverHelper> {
    private Binding<Services> servicesBinding;

    /**
     * Creates a new {@code javax.inject.Provider} injection binding to instances of type {@link AutoReportRecoverHelper} and does the
     * required setup.
     */
    public AutoReportRecoverHelper$$InjectAdapter() {
        super("tw.alnonia.ai.data.recover.AutoReportRecoverHelper", "members/tw.alnonia.ai.data.recover.AutoReportRecoverHelper", true, AutoReportRecoverHelper.class);
    }

    /**
     * Obtain instance dependencies.
     *
     * @param linker containing Binding implementations.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", AutoReportRecoverHelper.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings this adapter depends on to {@code getBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(servicesBinding);
    }

    /**
     * Return an instance of {@link AutoReportRecoverHelper} with its dependencies injected.
     *
     * @return instance of {@link AutoReportRecoverHelper}
     */
    public AutoReportRecoverHelper createInstance() {
        return new AutoReportRecoverHelper(servicesBinding.get());
    }

    /**
     * Returns a new instance of {@link AutoReportRecoverHelper}.
     */
    @Override
    public AutoReportRecoverHelper get() {
        return createInstance();
    }
}
