/*
 * Builds the payment screen from its inflated layout. onFinishInflate binds the credits text and
 * the product list with its adapter. Each attach registers the view on the app's event bus and
 * starts both loads, and a RefreshEvent reruns them while the view is attached. The two loads are
 * independent requests whose results are applied on the main thread. Choosing a product passes it
 * to DialogHelper's payment dialog, with this view as the listener for the outcome.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.Products;
import tw.alnonia.ai.data.api.model.Product;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.Toolbars;

/**
 * Payment screen: the user's remaining credits and the products for sale. Choosing a product
 * opens the payment dialog; a purchase posts RefreshEvent, which reloads both.
 */
public class PaymentView extends LinearLayout implements PaymentAdapter$ClickListener,
        PaymentDialog.PaymentStateListener {
    /**
     * These are set by the object graph in the constructor. They stay null in the layout editor,
     * where injection is skipped.
     */
    @Inject Services services;
    @Inject UserManager userManager;
    @Inject DialogHelper dialogHelper;

    /**
     * Both are bound in onFinishInflate and written by loadCredits and loadProducts, so those
     * loads must not run before inflation has finished.
     */
    TextView credits;
    PaymentAdapter adapter;

    public PaymentView(Context context) {
        this(context, null);
    }

    public PaymentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor, so a preview can be built without the object
        // graph.
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    /**
     * Fetches the user again, so the credits shown include any just bought.
     */
    void loadCredits() {
        // observeOn moves the result to the main thread, because the credits TextView may only be
        // changed there.
        userManager.refreshUser(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneshotObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        // A null user leaves the credits that were last shown in place.
                        if (user != null) {
                            credits.setText(String.valueOf(user.credits));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh is only logged. The old credits stay on screen and,
                        // unlike a failed product load, no message is shown.
                        Timber.w(e, "Failed to get profile from backend.");
                    }
                });
    }

    void loadProducts() {
        services.getBackend().products()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneshotObserver<Products>() {
                    @Override
                    public void onNext(Products products) {
                        // The products are handed over before refresh() is called, so the refresh
                        // works from the new list.
                        adapter.setProducts(products.products);
                        adapter.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Failed to load products.");
                        // PaymentView.this is needed because, inside the observer, this refers to
                        // the anonymous observer.
                        Snackbars.show(PaymentView.this, R.string.network_unstable, Snackbar.LENGTH_LONG);
                    }
                });
    }

    @Override
    public void onProductSelected(Product product) {
        // This view is passed as the PaymentStateListener, so the dialog reports its outcome back
        // to onPaymentStateChanged.
        dialogHelper.showPaymentDialog(getContext(), product, this);
    }

    /**
     * Failures are already shown inside the dialog, which stays open.
     */
    @Override
    public void onPaymentStateChanged(boolean state) {
        if (state) {
            Snackbars.show(this, R.string.payment_success, Snackbar.LENGTH_LONG);
        }
    }

    /**
     * An empty marker type. Posting one on the event bus reloads credits and products in every
     * PaymentView registered at that moment.
     */
    public static class RefreshEvent {
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        loadCredits();
        loadProducts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view registers on attach and unregisters on detach, so a detached view gets no
        // refresh events. Loading here means the data is fetched again each time the screen is
        // shown.
        EventBuses.getInstance().register(this);
        loadCredits();
        loadProducts();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBuses.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Toolbars.setTitle(this, R.string.payment);
        Toolbars.setupBackButton(this);

        // These lookups must come before the loads in onAttachedToWindow, which write to credits
        // and adapter.
        credits = ButterKnife.findById(this, R.id.credits);
        RecyclerView productList = ButterKnife.findById(this, R.id.product_list);
        adapter = new PaymentAdapter(this);
        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        productList.setAdapter(adapter);
    }
}
