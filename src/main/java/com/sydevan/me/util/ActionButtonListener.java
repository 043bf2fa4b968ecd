package com.sydevan.me.util;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds the action button of a dialog for the {@link DialogHelper.ActionMarker} callback.
 */
public final class ActionButtonListener implements DialogHelper.ActionMarker {

    public final AppCompatButton button;

    /**
     * Only stores the button; the marker interface declares no behaviour here.
     */
    public ActionButtonListener(AppCompatButton button) {
        this.button = button;
    }
}
