/*
 * Builds snackbars, shows them at once and returns them so the caller can dismiss them later. The
 * overloads that take a resource id resolve it through the view's context and then call the text
 * overloads. The colour and multi-line forms change the snackbar's own view and its message text
 * view before it is shown. The watcher ties a shown snackbar to an input field, so editing the
 * field clears the message.
 */
package tw.alnonia.ai.util;

import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Shows snackbars under a view, optionally in colours.
 */
public class Snackbars {

    private Snackbars() {
    }

    public static Snackbar show(View view, int resId, int duration) {
        // The string is looked up through the view's context, which follows that context's locale
        // and resources.
        return show(view, view.getContext().getString(resId), duration);
    }

    public static Snackbar show(View view, String text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        snackbar.show();
        return snackbar;
    }

    /**
     * With multiLine, long texts wrap instead of being cut after two lines.
     */
    public static Snackbar show(View view, String text, int duration, boolean multiLine) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        if (multiLine) {
            // Integer.MAX_VALUE removes the line limit rather than raising it to some fixed count.
            textOf(snackbar).setMaxLines(Integer.MAX_VALUE);
        }
        snackbar.show();
        return snackbar;
    }

    public static Snackbar show(View view, String text, int duration, int backgroundColor, int textColor) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        // The background is set on the snackbar's root view, and the text colour on its message
        // view alone, so any action button keeps its default colour.
        snackbar.getView().setBackgroundColor(backgroundColor);
        textOf(snackbar).setTextColor(textColor);
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showColored(View view, String text, int duration, int backgroundColor, int textColor) {
        return show(view, text, duration, backgroundColor, textColor);
    }

    public static Snackbar showColored(View view, int resId, int duration, int backgroundColor, int textColor) {
        return show(view, view.getContext().getString(resId), duration, backgroundColor, textColor);
    }

    /**
     * The duration is passed on exactly as given.
     */
    public static Snackbar showIndefinite(View view, String text, int duration, int backgroundColor, int textColor) {
        return show(view, text, duration, backgroundColor, textColor);
    }

    /**
     * Null-safe.
     */
    public static void dismiss(Snackbar snackbar) {
        // A caller can pass a snackbar that was never created, for example before the first error,
        // and nothing happens.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * A watcher that dismisses the snackbar as soon as the text changes.
     */
    public static TextWatcher dismissOnTextChanged(final Snackbar snackbar) {
        // Only onTextChanged acts; the other two callbacks are left empty because one dismissal
        // per edit is enough.
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismiss(snackbar);
            }

            @Override public void afterTextChanged(Editable s) {
            }
        };
    }

    private static TextView textOf(Snackbar snackbar) {
        // The message view is found by the design library's own id, and the cast assumes that view
        // is a TextView.
        return (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
    }
}
