/*
 * Static text helpers for blank checks and tab-stop styling; the class cannot be instantiated.
 */
package tw.alnonia.ai.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TabStopSpan;

public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence string) {
        // Null counts as blank, and so does text of only whitespace; for example, three spaces
        // trim to length 0.
        return string == null || string.toString().trim().length() == 0;
    }

    public static SpannableStringBuilder applyTabStops(CharSequence string) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        // The span covers the whole copied text, from 0 to its length.
        spannable.setSpan(new TabStopSpan.Standard(340), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
