package tw.alnonia.ai.util;

import java.util.Locale;

/**
 * Dollar prices as the screens show them, for example 15000 as "$15,000".
 */
public final class Prices {
    private Prices() {
    }

    /**
     * A negative price is the "not set" mark (-1), so it shows nothing; 0 is a real amount and
     * shows "$0" (a cost category of the ownership chart can be zero).
     */
    public static String formatPrice(int price) {
        return price < 0 ? "" : String.format(Locale.US, "$%,d", price);
    }

    public static String format(int price) {
        return formatPrice(price);
    }

    /**
     * Reads back what {@link #formatPrice(int)} or the user wrote: every character but the digits
     * is dropped, so "$15,000" gives 15000. Text without digits, or too long for an int, throws
     * NumberFormatException.
     */
    public static int parsePrice(String price) {
        return Integer.parseInt(price.replaceAll("[^0-9]", ""));
    }
}
