/*
 * Expands a short numeric code into a longer zero-padded form, choosing where the zeros go from
 * the code's sixth digit.
 */
package app.core.data.util.tracking.analytics;

public final class PaddingCodec extends CodecBase {

    public static final int[][] DIGIT_PATTERNS = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    public static String padCode(String code) {
        char[] digits = new char[6];
        // code needs at least 7 characters, since characters 1 to 6 are copied. The first
        // character is kept, and an eighth, if present, is appended at the end.
        code.getChars(1, 7, digits, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(code.charAt(0));
        char c = digits[5];
        // Example: X123453 ends in 3, giving X + 123 + 00000 + 45 = X1230000045. Every branch
        // yields eleven characters before the optional last one.
        switch (c) {
            case '0':
            case '1':
            case '2':
                sb.append(digits, 0, 2);
                sb.append(c);
                sb.append("0000");
                sb.append(digits, 2, 3);
                break;
            case '3':
                sb.append(digits, 0, 3);
                sb.append("00000");
                sb.append(digits, 3, 2);
                break;
            case '4':
                sb.append(digits, 0, 4);
                sb.append("00000");
                sb.append(digits[4]);
                break;
            default:
                sb.append(digits, 0, 5);
                sb.append("0000");
                sb.append(c);
                break;
        }
        if (code.length() >= 8) {
            sb.append(code.charAt(7));
        }
        return sb.toString();
    }
}
