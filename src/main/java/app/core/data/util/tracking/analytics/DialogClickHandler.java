/*
 * Handles a click in a popup and logs an analytics event for it. The int type fixed at
 * construction chooses how the stored subject, extra value and page are cast and used. Type 0
 * passes "ENABLE" to a WhatsApp listener and logs the tapped text as the popup label. Type 1 logs
 * a map cancel event, calls the listener's positive action and cancels a bottom sheet. Every other
 * type logs a cart item's id, name and selling price. Each branch closes the dialog last.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.Locale;

public final class DialogClickHandler implements View.OnClickListener {

	/**
	 * Selects the branch in onClick. The four-argument constructor always sets 0 and the
	 * five-argument one takes any value, so every value other than 0 and 1 goes to the cart
	 * branch.
	 */
	public final int type;
	public final Object subject;
	public final Object extra;
	public final String page;
	public final Dialog dialog;

	// WhatsappListener, AppCompatTextView, String, Dialog
	public DialogClickHandler(DialogHelper.WhatsappListener clickCallback, AppCompatTextView dlgInfoText,
			String page, Dialog dialog) {
		this.type = 0;
		this.subject = clickCallback;
		this.extra = dlgInfoText;
		this.page = page;
		this.dialog = dialog;
	}

	// DialogActionListener or CartTable, String, String, Dialog, int
	public DialogClickHandler(Object subject, String page, String extra, Dialog dialog, int type) {
		this.type = type;
		this.subject = subject;
		this.page = page;
		this.extra = extra;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		int type = this.type;
		String action = this.page;
		Dialog dialog = this.dialog;
		Object context = this.extra;
		Object callback = this.subject;

		switch (type) {
		case 0: {
			DialogHelper.WhatsappListener listener = (DialogHelper.WhatsappListener) callback;
			AppCompatTextView okBtn = (AppCompatTextView) context;
			if (listener != null) {
				listener.onSelect("ENABLE");
			}
			// The view's current text becomes the click label. This is logged and the dialog is
			// dismissed even when no listener was given.
			FirebaseEventTracker.logPopupClick("Popup click", okBtn.getText().toString(), action);
			dialog.dismiss();
			return;
		}
		case 1: {
			DialogHelper.DialogActionListener listener = (DialogHelper.DialogActionListener) callback;
			String mapAction = (String) context;
			// The type 1 constructor must be given a BottomSheetDialog, or this cast throws a
			// ClassCastException.
			com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
			// The map event and the positive action happen only when a listener is set, but the
			// sheet is cancelled either way.
			if (listener != null) {
				FirebaseEventTracker.logMapEvent("MapView", "ClickedOnCancel", "ViewLocationPopup",
						action, mapAction);
				listener.onPositive();
			}
			sheet.cancel();
			return;
		}
		default: {
			CartTable cartItem = (CartTable) callback;
			String label = (String) context;
			if (cartItem != null) {
				// With an item whose id is 7, name Wrap and price 2.5, the value is "7, Wrap,
				// 2.5". The English locale keeps the id in Western digits.
				String value = String.format(Locale.ENGLISH, "%d, %s, %s", cartItem.getId(), cartItem.getName(),
						cartItem.getSellingPrice());
				FirebaseEventTracker.logCartEvent("ClickedOkGotIt", action, label, value,
						AnalyticsSession.getCurrent());
			}
			dialog.dismiss();
		}
		}
	}
}
