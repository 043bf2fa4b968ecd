package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

import app.core.shared.common.support.base.CountryPickerCallback;

/**
 * Kind 7: the change-country sheet's done button hands the country picked in the list to the
 * sheet. Kind 5: the cart's "Remove item?" Yes closes the dialog and the stepper lowers the
 * quantity (its onNegative).
 */
public final class ConfirmActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object callback;
    public final Object target;

    public ConfirmActionClickListener(int kind, CountryPickerCallback callback, CountryListAdapter adapter) {
        this.kind = kind;
        this.callback = callback;
        this.target = adapter;
    }

    public ConfirmActionClickListener(int kind, DialogHelper.DialogActionListener listener, Dialog dialog) {
        this.kind = kind;
        this.callback = listener;
        this.target = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            ((Dialog) target).dismiss();
            if (callback != null) {
                ((DialogHelper.DialogActionListener) callback).onNegative();
            }
            return;
        }
        ((CountryPickerCallback) callback).onCountrySelected(((CountryListAdapter) target).getSelectedCountry());
    }
}
