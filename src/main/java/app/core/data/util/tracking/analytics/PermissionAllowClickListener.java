/*
 * A click handler for a dialog button that keeps the listener, tab, combo item and dialog it is
 * given, and uses them only when the button is pressed.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The location-permission popup's OK: logged with the tab and item, then the listener asks for the permission (onNegative). */
public final class PermissionAllowClickListener implements View.OnClickListener {
    public final DialogHelper.DialogActionListener listener;
    public final String tabPosition;
    public final String comboItem;
    public final Dialog dialog;

    public PermissionAllowClickListener(DialogHelper.DialogActionListener listener, String tabPosition, String comboItem, Dialog dialog) {
        this.listener = listener;
        this.tabPosition = tabPosition;
        this.comboItem = comboItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no listener nothing is logged and the permission step is skipped, but the dialog
        // still closes below.
        if (listener != null) {
            // The tab position and combo item are the last two values of the map event.
            FirebaseEventTracker.logMapEvent("MapView", "ClickedOnOk", "ViewLocationPopup", tabPosition, comboItem);
            listener.onNegative();
        }
        // Runs whether or not a listener is set.
        dialog.dismiss();
    }
}
