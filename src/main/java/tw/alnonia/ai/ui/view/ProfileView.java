/*
 * Builds the profile screen. onFinishInflate binds the e-mail text, the name field and the update
 * button. On each attach the view asks UserManager for the user and fills in both fields. Pressing
 * update validates the name, hides the keyboard and sends the trimmed name while a progress dialog
 * is shown. On success it shows the returned user, posts the name event on the event bus and
 * confirms with a snackbar.
 */
package tw.alnonia.ai.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.data.api.model.UserName;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.Dialogs;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.ProgressDialogs;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.SoftInputs;
import tw.alnonia.ai.util.Toolbars;

/**
 * Profile screen: shows the user's e-mail and name and saves a changed name, after which the
 * drawer header is told to show it.
 */
public class ProfileView extends LinearLayout {
    /**
     * Set in the constructor, except in the layout editor, where injection is skipped.
     */
    @Inject UserManager userManager;

    /**
     * Both are bound in onFinishInflate, and showUser writes to both.
     */
    TextView email;
    FormEditText nameInput;

    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    /**
     * A null user leaves both fields unchanged. The field is filled from firstName, while
     * onUpdateClicked sends its text as the nick name.
     */
    void showUser(User user) {
        if (user != null) {
            email.setText(user.email);
            nameInput.setText(user.firstName);
        }
    }

    /**
     * An empty name is refused by the FormEditText's own check.
     */
    void onUpdateClicked() {
        if (!nameInput.testValidity()) {
            return;
        }
        // The keyboard is hidden only after the name passes validation, so a refused name leaves
        // the keyboard open for correcting it.
        SoftInputs.hide(this);
        // The text is trimmed before sending, so "  abc " goes out as "abc".
        UserName userName = new UserName.Builder()
                .setNickName(nameInput.getText().toString().trim())
                .build();

        ProgressDialog progress = ProgressDialogs.createWithMessageId(getContext(), R.string.updating);
        // doAfterTerminate runs after either onCompleted or onError, so the dialog closes whether
        // the update succeeds or fails.
        progress.show();
        userManager.updateUserName(userName)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Dialogs.dismissAction(progress))
                .subscribe(new OneshotObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        // The fields are refilled from the server's answer, not from the text that
                        // was typed.
                        showUser(user);
                        // The event is posted only after a successful update, so the drawer header
                        // never hears of a name that failed to save.
                        EventBuses.getInstance().post(new DrawerHeaderView$UpdateNameEvent());
                        Snackbars.show(ProfileView.this, R.string.profile_updated, Snackbar.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed update leaves the typed name in the field, so the user can try
                        // again.
                        Timber.w(e, "Failed to update the user name.");
                        Snackbars.show(ProfileView.this, R.string.unknown_error, Snackbar.LENGTH_LONG);
                    }
                });
    }

    /**
     * The stored profile is shown when there is one; otherwise it is fetched.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so coming back to the screen rewrites the name field with the
        // stored name and discards any unsaved edit.
        userManager.refreshUser(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneshotObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        showUser(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged. The fields keep whatever they showed before.
                        Timber.w(e, "Failed to get user profile.");
                    }
                });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Toolbars.setTitle(this, R.string.profile);
        Toolbars.setupBackButton(this);

        email = ButterKnife.findById(this, R.id.email);
        nameInput = ButterKnife.findById(this, R.id.name);
        // The click only calls onUpdateClicked; the validity check and the request are done there.
        ButterKnife.findById(this, R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateClicked();
            }
        });
    }
}
