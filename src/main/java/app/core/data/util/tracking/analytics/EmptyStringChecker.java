/*
 * Static helpers for text checks and preconditions. isEmpty, isEmptyString, isNullOrEmpty and t
 * each return TextUtils.isEmpty, which is true for null or zero-length text. The three check
 * methods throw an exception with no message when their condition fails.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

/**
 * Null-or-empty string checks and argument/state preconditions used across the app.
 */
public final class EmptyStringChecker {

    /**
     * The constructor is private, so no instance is ever made and only the static members are
     * used.
     */
    private EmptyStringChecker() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as content: " " has length 1, so it is not empty.
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmptyString(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean t(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The reference is returned unchanged, so a check can be placed inside an assignment or a call
     * argument.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
