/*
 * Builds the promotion screen. onFinishInflate binds the code field and the apply button, whose
 * click runs onApplyClicked. That method validates and trims the code, hides the keyboard and
 * sends the code to the backend while a progress dialog is shown; the dialog closes when the
 * request ends either way. UserObserver passes the answer to one of two callbacks. The success
 * callback stores the user, clears the field and reports the new credit count; the failure
 * callback logs and shows the message it is given.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.squareup.phrase.Phrase;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.Redemption;
import tw.alnonia.ai.data.api.model.UserObserver;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.SoftInputs;
import tw.alnonia.ai.util.Toolbars;

/**
 * Promotion screen: a code is redeemed on the backend, which answers with the updated user. A
 * refused code shows the message UserObserver makes of the failure.
 */
public class PromotionView extends LinearLayout {
    /**
     * Set in the constructor, except in the layout editor, where injection is skipped.
     */
    @Inject Services services;
    @Inject UserManager userManager;

    /**
     * Bound in onFinishInflate and read by onApplyClicked.
     */
    FormEditText codeInput;

    public PromotionView(Context context) {
        this(context, null);
    }

    public PromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    /**
     * An empty code is refused by the FormEditText's own check.
     */
    void onApplyClicked() {
        if (!codeInput.testValidity()) {
            return;
        }
        SoftInputs.hide(this);
        // Trimming keeps spaces that were typed or pasted around the code out of the request.
        String code = codeInput.getText().toString().trim();

        ProgressDialog progress = ProgressDialogs.createWithMessageId(getContext(), R.string.processing);
        progress.show();
        // doAfterTerminate dismisses the progress dialog after success and after failure alike.
        services.getBackend().redemption(new Redemption(code))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(progress))
                .subscribe(new UserObserver(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // The returned user is saved through UserManager, so it holds the credits
                        // that result from the redemption.
                        userManager.saveUser(user);
                        // The field is cleared only on success, so a refused code stays in the
                        // field for editing.
                        codeInput.setText(null);
                        // Phrase fills the credits placeholder of promotion_applied with the
                        // user's credit count after the redemption. For example, 120 credits puts
                        // "120" into the text.
                        String message = Phrase.from(getContext(), R.string.promotion_applied)
                                .put("credits", String.valueOf(user.credits))
                                .format()
                                .toString();
                        Snackbars.show(PromotionView.this, message, Snackbar.LENGTH_LONG);
                    }
                }, new Action2<String, Throwable>() {
                    @Override
                    public void call(String message, Throwable e) {
                        // The message comes from UserObserver and is shown as it is given.
                        Timber.w(e, "Failed to redeem the promotion code.");
                        Snackbars.show(PromotionView.this, message, Snackbar.LENGTH_LONG);
                    }
                }));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Toolbars.setTitle(this, R.string.promotion);
        Toolbars.setupBackButton(this);

        codeInput = ButterKnife.findById(this, R.id.promo_code);
        ButterKnife.findById(this, R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onApplyClicked();
            }
        });
    }
}
