/*
 * Supplies PaymentDialog's two injected fields from Dagger's object graph. attach looks up the
 * MixpanelAPI and Services bindings by their key strings, getDependencies reports them as
 * members-injection dependencies, and injectMembers copies their current values into the dialog.
 * attach must run before any injection, because both binding fields start null.
 */
package tw.alnonia.ai.ui.view;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import tw.alnonia.ai.util.Services;

public final class PaymentDialog$$InjectAdapter extends Binding<PaymentDialog>
        implements MembersInjector<PaymentDialog> {
    private Binding<MixpanelAPI> mixpanelBinding;
    private Binding<Services> servicesBinding;

    public PaymentDialog$$InjectAdapter() {
        // Registered only under a members key with no provide key and as non-singleton, so the
        // graph injects into dialogs that already exist rather than creating them.
        super(null, "members/tw.alnonia.ai.ui.view.PaymentDialog", false, PaymentDialog.class);
    }

    /**
     * Fills the fields that ChargeFunc and PurchaseObserver later read through the dialog.
     */
    public void injectFields(PaymentDialog object) {
        object.mixpanel = mixpanelBinding.get();
        object.services = servicesBinding.get();
    }

    @Override public void attach(Linker linker) {
        mixpanelBinding =
                (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI",
                        PaymentDialog.class, getClass().getClassLoader());
        servicesBinding =
                (Binding<Services>) linker.requestBinding("tw.alnonia.ai.util.Services", PaymentDialog.class,
                        getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mixpanelBinding);
        injectMembersBindings.add(servicesBinding);
    }

    @Override public void injectMembers(PaymentDialog object) {
        injectFields(object);
    }
}
