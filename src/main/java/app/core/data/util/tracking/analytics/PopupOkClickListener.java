/*
 * Handles the OK button of two popups, chosen by icType. A value of 0 means the location popup,
 * where payload is a String and the dialog must be an AppDialog. Any other value means the
 * item-unavailable popup, where payload is a ProductDbDto. In both cases linkUrl is passed along
 * as the analytics tag. The event is logged and the listener called only when a listener exists,
 * and the dialog is dismissed either way.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.Locale;

public final class PopupOkClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Comparable payload;
    public final int icType;
    public final DialogHelper.DialogActionListener callback;
    public final String linkUrl;

    public PopupOkClickListener(DialogHelper.DialogActionListener dialogActionListener, String linkUrl, Comparable payload, Dialog dialog, int id) {
        this.icType = id;
        this.callback = dialogActionListener;
        this.linkUrl = linkUrl;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.icType==0){
            PopupOkClickListener.onLocationPopupOk(this.linkUrl, (String) this.payload, (AppDialog) this.dialog, this.callback);
        }else {
            PopupOkClickListener.onItemUnavailableOk(this.linkUrl, (ProductDbDto) this.payload, this.dialog, this.callback);
        }

    }

    /**
     * Calls onPositive after logging a MapView event with the tag and url.
     */
    private static void onLocationPopupOk(String tag, final String url, final AppDialog appDialog, final DialogHelper.DialogActionListener dialogActionListener1) {
        if (dialogActionListener1 != null) {
            FirebaseEventTracker.trackEvent("MapView", "ClickedOnOk", "ViewLocationPopup", tag, url);
            dialogActionListener1.onPositive();
        }
        appDialog.dismiss();
    }

    /**
     * Logs the product as "id, name, final price", formatted with the English locale, then calls
     * onNegative.
     */
    private static void onItemUnavailableOk(String tag, final ProductDbDto product, final Dialog dialog, final DialogHelper.DialogActionListener listener) {
        if (listener != null) {
            try {
                FirebaseEventTracker.trackEventWithSession("LTOItemNotAvailable",
                                        "ClickedOnOkayGotIt",
                                        tag,
                                        String.format(Locale.ENGLISH, "%d, %s, %s", product.getId(), product.getName(), product.getFinalPrice()),
                                        AnalyticsSession.getSessionData());
            } catch (final Exception e) {
                // analytics failures are ignored
            }

            listener.onNegative();
        }

        dialog.dismiss();
    }
}
