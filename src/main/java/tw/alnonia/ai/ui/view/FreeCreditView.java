/*
 * Shows the signed-in user's referral code and lets them email it or copy it to the clipboard. The
 * constructor injects dependencies from the context's object graph, onFinishInflate binds
 * promoCode and the two click handlers and sets up the toolbar, and onAttachedToWindow loads the
 * cached user, whose callback writes the code into promoCode. Both click handlers log a Mixpanel
 * button event and then read promoCode's current text, so they use whatever the callback has set,
 * or the layout's own text if it has not run yet.
 */
package tw.alnonia.ai.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.phrase.Phrase;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.api.auth.UserManager;
import tw.alnonia.ai.ui.MainActivity;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.Toolbars;
import tw.alnonia.ai.util.TrackEvents;

/**
 * Layout for free credit screen.
 */
public class FreeCreditView extends LinearLayout {
    @Inject CallbackManager callbackManager;
    @Inject ClipboardManager clipboardManager;
    @Inject Services services;
    @Inject UserManager userManager;
    @Inject MixpanelAPI mixpanel;
    @Inject MainActivity mainActivity;
    @Inject DialogHelper dialogHelper;
    @Bind(R.id.promo_code) TextView promoCode;

    public FreeCreditView(Context context) {
        this(context, null);
    }

    public FreeCreditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeCreditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            Injector.getObjectGraph(context).inject(this);
        }
    }

    @OnClick(R.id.share_email) void shareEmail() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Free Credit Screen: EMail")
                .property("View", "Free Credit Screen")
                .track();

        // ACTION_SENDTO with a bare mailto: URI targets only email apps and leaves the recipient
        // empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        User user = userManager.getCurrentUser();

        // A blank first name gives the generic subject; firstName "Sam" gives "Sam invites you to"
        // followed by the app name.
        intent.putExtra(
                Intent.EXTRA_SUBJECT,
                Strings.isBlank(user.firstName)
                        ? "You are invited to AutoInsight."
                        : String.format("%s invites you to AutoInsight", user.firstName));

        // The body comes from a string resource whose code placeholder Phrase replaces with the
        // text now shown in promoCode.
        intent.putExtra(
                Intent.EXTRA_TEXT,
                Phrase.from(getContext(), R.string.share_email_body)
                        .put("code", promoCode.getText())
                        .format());

        // The activity is started only when some app resolves the intent, which avoids
        // ActivityNotFoundException on devices without email. It is launched from mainActivity
        // rather than this view's context.
        if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
            mainActivity.startActivity(intent);
        }
    }

    @OnClick(R.id.copy_promo_code) void copyPromoCode() {
        TrackEvents.builder(mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "Free Credit Screen: Copy Promo Code")
                .property("View", "Free Credit Screen")
                .track();

        CharSequence code = promoCode.getText();
        // The clip label is null. The snackbar echoes the copied text, for example "ABC123 has
        // been copied to clipboard.".
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, code));
        Snackbars.show(FreeCreditView.this, code + " has been copied to clipboard.", Snackbar.LENGTH_LONG);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Results are delivered on the main thread because the callback sets promoCode's text and
        // may show a dialog.
        userManager.getCachedUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FreeCreditView$1(this));
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come after super.onFinishInflate, since promoCode and the buttons exist
        // only once inflation is complete; the toolbar calls rely on the same inflated children.
        ButterKnife.bind(this);
        Toolbars.setTitle(this, R.string.screen_free_credit);
        Toolbars.setupBackButton(this);
    }
}
