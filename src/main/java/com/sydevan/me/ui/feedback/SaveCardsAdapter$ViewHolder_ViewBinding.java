/*
 * Implements ButterKnife's Unbinder for SaveCardsAdapter.ViewHolder. The constructor resolves each
 * of the holder's twelve views from the item view by id and type, and unbind clears them. The ids
 * and types repeat those in the holder's @BindView annotations, and the holder's ButterKnife.bind
 * call is what constructs this class, so a change to an id or type in one place has to match the
 * other.
 */
package com.sydevan.me.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

public class SaveCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SaveCardsAdapter.ViewHolder target;

  public SaveCardsAdapter$ViewHolder_ViewBinding(SaveCardsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is absent or its view has another class, so every
    // layout given to the holder must contain all twelve ids.
    target.tvCardBankName = Utils.findRequiredViewAsType(source, R.id.tv_card_bank_name, "field 'tvCardBankName'", AppCompatTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", AppCompatTextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", AppCompatImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.ivCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_card_logo, "field 'ivCardLogo'", ImageView.class);
    target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", AppCompatRadioButton.class);
    target.lottieCardCheck = Utils.findRequiredViewAsType(source, R.id.lottie_card_check, "field 'lottieCardCheck'", LottieAnimationView.class);
    target.lightningPayOption = Utils.findRequiredViewAsType(source, R.id.ll_lightning_pay_option, "field 'lightningPayOption'", LinearLayout.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchView'", SwitchCompat.class);
    target.tvCardPayTerms = Utils.findRequiredViewAsType(source, R.id.tv_card_pay_terms, "field 'tvCardPayTerms'", AppCompatTextView.class);
    // ivCardTerms comes from iv_details and switchView from switchview; these field names do not
    // follow their ids.
    target.ivCardTerms = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivCardTerms'", AppCompatImageView.class);
    target.tvBinDiscount = Utils.findRequiredViewAsType(source, R.id.tv_bin_discount, "field 'tvBinDiscount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SaveCardsAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, because the line below clears it on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardBankName = null;
    target.tvCardNumber = null;
    target.ivCard = null;
    target.container = null;
    target.ivCardLogo = null;
    target.rbCard = null;
    target.lottieCardCheck = null;
    target.lightningPayOption = null;
    target.switchView = null;
    target.tvCardPayTerms = null;
    target.ivCardTerms = null;
    target.tvBinDiscount = null;
  }
}
