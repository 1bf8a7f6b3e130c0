/*
 * Static helpers that close dialogs without letting any exception escape. dismissAction wraps a
 * dismissal in an RxJava Action0 so it can be passed wherever an action is expected.
 */
package tw.alnonia.ai.util;

import android.app.Dialog;

import com.orhanobut.dialogplus.DialogPlus;

import rx.functions.Action0;

public class Dialogs {

    private Dialogs() {
    }

    public static void dismissQuietly(Dialog dialog) {
        // Any exception is swallowed, including the NullPointerException thrown for a null dialog.
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    public static void dismissQuietly(DialogPlus dialogPlus) {
        try {
            dialogPlus.dismiss();
        } catch (Exception e) {

        }
    }

    public static Action0 dismissAction(final Dialog dialog) {
        return new Action0() {
            @Override
            public void call() {
                Dialogs.dismissQuietly(dialog);
            }
        };
    }
}
