/*
 * Fills each of the card row's view fields from the row view by resource id and clears them again
 * in unbind. Each lookup except none checks the view's class, so a changed view type in the layout
 * throws at bind time, not at first use.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class SavedCardsItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks a released binding, and a second unbind then throws.
   */
  public SavedCardsItemViewHolder target;

  public SavedCardsItemViewHolder_ViewBinding(SavedCardsItemViewHolder target, View source) {
    this.target = target;

    target.ivDeleteCard = Utils.findRequiredViewAsType(source, R.id.iv_delete_card, "field 'ivDeleteCard'", ImageView.class);
    target.tvCardBankName = Utils.findRequiredViewAsType(source, R.id.tv_card_bank_name, "field 'tvCardBankName'", AppCompatTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", AppCompatTextView.class);
    target.tvStars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", AppCompatTextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", AppCompatTextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", AppCompatImageView.class);
    // The switch must be a SwitchCompat in the layout, since bindCard sets its checked state and
    // listener.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchView'", SwitchCompat.class);
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", AppCompatImageView.class);
    target.llLightningPayOption = Utils.findRequiredViewAsType(source, R.id.ll_lightning_pay_option, "field 'llLightningPayOption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SavedCardsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeleteCard = null;
    target.tvCardBankName = null;
    target.tvCardNumber = null;
    target.tvStars = null;
    target.tvCardType = null;
    target.ivCard = null;
    target.switchView = null;
    target.ivDetails = null;
    target.llLightningPayOption = null;
  }
}
