/*
 * Names the XML resource app_tracker with the integer ID 2131034112.
 */
package tw.alnonia.ai;

public final class R$xml {
    public static final int app_tracker = 2131034112;
}
