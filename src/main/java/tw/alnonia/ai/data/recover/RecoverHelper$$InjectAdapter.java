package tw.alnonia.ai.data.recover;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.util.Services;

/**
 * A {@code javax.inject.Provider} for instances of type {@link RecoverHelper}.
 *
 * @see RecoverHelper
 * @generated
 */
public final class RecoverHelper$$InjectAdapter
        extends Binding<RecoverHelper>
        implements Provider<RecoverHelper> {
    private Binding<Services>               servicesBinding;
    private Binding<AutoReportRecoverHelper> autoReportRecoverHelperBinding;

    private Binding<DbUpdateHelper>         dbUpdateHelperBinding;

    /**
     * Creates a new {@code javax.inject.Provider} injection binding to instances of type {@link RecoverHelper} and does the required
     * setup.
     */
    public RecoverHelper$$InjectAdapter() {
        super("tw.alnonia.ai.data.recover.RecoverHelper", "members/tw.alnonia.ai.data.recover.RecoverHelper", true, RecoverHelper.class);
    }

    /**
     * Obtain instance dependencies.
     *
     * @param linker containing Binding implementations.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", RecoverHelper.class, getClass().getClassLoader());
        autoReportRecoverHelperBinding = (Binding<AutoReportRecoverHelper>) linker.requestBinding("tw.alnonia.ai.data.recover.AutoReportRecoverHelper", RecoverHelper.class, getClass().getClassLoader());
        dbUpdateHelperBinding = (Binding<DbUpdateHelper>) linker.requestBinding("tw.alnonia.ai.data.recover.DbUpdateHelper", RecoverHelper.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings this adapter depends on to {@code getBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(servicesBinding);
        getBindings.add(autoReportRecoverHelperBinding);
        getBindings.add(dbUpdateHelperBinding);
    }

    /**
     * Return an instance of {@link RecoverHelper} with its dependencies injected.
     *
     * @return instance of {@link RecoverHelper}
     */
    public RecoverHelper createInstance() {
        return new RecoverHelper(servicesBinding.get(), autoReportRecoverHelperBinding.get(), dbUpdateHelperBinding.get());
    }

    /**
     * Returns a new instance of {@link RecoverHelper}.
     */
    @Override
    public RecoverHelper get() {
        return createInstance();
    }
}
