package com.sydevan.me.util;

/**
 * No-op {@link DialogHelper.DialogActionListener} whose callbacks do nothing.
 */
public final class NoOpSheetCallback implements DialogHelper.DialogActionListener {

    /**
     * Used where a DialogActionListener is required but neither button needs a reaction.
     */
    @Override
    public final void onNegative() {
        // intentional no-op
    }

    @Override
    public final void onPositive() {
        // intentional no-op
    }
}
