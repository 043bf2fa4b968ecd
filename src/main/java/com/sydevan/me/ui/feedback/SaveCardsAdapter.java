/*
 * Binds a list of saved payment cards into fixed-width RecyclerView items and pushes the chosen
 * card into a shared PaymentSelectionState. Each card's defaultValue flag holds the selection.
 * selectDefaultCard sets at most one flag to 1, notifyDataSetChanged rebinds, and binding the
 * flagged card plays its tick animation and calls selectCard. selectCard writes the card, and the
 * payment method it finds, into the state's one-element arrays, then clears the defaults in the
 * PaymentOptionAdapter held by that state. Brand images and a lightning-pay switch with a terms
 * row appear only for cards with a brand, and the switch and terms row also need lightningEnabled.
 */
package com.sydevan.me.ui.feedback;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.PaymentListener;
import com.sydevan.me.util.GlideWrapper;
import com.sydevan.me.util.PaymentSelectionState;
import com.kfc.oman.R;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.PaymentOption;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.savedcards.SavedCard;

import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CardSwitchListener;
import app.core.data.util.tracking.analytics.CommonUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.JsonLoader;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ViewHolderClickAction;
import app.core.data.util.tracking.analytics.ViewInflater;

import static android.text.TextUtils.isEmpty;

public final class SaveCardsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. selectDefaultCard changes its elements' defaultValue in
     * place, and its size sets item widths and which item gets the end margin.
     */
    public final List<SavedCard> cards;
    /**
     * Read only during binding, for the bin-promotion badge. When it is null, no badge is shown.
     */
    public Deal deal;
    /**
     * The constructor accepts only a PaymentSelectionState, so the casts back to that type succeed
     * on any non-null value. selectCard needs it to be non-null, while the terms click allows
     * null.
     */
    public final SelectionCallback selectionCallback;
    /**
     * When false, the lightning switch and terms row stay hidden for every card.
     */
    public final boolean lightningEnabled;

    public SaveCardsAdapter(List<SavedCard> cards, boolean lightningEnabled,  Deal deal, PaymentSelectionState selectionCallback) {
        this.cards = cards;
        this.lightningEnabled = lightningEnabled;
       this.deal = deal;
        this.selectionCallback = selectionCallback;

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflate(parent,
            R.layout.item_save_card_checkout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Views are reset or set on every bind because holders are reused across positions.
        // tvBinDiscount is hidden first and is shown again only by the deal check at the end.
        ViewHolder holder = (ViewHolder) viewHolder;

        SavedCard card = cards.get(position);
        holder.tvBinDiscount.setVisibility(View.GONE);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
        // Widths use the whole screen, not the parent. One card takes 90% and several take 80%
        // each; on a 1080px-wide screen that is 972px or 864px.
        if(cards.size() == 1)
            params.width = (int) (((Resources.getSystem().getDisplayMetrics().widthPixels) * 0.9));
        else
            params.width = (int) (((Resources.getSystem().getDisplayMetrics().widthPixels) * 0.8));

        Localizer.Companion localizer = Localizer.Companion;
        // The first item gets a 20dp start margin and the last a 20dp end margin, with 10dp end
        // margins between the others. A single card gets 20dp on both sides.
        if(position == 0)
            params.setMarginStart(localizer.getInstance(App.appContext).getDimensionPixelSize(R.dimen._20dp));
        else
            params.setMarginStart(0);


        if(position == cards.size() - 1)
            params.setMarginEnd(localizer.getInstance(App.appContext).getDimensionPixelSize(R.dimen._20dp));
        else
            params.setMarginEnd(localizer.getInstance(App.appContext).getDimensionPixelSize(R.dimen._10dp));


        // Removing the old listener first stops the setChecked calls below from reporting to the
        // listener of the position this holder showed before.
        holder.switchView.setOnCheckedChangeListener(null);

        // defaultValue 1 marks the selected card. The radio button is swapped for the tick
        // animation, replayed from the start, and selectCard pushes the card into the shared state
        // on every such bind, including the rebind that follows selectThisCard.
        if(card.getDefaultValue() == 1){
            holder.rbCard.setVisibility(View.GONE);
            holder.rbCard.setChecked(true);
            holder.lottieCardCheck.setVisibility(View.VISIBLE);
            holder.lottieCardCheck.setProgress(0);
            holder.lottieCardCheck.playAnimation();
            selectCard(position);
        }
        else{
            holder.rbCard.setVisibility(View.VISIBLE);
            holder.rbCard.setChecked(false);
            holder.lottieCardCheck.setVisibility(View.GONE);

        }
        holder.tvCardBankName.setText(card.getIssuerName());
        // Shows only the last four characters; for example, 12345678 gives 5678. A non-empty
        // number is assumed to be at least four characters long.
        if(!isEmpty(card.getCardNo()))
        holder.tvCardNumber.setText(card.getCardNo().substring(card.getCardNo().length() - 4));
        else
        holder.tvCardNumber.setText("");


        // getType must not return null. A non-empty type replaces the issuer name set above with
        // the capitalized type followed by the localized card string; for example, debit gives
        // Debit and then that string.
        final String type = card.getType().toLowerCase();
            if(!isEmpty(type)) {
                holder.tvCardBankName.setText(
                    String.format("%s %s", type.substring(0, 1).toUpperCase() + type.substring(1), localizer.getInstance(App.appContext).getString(R.string.card)));
            }

        if(!isEmpty(card.getBrand())) {
            holder.ivCardLogo.setVisibility(View.VISIBLE);

            GlideWrapper.ImageRequest requestFg = new GlideWrapper.ImageRequest();
            // Both the name and the URL are the home image base plus py_card_fg_, the lowercased
            // brand, _new and .png, so brand Visa gives base + py_card_fg_visa_new.png. The
            // background request below uses py_card_bg_ in the same way.
            requestFg.imageName = String.format(PrefManager.getInstance().getHomeImageUrl()+"py_card_fg_%s.png", card.getBrand().toLowerCase()+"_new");
            requestFg.imageUrl = String.format(PrefManager.getInstance().getHomeImageUrl()+"py_card_fg_%s.png", card.getBrand().toLowerCase()+"_new");
            requestFg.errorDrawable = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            requestFg.placeholder = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            requestFg.useEtagCache = false;
            requestFg.into(holder.ivCardLogo);


            holder.ivCard.setVisibility(View.VISIBLE);
            GlideWrapper.ImageRequest requestBg = new GlideWrapper.ImageRequest();
            requestBg.imageName = String.format(PrefManager.getInstance().getHomeImageUrl()+"py_card_bg_%s.png", card.getBrand().toLowerCase()+"_new");
            requestBg.imageUrl = String.format(PrefManager.getInstance().getHomeImageUrl()+"py_card_bg_%s.png", card.getBrand().toLowerCase()+"_new");
            requestBg.errorDrawable = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            requestBg.placeholder = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            requestBg.useEtagCache = false;
            // Only the background image gets RoundedCorners(40), which has Glide round its corners
            // by 40 pixels.
            requestBg.transformation = new RoundedCorners(40);
            requestBg.into(holder.ivCard);


            // The switch is made visible in every branch here. It ends up checked unless
            // enableLightningPayInNextPay is 0 and isLightningBlocked is nonzero. setChecked is
            // called only when the state differs, and no listener is attached yet, so nothing is
            // reported.
            if(lightningEnabled) {
                if (card.getEnableLightningPayInNextPay() == 1) {
                    holder.switchView.setVisibility(View.VISIBLE);
                    if (!holder.switchView.isChecked())
                        holder.switchView.setChecked(true);
                }
                else if (card.getEnableLightningPayInNextPay() == 0) {
                    if (card.getIsLightningBlocked() == 0) {
                        holder.switchView.setVisibility(View.VISIBLE);
                        if (!holder.switchView.isChecked())
                            holder.switchView.setChecked(true);
                    }
                    else{
                        holder.switchView.setVisibility(View.VISIBLE);
                        if (holder.switchView.isChecked())
                            holder.switchView.setChecked(false);
                    }
                }

                else {
                    holder.switchView.setVisibility(View.VISIBLE);
                    if (!holder.switchView.isChecked())
                        holder.switchView.setChecked(true);
                }
                holder.tvCardPayTerms.setVisibility(View.VISIBLE);
                holder.ivCardTerms.setVisibility(View.VISIBLE);
                // The terms text comes from the LIGHTNING_PAY_TERMS preference and is empty when
                // that preference is unset.
                holder.tvCardPayTerms.setText(PrefManager.getInstance().preferences.getString("LIGHTNING_PAY_TERMS", ""));
            }
            else{
                holder.lightningPayOption.setVisibility(View.GONE);
                holder.switchView.setVisibility(View.GONE);
                holder.tvCardPayTerms.setVisibility(View.GONE);
                holder.ivCardTerms.setVisibility(View.GONE);
            }
        } else {
            // With no brand, these views are hidden whatever lightningEnabled is.
            holder.ivCardLogo.setVisibility(View.GONE);
            holder.ivCard.setVisibility(View.GONE);
            holder.switchView.setVisibility(View.GONE);
            holder.tvCardPayTerms.setVisibility(View.GONE);
            holder.ivCardTerms.setVisibility(View.GONE);

        }

        holder.itemView.invalidate();

        // Attached only after all state is set, so only later user toggles reach
        // CardSwitchListener, which keeps the position captured at this bind.
        holder.switchView.setOnCheckedChangeListener(new CardSwitchListener(SaveCardsAdapter.this, position));


        // For a binPromotion deal, the text is always set to the deal's short description. The
        // badge becomes visible only when the card brand matches the deal's card type, ignoring
        // case; otherwise it stays hidden from the reset above.
        if(deal != null && deal.getCouponType() != null
       && deal.getCouponType().equalsIgnoreCase("binPromotion")) {

            if(deal.getCardType() != null && card.getBrand() != null &&
          card.getBrand().equalsIgnoreCase(deal.getCardType()))
            holder.tvBinDiscount.setVisibility(View.VISIBLE);

            holder.tvBinDiscount.setText(deal.getShortDesc());
        }

    }

    /**
     * Sets defaultValue to 1 on the card at position and to 0 on all others, so at most one card
     * is default, and an out-of-range position clears them all. It does not notify the adapter;
     * selectThisCard calls notifyDataSetChanged afterwards.
     */
    public void selectDefaultCard(int position) {
        for(int i = 0; i < cards.size(); i++){
          if(i == position)
              cards.get(i).setDefaultValue(1);
          else
              cards.get(i).setDefaultValue(0);
        }
    }

    private void selectCard(int position) {
        // Store the card, pick the saved payment method and clear the other payment options' defaults
        SavedCard selectedCard = cards.get(position);
        PaymentSelectionState paymentSelectionState = (PaymentSelectionState) this.selectionCallback;
        paymentSelectionState.selectedCard[0] = selectedCard;
        // Stops at the first available method whose id equals the stored selected payment method
        // id. With no match, selectedMethod keeps its earlier value and the pay button is left as
        // it was.
        for (int i = 0; ; i++) {
            PaymentOption paymentOption = paymentSelectionState.paymentOption;
            if (i >= paymentOption.getAvailableMethods().size())
                break;
            if (paymentOption.getAvailableMethods().get(i).getId() == PrefManager.getInstance().getSelectedPaymentMethodId()) {
                MethodsData methodsData = paymentOption.getAvailableMethods().get(i);
                paymentSelectionState.selectedMethod[0] = methodsData;
                paymentSelectionState.payButton.setEnabled(true);
                break;
            }
        }
        PaymentOptionAdapter paymentOptionAdapter = paymentSelectionState.paymentOptionAdapter[0];
        // When the state holds no PaymentOptionAdapter, only the card and method are recorded.
        // Otherwise every method's default flag is cleared and that list is redrawn.
        if (paymentOptionAdapter != null) {
            for (int i = 0; i < paymentOptionAdapter.methods.size(); i++)
                paymentOptionAdapter.methods.get(i).setDefaultValue(0);
            paymentOptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * As an inner class, it reads selectionCallback and calls selectDefaultCard and
     * notifyDataSetChanged on its adapter directly.
     */
    public class ViewHolder extends BaseViewHolder {

        /** A tap on the card makes it the only default card; binding it then selects it. */
        public void selectThisCard() {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is not tied to an adapter item, for example after
            // removal or while a layout is pending, so there is no card to select.
            if (position == RecyclerView.NO_POSITION) return;
            selectDefaultCard(position);
            // Rebinding every item is what runs selectCard for the new default and resets the
            // radio button and tick on the others.
            notifyDataSetChanged();
        }

        @BindView(R.id.container)
        ConstraintLayout container;
        @BindView(R.id.rb_card)
        AppCompatRadioButton rbCard;
        @BindView(R.id.iv_card_logo)
        ImageView ivCardLogo;
        @BindView(R.id.tv_card_bank_name)
        AppCompatTextView tvCardBankName;
        @BindView(R.id.tv_card_number)
        AppCompatTextView tvCardNumber;
        @BindView(R.id.iv_card)
        AppCompatImageView ivCard;
        @BindView(R.id.lottie_card_check)
        LottieAnimationView lottieCardCheck;
        @BindView(R.id.ll_lightning_pay_option)
        LinearLayout lightningPayOption;
        @BindView(R.id.switchview)
        SwitchCompat switchView;
        @BindView(R.id.tv_card_pay_terms)
        AppCompatTextView tvCardPayTerms;
        @BindView(R.id.iv_details)
        AppCompatImageView ivCardTerms;
        @BindView(R.id.tv_bin_discount)
        AppCompatTextView tvBinDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields. It must run before the listener and animation setup
            // below, which use them.
            ButterKnife.bind(this, itemView);
            // A debounced tap on the card image goes to ViewHolderClickAction along with this
            // holder.
            ivCard.setOnClickListener(new DebouncedClickListener(new ViewHolderClickAction(this, 1)));


            ivCardTerms.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(final View v){
                    // Dismisses the payment dialog. Then, if a sheet callback exists, it opens the
                    // FAQ entry whose id is in the LIGHTNING_PAY_FAQ_ID preference, or 4 when that
                    // preference is unset.
                    if(selectionCallback != null) {
                        PaymentSelectionState paymentSelectionState = (PaymentSelectionState) selectionCallback;
                        paymentSelectionState.dialog.dismiss();

                        if (paymentSelectionState.sheetCallback != null) {
                            // sheetCallback is cast to PaymentListener, and that listener's
                            // fragment supplies both the host and the preferences.
                            CheckOutFragment fragment = ((PaymentListener) paymentSelectionState.sheetCallback).fragment;
                            fragment.host.openFaq(fragment.viewModel.getRepository().getAppData().prefManager.preferences.getInt("LIGHTNING_PAY_FAQ_ID", 4));
                        }
                    }

                }
            });

            // The tick animation is read from a local JSON file named by the tickmark lottie
            // preference. When the read gives an empty string, setAnimationFromJson is skipped and
            // the view keeps whatever animation it already has.
            String jsonString = JsonLoader.readJson(CommonUtils.getFileName(PrefManager.getInstance().getTickmarkLottieName()), App.appContext);
            if (!isEmpty(jsonString)) {
                // Load failures of this animation go to LottieCancelListener.
                lottieCardCheck.setFailureListener(new LottieCancelListener(this));
                lottieCardCheck.setAnimationFromJson(jsonString, CommonUtils.getFileName(PrefManager.getInstance().getTickmarkLottieName()));
            }
        }


    }

    /**
     * Declares no methods. The adapter stores its PaymentSelectionState argument under this type
     * and casts it back when it needs the state's fields.
     */
    public interface SelectionCallback {
    }

}
