/*
 * Inflates delete_account_confirmation and finds its six child views by id once, so callers use
 * these fields instead of repeating the lookups. The constructor is private, so inflate is the
 * only way to get an instance.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.kfc.oman.R;

/** Views of delete_account_confirmation, the sheets of account deletion. */
public final class DeleteAccountConfirmationBinding {
    public final View root;
    public final AppCompatImageView ivEmoji;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvDescription;
    public final AppCompatButton btnPositive;
    public final AppCompatButton btnNegative;
    public final AppCompatImageView ivCross;

    /**
     * findViewById returns null for an id the inflated tree lacks, so a field is null if the
     * layout drops that view.
     */
    private DeleteAccountConfirmationBinding(View root) {
        this.root = root;
        ivEmoji = root.findViewById(R.id.iv_emoji);
        tvHeader = root.findViewById(R.id.tv_header);
        tvDescription = root.findViewById(R.id.tv_description);
        btnPositive = root.findViewById(R.id.btn_positive);
        btnNegative = root.findViewById(R.id.btn_negative);
        ivCross = root.findViewById(R.id.iv_cross);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true and a non-null parent, LayoutInflater returns the parent rather
     * than the new layout, so root and every lookup then start from the parent.
     */
    public static DeleteAccountConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DeleteAccountConfirmationBinding(inflater.inflate(R.layout.delete_account_confirmation, parent, attachToParent));
    }
}
