/*
 * Shows one saved-card row. The constructor binds the views and sends delete clicks through a
 * RowClickListener with code 5. It handles the details icon itself, opening the Lightning Pay FAQ
 * through the fragment's host and logging an analytics event. bindCard fills the row from a
 * SavedCard and shows or hides the Lightning Pay option and its switch. It detaches the switch
 * listener while binding and attaches a new LightningPaySwitchListener on this holder at the end.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.model.savedcards.SavedCard;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.LightningPaySwitchListener;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.RowClickListener;
import app.core.data.util.tracking.analytics.SavedCardsAdapter;

public class SavedCardsItemViewHolder extends RecyclerView.ViewHolder {
    public static final int ROW_TYPE = 0;
    @BindView(R.id.iv_delete_card)
    ImageView ivDeleteCard;
    @BindView(R.id.tv_card_bank_name)
    AppCompatTextView tvCardBankName;
    @BindView(R.id.tv_card_number)
    AppCompatTextView tvCardNumber;
    @BindView(R.id.tv_stars)
    AppCompatTextView tvStars;
    @BindView(R.id.tv_card_type)
    AppCompatTextView tvCardType;
    @BindView(R.id.iv_card)
    AppCompatImageView ivCard;
    @BindView(R.id.switchview)
    SwitchCompat switchView;
    @BindView(R.id.iv_details)
    AppCompatImageView ivDetails;
    @BindView(R.id.ll_lightning_pay_option)
    LinearLayout llLightningPayOption;
    /**
     * Token of the card last bound; empty until bindCard runs.
     */
    public String token = "";
    public interface SavedCardsItemListener {
    }

    public final SavedCardsItemListener listener;

    public SavedCardsItemViewHolder(View itemView, SavedCardsItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        ivDeleteCard.setOnClickListener(new RowClickListener(5, this, listener));
        ivDetails.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SavedCardsItemListener itemListener = listener;
                // Clicks are ignored while the row has no adapter position, for example while it
                // is being removed.
                if (itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Relies on the listener being a SavedCardsAdapter whose callback is a
                    // SavedCardsFragment; any other listener makes these casts throw.
                    SavedCardsFragment fragment = (SavedCardsFragment) ((SavedCardsAdapter) itemListener).callback;
                    // The FAQ id comes from preferences and is 4 when the key is absent.
                    int lightningFaq = fragment.viewModel.repository.dataSource.prefManager.sharedPreferences.getInt("LIGHTNING_PAY_FAQ_ID", 4);

                    fragment.host.openFaq(lightningFaq);

                    FirebaseEventTracker.trackEvent("ProfileSavedCard", "T&C", "SavedCardList");
                }
            }
        });
    }

    public void bindCard(SavedCard card, boolean showLightningOption) {
        token = card.getToken();

        // Cleared before setChecked below, so setting the switch from data does not reach a
        // listener as if the user had toggled it.
        switchView.setOnCheckedChangeListener(null);
        // The type is lowercased and its first letter raised, so "VISA" becomes "Visa", shown with
        // the localized card word. An empty type leaves the bank name text unchanged.
        String newString = card.getType().toLowerCase();
        if (!CartTextFormatter.isEmpty(newString)) {
            newString = newString.substring(0, 1).toUpperCase() + newString.substring(1);
            tvCardBankName.setText(String.format("%s %s", newString, Localizer.getInstance(App.appContext).getString(R.string.card)));
        }
        if (!CartTextFormatter.isEmpty(card.getCardNo())) {
            // Only the last four characters are shown; for example, "4111111111111111" gives
            // "1111".
            tvCardNumber.setText(card.getCardNo().substring(card.getCardNo().length() - 4));
        }
        tvCardType.setText(card.getType());

        if (!CartTextFormatter.isEmpty(card.getBrand())) {
            ivCard.setVisibility(View.VISIBLE);
            GlideWrapper.ImageRequest imageRequest = new GlideWrapper.ImageRequest();
            // The icon URL joins the home image base, "py_card_icon_", the lowercased brand and
            // ".png", so brand "Visa" gives base + "py_card_icon_visa.png". The same string is
            // used as the image name.
            imageRequest.imageName = String.format(PrefManager.getInstance().getHomeImageUrl() + "py_card_icon_%s.png", card.getBrand().toLowerCase());
            imageRequest.imageUrl = String.format(PrefManager.getInstance().getHomeImageUrl() + "py_card_icon_%s.png", card.getBrand().toLowerCase());
            imageRequest.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            imageRequest.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            imageRequest.useEtagCache = false;
            imageRequest.into(ivCard);
        } else {
            // A card without a brand shows no icon.
            ivCard.setVisibility(View.GONE);
        }
        if (showLightningOption) {
            llLightningPayOption.setVisibility(View.VISIBLE);
            switchView.setVisibility(View.VISIBLE);
            // The switch is on when enableLightningPayInNextPay is 1, or when it is 0 and
            // isLightningBlocked is 0. Every other case is off, for example 0 with blocked 1, or a
            // value of 2.
            if (card.getEnableLightningPayInNextPay() == 1) {
                switchView.setChecked(true);
            } else if (card.getEnableLightningPayInNextPay() == 0) {
                if (card.getIsLightningBlocked() == 0) {
                    switchView.setChecked(true);
                } else {
                    switchView.setChecked(false);
                }
            } else {
                switchView.setChecked(false);
            }
        } else {
            // Hidden views are made visible again when a recycled row later shows the option.
            llLightningPayOption.setVisibility(View.GONE);
            switchView.setVisibility(View.GONE);
        }
        // Attached after the state is set, and also when the switch is hidden, so only later
        // changes reach it.
        switchView.setOnCheckedChangeListener(new LightningPaySwitchListener(this));

    }

}
