/*
 * Builds indeterminate progress dialogs without showing them; each factory narrows to the one
 * below it, from a string resource to a message text.
 */
package tw.alnonia.ai.util;

import android.app.ProgressDialog;
import android.content.Context;

import tw.alnonia.ai.R;

/**
 * Spinning progress dialogs that the user cannot cancel; the caller shows and dismisses them.
 */
public class ProgressDialogs {

    private ProgressDialogs() {
    }

    public static ProgressDialog createWithMessage(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        return dialog;
    }

    public static ProgressDialog createWithMessageId(Context context, int messageId) {
        // The message is resolved once, when the dialog is built, so it does not follow a later
        // change of locale.
        return createWithMessage(context, context.getString(messageId));
    }

    public static ProgressDialog createDefault(Context context) {
        // The default dialog uses the shared processing text.
        return createWithMessageId(context, R.string.processing);
    }
}
