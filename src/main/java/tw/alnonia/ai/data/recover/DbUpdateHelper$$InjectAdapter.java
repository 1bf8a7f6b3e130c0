package tw.alnonia.ai.data.recover;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.prefs.GsonPreference;
import tw.alnonia.ai.util.Services;

/**
 * A {@code javax.inject.Provider} for instances of type {@link DbUpdateHelper}.
 *
 * @see DbUpdateHelper
 * @generated
 */
public final class DbUpdateHelper$$InjectAdapter
        extends Binding<DbUpdateHelper>
        implements Provider<DbUpdateHelper> {
    private Binding<GsonPreference> preferencesBinding;
    private Binding<Services>       servicesBinding;

    /**
     * Creates a new {@code javax.inject.Provider} injection binding to instances of type {@link DbUpdateHelper} and does the required
     * setup.
     */
    public DbUpdateHelper$$InjectAdapter() {
        super("tw.alnonia.ai.data.recover.DbUpdateHelper", "members/tw.alnonia.ai.data.recover.DbUpdateHelper", true, DbUpdateHelper.class);
    }

    /**
     * Obtain instance dependencies.
     *
     * @param linker containing Binding implementations.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        preferencesBinding = (Binding<GsonPreference>) linker.requestBinding("@tw.alnonia.ai.data.DatabaseMigration()/tw.alnonia.ai.data.prefs.GsonPreference", DbUpdateHelper.class, getClass().getClassLoader());
        servicesBinding = (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", DbUpdateHelper.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings this adapter depends on to {@code getBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(preferencesBinding);
        getBindings.add(servicesBinding);
    }

    /**
     * Return an instance of {@link DbUpdateHelper} with its dependencies injected.
     *
     * @return instance of {@link DbUpdateHelper}
     */
    public DbUpdateHelper createInstance() {
        return new DbUpdateHelper(preferencesBinding.get(), servicesBinding.get());
    }

    /**
     * Returns a new instance of {@link DbUpdateHelper}.
     */
    @Override
    public DbUpdateHelper get() {
        return createInstance();
    }
}
