/*
 * Dagger binding for DtcInfoImportService. attach resolves the IntPreference qualified with
 * DtcLibrary and InjectedService's member injector. get builds a service and injects it, and
 * injectMembers sets the preference field, then runs the superclass injection. attach must run
 * first, because the other methods read the bindings it stores.
 */
package tw.alnonia.ai.db;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import tw.alnonia.ai.data.prefs.IntPreference;
import tw.alnonia.ai.service.InjectedService;

public final class DtcInfoImportService$$InjectAdapter extends Binding<DtcInfoImportService> implements MembersInjector<DtcInfoImportService>, Provider<DtcInfoImportService> {
    private Binding<IntPreference> levelBinding;
    private Binding<InjectedService> superBinding;

    public DtcInfoImportService$$InjectAdapter() {
        // The false argument makes the binding non-singleton, so each get returns a new service.
        super("tw.alnonia.ai.db.DtcInfoImportService", "members/tw.alnonia.ai.db.DtcInfoImportService", false, DtcInfoImportService.class);
    }

    @Override
    public void attach(Linker linker) {
        this.levelBinding = (Binding<IntPreference>) linker.requestBinding("@tw.alnonia.ai.data.DtcLibrary()/tw.alnonia.ai.data.prefs.IntPreference", DtcInfoImportService.class, this.getClass().getClassLoader());
        this.superBinding = (Binding<InjectedService>) linker.requestBinding("members/tw.alnonia.ai.service.InjectedService", DtcInfoImportService.class, this.getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go in the members-injection set; construction needs neither, because the
        // constructor takes no arguments.
        injectMembersBindings.add(this.levelBinding);
        injectMembersBindings.add(this.superBinding);
    }

    @Override
    public DtcInfoImportService get() {
        DtcInfoImportService result = new DtcInfoImportService();
        this.injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DtcInfoImportService object) {
        object.previousDtcLibraryLevel = this.levelBinding.get();
        this.superBinding.injectMembers(object);
    }
}
