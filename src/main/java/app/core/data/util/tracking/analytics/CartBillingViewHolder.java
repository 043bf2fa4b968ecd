/*
 * Renders a cart's billing breakdown into the holder's LinearLayout, inflating one row per Amount
 * in the order the billing lists them. A row's label is its amount type, replaced by the country's
 * cart amount map where that map has an entry, and its value is the formatted amount followed by
 * the currency preference. TOTAL rows use a separate layout that can carry a VAT line.
 * EXCLUSIVE_TAX, SHIPPING and SMALL_ORDER_FEE rows, and rows with popup details, get an info icon
 * with its own click listener. logAmount sends one formatted amount to FirebaseEventTracker.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.feedback.OfferAppliedApplyListener;
import com.sydevan.me.ui.home.menu.cart.CartAdapter;
import com.kfc.oman.R;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.cart.CartBilling;

import java.util.HashMap;
import java.util.Locale;

public final class CartBillingViewHolder extends RecyclerView.ViewHolder {
    public static final int ID = 0;
    /**
     * Cast to CartAdapter when the VAT line is hidden, so the listener passed in must be a
     * CartAdapter for that path.
     */
    public final CartBillingActions listener;
    /**
     * Set only when a SUB_TOTAL amount is bound and never reset by bindBilling, so a billing
     * without SUB_TOTAL leaves the value from an earlier bind.
     */
    public float subTotal = 0f;

    public interface CartBillingActions {
    }

    public CartBillingViewHolder(View view, CartBillingActions listener) {
        super(view);
        AppComponent.getInstance().currencyHelper.getClass();
        CurrencyHelper.getPreferenceValue();
        this.listener = listener;
    }

    /**
     * Builds every row again on each call, so a recycled holder shows only the billing it was last
     * bound to.
     */
    public final void bindBilling(CartBilling billing) {
        // Clearing old rows first stops a rebind from stacking new rows under the previous ones.
        if (((LinearLayout) this.itemView).getChildCount() > 0) {
            ((LinearLayout) this.itemView).removeAllViews();
        }
        // A billing with no amounts hides the whole block; otherwise it is shown even if no rows
        // get added below.
        this.itemView.setVisibility(billing.getBillingAmounts().size() == 0 ? View.GONE : View.VISIBLE);
        // Without country constants or their amount map, no rows are inflated, and the container
        // stays empty after the clear above.
        if (CheckoutHelper.getCountryConstants() != null && CheckoutHelper.getCountryConstants().getCartAmountHashmap() != null) {
            HashMap<String, String> amountHashMap = CheckoutHelper.getCountryConstants().getCartAmountHashmap();
            for (Amount amount : billing.getBillingAmounts()) {
                TextView strikeOutAmountTV = null;
                ConstraintLayout amountLayout = null;

                final Localizer.Companion resourceHelper = Localizer.Companion;
                View view2;

                if (amount.getType().equalsIgnoreCase("TOTAL")) {
                    view2 = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.layout_single_item_cart_billing_total, (LinearLayout) this.itemView, false);
                    AppCompatTextView vatInfo = view2.findViewById(R.id.tv_vat_info);
                    // The VAT line needs both the preference flag set to 1 and a VAT object on the
                    // billing; otherwise the line is hidden and the adapter is told to hide its
                    // saved label.
                    if (PrefManager.getInstance().getVatInfoFlag() == 1 && billing.getVat() != null) {
                        vatInfo.setVisibility(View.VISIBLE);
                        String str = resourceHelper.getInstance(App.appContext).getString(R.string.vat_format);
                        // Three arguments fill vat_format in order: the VAT type label (mapped
                        // where the map has it), the formatted VAT amount and the currency
                        // preference.
                        Object[] objArr = new Object[3];
                        String type = billing.getVat().getType();
                        if (amountHashMap != null) {
                            String username = amountHashMap.get(type);
                            if (username != null) {
                                type = username;
                            }
                        }
                        objArr[0] = type;
                        objArr[1] = CartTextFormatter.formatDecimal(billing.getVat().getAmount());
                        AppComponent.getInstance().currencyHelper.getClass();
                        objArr[2] = CurrencyHelper.getPreferenceValue();
                        vatInfo.setText(String.format(str, objArr));
                    } else {
                        vatInfo.setVisibility(View.GONE);
                        ((CartAdapter) this.listener).hideSavedLabel();
                    }
                } else {
                    // Only non-total rows have the strike-price views, so amountLayout and
                    // strikeOutAmountTV stay null for TOTAL rows.
                    view2 = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.layout_single_item_cart_billing, (LinearLayout) this.itemView, false);
                    amountLayout = view2.findViewById(R.id.rl_strike_price);
                    strikeOutAmountTV = view2.findViewById(R.id.tv_strike_amount);
                }
                TextView info = (TextView) view2.findViewById(R.id.tv_item_info);
                TextView amountView = (TextView) view2.findViewById(R.id.tv_item_amount);
                // The tax breakdown icon appears only when the exclusive tax has at least one
                // sub-tax; an empty or null list leaves the row without it.
                if (amount.getType().equalsIgnoreCase("EXCLUSIVE_TAX") && amount.getSubTaxList() != null && amount.getSubTaxList().size() > 0) {
                    AppCompatImageView icTaxInfo = (AppCompatImageView) view2.findViewById(R.id.ic_tax_info);
                    icTaxInfo.setVisibility(View.VISIBLE);
                    icTaxInfo.setOnClickListener(new TaxInfoClickListener(this, amount, info, amountHashMap));
                } else if (amount.getType().equalsIgnoreCase("SHIPPING")) {
                    if (amountLayout != null && strikeOutAmountTV != null) {
                        // A struck-out price appears only when the charged amount is lower, e.g.
                        // amount 0.5 with strike-out 1.0 shows 1.0 and the currency struck out,
                        // while 1.0 and 1.0 hide it.
                        if (amount.getAmount() < amount.getStrikeOutAmount()) {
                            amountLayout.setVisibility(View.VISIBLE);
                            AppComponent.getInstance().currencyHelper.getClass();
                            strikeOutAmountTV.setText(String.format("%s %s", CartTextFormatter.formatDecimal(amount.getStrikeOutAmount()), CurrencyHelper.getPreferenceValue()));
                        } else {
                            amountLayout.setVisibility(View.GONE);
                        }
                    } else if (amountLayout != null) {
                        amountLayout.setVisibility(View.GONE);
                    }

                    AppCompatImageView icTaxInfo = (AppCompatImageView) view2.findViewById(R.id.ic_tax_info);
                    // The shipping info icon is controlled by a preference, unlike the tax and
                    // small-order icons.
                    if (PrefManager.getInstance().isShippingInfoEnabled()) {
                        icTaxInfo.setVisibility(View.VISIBLE);
                        final OfferAppliedApplyListener applySuccessToastHandler = new OfferAppliedApplyListener(this, 1, amount, info);
                        icTaxInfo.setOnClickListener(applySuccessToastHandler);
                    } else {
                        icTaxInfo.setVisibility(View.GONE);
                    }
                } else if (amount.getType().equalsIgnoreCase("SMALL_ORDER_FEE")) {
                    AppCompatImageView icTaxInfo = (AppCompatImageView) view2.findViewById(R.id.ic_tax_info);
                    icTaxInfo.setVisibility(View.VISIBLE);
                    icTaxInfo.setOnClickListener(new SmallOrderFeeInfoClickListener(this, 0, amount, icTaxInfo));
                } else if (amount.getType().equalsIgnoreCase("SUB_TOTAL")) {
                    // Only SUB_TOTAL updates the field; its row is still rendered like any other
                    // amount.
                    this.subTotal = amount.getAmount();
                }

                // Falls back to the raw server type when the map has no entry for it, so an
                // unmapped type appears as-is.
                String type = amount.getType();
                if (amountHashMap != null) {
                    String type2 = amountHashMap.get(type);
                    if (type2 != null) {
                        type = type2;
                    }
                }
                info.setText(type);
                AppComponent.getInstance().currencyHelper.getClass();
                // The format receives an empty sign prefix, the formatted amount and the currency;
                // subtract rows overwrite this text just below.
                amountView.setText(String.format(Locale.ENGLISH, amountView.getContext().getString(R.string.format_product_price), "", CartTextFormatter.formatDecimal(amount.getAmount()), CurrencyHelper.getPreferenceValue()));

                // Deductions such as coupons get a "- " prefix and the coupon colour; other
                // actions keep the default text colour.
                if (amount.getAction().equalsIgnoreCase("subtract")) {
                    AppComponent.getInstance().currencyHelper.getClass();
                    amountView.setText(String.format(Locale.ENGLISH, amountView.getContext().getString(R.string.format_product_price), "- ", CartTextFormatter.formatDecimal(amount.getAmount()), CurrencyHelper.getPreferenceValue()));
                    amountView.setTextColor(resourceHelper.getInstance(App.appContext).getColor(R.color.cart_coupon_apply));
                }
                // The three special types already own the info icon, so the generic popup is kept
                // off them to avoid replacing their click listeners.
                boolean showAmountInfoPopUp = ((!amount.getType().equalsIgnoreCase("EXCLUSIVE_TAX") && !amount.getType().equalsIgnoreCase("SHIPPING")) && !amount.getType().equalsIgnoreCase("SMALL_ORDER_FEE"));
                if (amount.getAmountInfoPopUpDetail() != null && showAmountInfoPopUp) {
                    AppCompatImageView icInfo = (AppCompatImageView) view2.findViewById(R.id.ic_tax_info);
                    icInfo.setVisibility(View.VISIBLE);
                    icInfo.setOnClickListener(new AmountInfoClickListener(this, 0, amount, icInfo));
                }
                ((LinearLayout) this.itemView).addView(view2);
            }
        }
    }

    /**
     * Does nothing for a null amount; otherwise logs a CartScreen event with the amount type and
     * the amount formatted the same way as the rows.
     */
    public final void logAmount(Amount amount) {
        if (amount != null) {
            AppComponent.getInstance().currencyHelper.getClass();
            String valueOf = String.format(Locale.ENGLISH, this.itemView.getContext().getString(R.string.format_product_price), "", CartTextFormatter.formatDecimal(amount.getAmount()), CurrencyHelper.getPreferenceValue());
            String type = amount.getType();
            amount.getAmount();
            FirebaseEventTracker.trackEvent("CartScreen", type, valueOf);
        }
    }
}
