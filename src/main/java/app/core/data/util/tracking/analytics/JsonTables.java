/*
 * Builds JSON lookup tables once, at class load, each indexed by a character or byte code: hex
 * digits, string escapes, UTF-8 sequence lengths, unquoted name characters, comment scanning
 * codes, escape letters and hex digit values.
 */
package app.core.data.util.tracking.analytics;

import java.util.Arrays;

public final class JsonTables {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public static final byte[] HEX_DIGIT_BYTES = new byte[HEX_DIGITS.length];
    public static final int[] STRING_ESCAPES = new int[256];
    public static final int[] UTF8_SEQUENCE_LENGTHS = new int[STRING_ESCAPES.length];
    public static final int[] UNQUOTED_NAME_CHARS = new int[256];
    public static final int[] UNQUOTED_NAME_CHARS_ALL = new int[UNQUOTED_NAME_CHARS.length];
    public static final int[] COMMENT_SKIP_CHARS = new int[256];
    public static final int[] ESCAPE_REPLACEMENTS = new int[128];
    public static final int[] HEX_VALUES = new int[128];

    static {
        for (int i = 0; i < HEX_DIGITS.length; i++) {
            HEX_DIGIT_BYTES[i] = (byte) HEX_DIGITS[i];
        }
        // Control codes 0–31 get -1, quote and backslash get 1, and all other codes stay 0.
        for (int i = 0; i < 32; i++) {
            STRING_ESCAPES[i] = -1;
        }
        STRING_ESCAPES[34] = 1;
        STRING_ESCAPES[92] = 1;
        System.arraycopy(STRING_ESCAPES, 0, UTF8_SEQUENCE_LENGTHS, 0, UTF8_SEQUENCE_LENGTHS.length);
        for (int i = 128; i < 256; i++) {
            // Lead bytes give their UTF-8 sequence length: 0xC3 gives 2, 0xE2 gives 3, 0xF0 gives
            // 4; continuation bytes and 0xF8 up give -1.
            UTF8_SEQUENCE_LENGTHS[i] = (i & 224) == 192 ? 2 : (i & 240) == 224 ? 3 : (i & 248) == 240 ? 4 : -1;
        }
        Arrays.fill(UNQUOTED_NAME_CHARS, -1);
        // Starting at 33 leaves space and control codes at -1; identifier characters and @ # * - +
        // become 0.
        for (int i = 33; i < 256; i++) {
            if (Character.isJavaIdentifierPart((char) i)) UNQUOTED_NAME_CHARS[i] = 0;
        }
        UNQUOTED_NAME_CHARS[64] = 0;
        UNQUOTED_NAME_CHARS[35] = 0;
        UNQUOTED_NAME_CHARS[42] = 0;
        UNQUOTED_NAME_CHARS[45] = 0;
        UNQUOTED_NAME_CHARS[43] = 0;
        System.arraycopy(UNQUOTED_NAME_CHARS, 0, UNQUOTED_NAME_CHARS_ALL, 0, UNQUOTED_NAME_CHARS_ALL.length);
        // The _ALL copy also accepts every code from 128 up.
        Arrays.fill(UNQUOTED_NAME_CHARS_ALL, 128, UNQUOTED_NAME_CHARS_ALL.length, 0);
        // Above 127 the comment table reuses the UTF-8 lengths; control codes become -1 except tab
        // (0), while newline, carriage return and * map to their own codes.
        System.arraycopy(UTF8_SEQUENCE_LENGTHS, 128, COMMENT_SKIP_CHARS, 128, COMMENT_SKIP_CHARS.length - 128);
        Arrays.fill(COMMENT_SKIP_CHARS, 0, 32, -1);
        COMMENT_SKIP_CHARS[9] = 0;
        COMMENT_SKIP_CHARS[10] = 10;
        COMMENT_SKIP_CHARS[13] = 13;
        COMMENT_SKIP_CHARS[42] = 42;
        // Whitespace codes are built here but not kept in any table.
        int[] whitespaceCodes = new int[256];
        System.arraycopy(UTF8_SEQUENCE_LENGTHS, 128, whitespaceCodes, 128, 128);
        Arrays.fill(whitespaceCodes, 0, 32, -1);
        whitespaceCodes[32] = 1;
        whitespaceCodes[9] = 1;
        whitespaceCodes[10] = 10;
        whitespaceCodes[13] = 13;
        whitespaceCodes[47] = 47;
        whitespaceCodes[35] = 35;
        // Backspace, tab, form feed, newline and carriage return map to the letters b, t, f, n, r;
        // quote and backslash map to themselves.
        for (int i = 0; i < 32; i++) ESCAPE_REPLACEMENTS[i] = -1;
        ESCAPE_REPLACEMENTS[34] = 34;
        ESCAPE_REPLACEMENTS[92] = 92;
        ESCAPE_REPLACEMENTS[8] = 98;
        ESCAPE_REPLACEMENTS[9] = 116;
        ESCAPE_REPLACEMENTS[12] = 102;
        ESCAPE_REPLACEMENTS[10] = 110;
        ESCAPE_REPLACEMENTS[13] = 114;
        Arrays.fill(HEX_VALUES, -1);
        // Digits and a–f in either case map to 0–15, so 'c' gives 12; every other code is -1.
        for (int i = 0; i < 10; i++) HEX_VALUES[48 + i] = i;
        for (int i = 0; i < 6; i++) HEX_VALUES[97 + i] = 10 + i;
        for (int i = 0; i < 6; i++) HEX_VALUES[65 + i] = 10 + i;
    }
}
