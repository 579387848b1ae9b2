/*
 * Maps the first character of a text to a lower-case initial: it encodes the character in GB2312
 * and finds which range of STARTS its two-byte code falls into.
 */
package com.cynonor.carstate.other;

import java.nio.charset.Charset;

/**
 * First pinyin letter of a text, from the GB2312 code of its first character (level-1 hanzi are
 * ordered by pinyin there). Other characters are returned as they are.
 */
public class Cn2Spell {
    /**
     * Ascending range starts. Range i runs from STARTS[i] up to but not including STARTS[i+1] and
     * maps to LETTERS[i], so STARTS needs one more entry than LETTERS has letters.
     */
    private static final int[] STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    public static String getPinYinFirstLetter(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        String first = text.substring(0, 1);
        byte[] b = first.getBytes(Charset.forName("GB2312"));
        // Characters GB2312 encodes in one byte, such as ASCII, and unmappable ones are returned
        // unchanged.
        if (b.length < 2) {
            return first;
        }
        // Java bytes are signed, so & 0xff is needed. The two bytes form a big-endian value: 0xB0
        // 0xA1 gives 45217.
        int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        // Codes below the first start, or at or above the last one, match no range.
        return first;
    }
}
