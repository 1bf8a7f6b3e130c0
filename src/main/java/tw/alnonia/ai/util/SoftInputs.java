/*
 * Hides the soft keyboard through the system input method service, using the view only for its
 * context and its window token.
 */
package tw.alnonia.ai.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputs {

    private SoftInputs() {
    }

    /**
     * Hides the soft keyboard that is open for the view's window.
     */
    public static void hide(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 ask for no special hide behaviour, and the window token picks the window the
        // keyboard belongs to.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInputMethod(View view) {
        hide(view);
    }
}
