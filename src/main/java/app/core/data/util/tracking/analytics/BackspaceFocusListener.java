/*
 * Key listener that moves focus from one edit field to another when delete is pressed on a source
 * field that is already empty.
 */
package app.core.data.util.tracking.analytics;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final AppCompatEditText sourceField;
    public final AppCompatEditText targetField;

    public BackspaceFocusListener(AppCompatEditText source, AppCompatEditText target) {
        this.sourceField = source;
        this.targetField = target;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so one press moves focus once and not again on key up.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && sourceField
                .getText().toString().isEmpty()) {
            targetField.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the source field still handles the key
        // itself.
        return false;
    }
}
