/*
 * Formats two raw diagnostic bytes as a five-character trouble code string.
 */
package tw.alnonia.ai.data.util;

public class DTCs {
    protected static final char[] systemLetters = {'P', 'C', 'B', 'U'};
    protected static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    private DTCs() {
    }

    public static String formatDtc(int a, int b) {
        String dtc = "";
        // For a = 0x41 and b = 0x23: bits 7-6 give 'C', bits 5-4 give '0', the low nibble gives
        // '1' and b gives "23", so the result is C0123.
        int beg = (a & 0xC0) >> 6;
        dtc += systemLetters[beg];
        dtc += hexDigits[(a & 0x30) >> 4];
        dtc += String.format("%X", (a & 0x0F));
        dtc += String.format("%02X", b);
        return dtc;
    }
}
