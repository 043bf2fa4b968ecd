/*
 * Binds a list of checkout payment methods into selectable rows, each with an icon, a name, an
 * optional offer and terms panel, and, for the pay-on-delivery-limit method, a cash-or-credit mode
 * picker. The constructor may make one method the sole default when a bin-promotion deal names its
 * id. onBindViewHolder then reads each method's default and active flags to decide which row shows
 * the animated tick and reports that method to the select listener. Selection and terms state live
 * on the shared MethodsData and PaymentModes objects, so selectCash, selectCredit,
 * setDefaultPaymentAt and toggleTerms change the model and rely on a later bind to redraw. A
 * verified phone number is required before the pay-on-delivery-limit row can be chosen.
 */
package com.sydevan.me.ui.feedback;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.PaymentListener;
import com.sydevan.me.util.CustomTypefaceSpan;
import com.sydevan.me.util.GlideWrapper;
import com.sydevan.me.util.PaymentMethodSelectListener;
import com.kfc.oman.R;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.PaymentModes;
import com.torlevex.api.model.promotions.Deal;

import java.util.Iterator;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.ActivityClickListener;
import app.core.data.util.tracking.analytics.CheckoutAction;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.PaymentOptionCheckListener;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.CreditModeCheckedListener;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.shared.common.core.support.util.ItemClickAction;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.JsonLoader;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ViewInflater;

public final class PaymentOptionAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept as is, not copied; default flags, terms-open flags and mode
     * defaults are written straight into these objects.
     */
    public final List<MethodsData> methods;
    /**
     * Read only during binding; false disables the pay-on-delivery-limit row and shows the verify
     * prompt in its place.
     */
    public final boolean isNumberVerified;
    /**
     * The constructor only accepts a PaymentMethodSelectListener, and both the bind code and the
     * verify click cast this field back to that type.
     */
    public final PaymentOptionListener listener;
    public Deal deal;
    /**
     * Index of the last row bound with the selected look; it stays -1 until such a row is bound,
     * and the shown code never resets it.
     */
    public int selectedPosition = -1;

    /**
     * Deal may be null. The list is raw-typed but is read as MethodsData, so it must hold only
     * those.
     */
    public PaymentOptionAdapter(List list, boolean numberVerified, Deal deal, PaymentMethodSelectListener paymentMethodSelectListener) {
        this.listener = paymentMethodSelectListener;
        this.methods = list;
        this.deal = deal;
        // Only a coupon whose type is "binPromotion", ignoring case, forces a default. The first
        // method whose id equals the deal's payment method becomes the only default: ids [5, 7, 9]
        // with payment method 7 give default flags [0, 1, 0]. If no id matches, the defaults sent
        // with the list stay.
        if (deal != null && this.deal.getCouponType() != null && this.deal.getCouponType().equalsIgnoreCase("binPromotion")) {
            for (int index = 0; index < this.methods.size(); index++) {
                if (this.methods.get(index).getId() != null && this.methods.get(index).getId().intValue() == this.deal.getPaymentMethod()) {
                    setDefaultPaymentAt(index);
                    break;
                }
            }
        }
        this.isNumberVerified = numberVerified;
    }

    /**
     * Handles the cash checkbox of a two-mode row. Checking it makes mode 0 the default and mode 1
     * not, mirrors that on both boxes and shows mode 0's short name. The list must hold at least
     * two PaymentModes.
     */
    public static void selectCash(List list, ViewHolder viewHolder, boolean checked) {
        if (checked) {
            ((PaymentModes) list.get(0)).setDefaultPayment(1);
            ((PaymentModes) list.get(1)).setDefaultPayment(0);
            viewHolder.cbCredit.setChecked(false);
            viewHolder.cbCash.setChecked(true);
            viewHolder.tvPaymentSelected.setText(CheckoutHelper.getShortPaymentMethod(((PaymentModes) list.get(0)).getName()));
            return;
        }
        // Unchecking cash while credit is not the default re-checks cash, so one of the two boxes
        // stays ticked; when credit is already the default, cash stays unchecked.
        if (((PaymentModes) list.get(1)).getDefaultPayment() == 0) {
            viewHolder.cbCash.setChecked(true);
        }
    }

    /**
     * Mirror of selectCash for the credit box at index 1. Unchecking credit while cash is not the
     * default re-checks credit.
     */
    public static void selectCredit(List list, ViewHolder viewHolder, boolean checked) {
        if (checked) {
            ((PaymentModes) list.get(0)).setDefaultPayment(0);
            ((PaymentModes) list.get(1)).setDefaultPayment(1);
            viewHolder.cbCredit.setChecked(true);
            viewHolder.cbCash.setChecked(false);
            viewHolder.tvPaymentSelected.setText(CheckoutHelper.getShortPaymentMethod(((PaymentModes) list.get(1)).getName()));
            return;
        }
        if (((PaymentModes) list.get(0)).getDefaultPayment() == 0) {
            viewHolder.cbCredit.setChecked(true);
        }
    }

    @Override
    public final int getItemCount() {
        return this.methods.size();
    }

    /**
     * Sets the row's selection look, icon, offer text and availability from the method at this
     * position. Holders are recycled, so each path sets visibility, check state, alpha and
     * background explicitly. A row bound with the selected look calls the select listener on every
     * bind, including rebinds after notifyItemChanged.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentOptionAdapter paymentOptionAdapter;
        ViewHolder viewHolder = (ViewHolder) holder;
        // Re-enabled on every bind because the unverified and all-modes-inactive paths below
        // disable the recycled row.
        viewHolder.itemView.setEnabled(true);
        MethodsData methodsData = this.methods.get(position);
        // With no translation the text view keeps what it showed before, which for a recycled
        // holder is another row's name.
        if (CheckoutHelper.translatePaymentMethod(methodsData.getName()) != null) {
            viewHolder.tvName.setText(CheckoutHelper.translatePaymentMethod(methodsData.getName()));
        }
        Localizer.Companion localizerFactory = Localizer.Companion;
        // Only a method that is both default and active (each flag equal to 1) can take the tick.
        // getDefaultValue is unboxed here, so it must not be null.
        if (methodsData.getDefaultValue().intValue() == 1 && methodsData.getActive() == 1) {
            paymentOptionAdapter = this;
            // A cash-on-delivery id, a missing id, or the pay-on-delivery-limit method on an
            // unverified number or without an active mode is never shown as preselected: the plain
            // radio button appears unchecked even when the method is the default.
            if (methodsData.getId() == null || methodsData.getId().equals(PrefManager.getInstance().getCashOnDelivery()) || (this.methods.get(position).getId().equals(PrefManager.getInstance().getPayOnDeliveryLimit()) && (!paymentOptionAdapter.isNumberVerified || hasNoActiveMode(methodsData)))) {
                viewHolder.rbPayment.setVisibility(View.VISIBLE);
                viewHolder.rbPayment.setChecked(false);
                viewHolder.lottieCheckbox.setVisibility(View.GONE);
            } else {
                // Selected look: the radio gives way to the Lottie tick, restarted from progress 0
                // so each bind replays it, and the listener is told this method is chosen.
                viewHolder.rbPayment.setVisibility(View.GONE);
                viewHolder.rbPayment.setChecked(true);
                viewHolder.lottieCheckbox.setVisibility(View.VISIBLE);
                viewHolder.lottieCheckbox.setProgress(0.0f);
                viewHolder.lottieCheckbox.playAnimation();
                paymentOptionAdapter.selectedPosition = position;
                MethodsData data = paymentOptionAdapter.methods.get(position);
                ((PaymentMethodSelectListener) paymentOptionAdapter.listener).onPaymentMethodSelected(data);
                viewHolder.clPaymentContainer.setBackground(localizerFactory.getInstance(App.appContext).getDrawable(R.drawable.bg_payment_selected));
            }
        } else {
            // A method that is not both default and active gets a plain unchecked radio, no tick
            // and the unselected background.
            viewHolder.rbPayment.setChecked(false);
            viewHolder.rbPayment.setVisibility(View.VISIBLE);
            viewHolder.lottieCheckbox.setVisibility(View.GONE);
            viewHolder.clPaymentContainer.setBackground(localizerFactory.getInstance(App.appContext).getDrawable(R.drawable.bg_payment_options));
            paymentOptionAdapter = this;
        }
        // The icon URL is the home image base plus py_method_<lower-case name>.png, so a method
        // named Card gives base + py_method_card.png; the same string serves as the image name.
        // ETag caching is off, and the placeholder also serves as the error image.
        if (!CartTextFormatter.isEmpty(methodsData.getName())) {
            GlideWrapper.ImageRequest imageRequest = new GlideWrapper.ImageRequest();
            AppCompatImageView appCompatImageView = viewHolder.ivImage;
            imageRequest.imageName = String.format(PrefManager.getInstance().getHomeImageUrl() + "py_method_%s.png", methodsData.getName().toLowerCase());
            imageRequest.imageUrl = String.format(PrefManager.getInstance().getHomeImageUrl() + "py_method_%s.png", methodsData.getName().toLowerCase());
            imageRequest.errorDrawable = localizerFactory.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            imageRequest.placeholder = localizerFactory.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            imageRequest.useEtagCache = false;
            imageRequest.into(viewHolder.ivImage);
        }
        // The open flag is flipped by ViewHolder.toggleTerms; the no-offer paths below hide the
        // panel again whatever the flag says.
        if (this.methods.get(position).isTermsOpen()) {
            viewHolder.llTc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llTc.setVisibility(View.GONE);
        }
        // Active methods get full opacity, undoing the 0.4 dimming that a recycled holder may
        // carry from an inactive or all-modes-inactive row.
        if (methodsData.getActive() == 1) {
            viewHolder.tvName.setAlpha(1.0f);
            viewHolder.tvPaymentDown.setAlpha(1.0f);
            viewHolder.ivImage.setAlpha(1.0f);
            viewHolder.tvPaymentDown.setVisibility(View.GONE);
            if (!CartTextFormatter.isEmpty(methodsData.getOffer())) {
                viewHolder.clDiscount.setVisibility(View.VISIBLE);
                viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                if (!CartTextFormatter.isEmpty(methodsData.getOffer())) {
                    // Without terms the text is the offer alone, and the bold span starts and ends
                    // at the offer's length, so it covers no characters.
                    if (CartTextFormatter.isEmpty(methodsData.getTerms())) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(methodsData.getOffer());
                        spannableStringBuilder.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(viewHolder.tvDiscount.getContext(), R.font.rubik_bold)), methodsData.getOffer().length(), spannableStringBuilder.length(), 34);
                        viewHolder.tvDiscount.setText(spannableStringBuilder);
                    } else {
                        // With terms, six spaces and the localized terms label are appended, and
                        // both spans run from the end of the offer to the end of the text, so only
                        // the gap and the label are bold and coloured: for a 7-character offer
                        // they cover index 7 onward. Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE and 33 is
                        // SPAN_EXCLUSIVE_EXCLUSIVE.
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(methodsData.getOffer());
                        spannableStringBuilder2.append((CharSequence) "      ".concat(localizerFactory.getInstance(App.appContext).getString(R.string.payment_t_c)));
                        spannableStringBuilder2.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(viewHolder.tvDiscount.getContext(), R.font.rubik_bold)), methodsData.getOffer().length(), spannableStringBuilder2.length(), 34);
                        spannableStringBuilder2.setSpan(new ForegroundColorSpan(localizerFactory.getInstance(App.appContext).getColor(R.color.colorTermsText)), methodsData.getOffer().length(), spannableStringBuilder2.length(), 33);
                        viewHolder.tvDiscount.setText(spannableStringBuilder2);
                    }
                }
                // The separate terms link stays hidden either way; the terms text goes into the
                // detail view inside the panel that toggleTerms opens.
                if (!CartTextFormatter.isEmpty(methodsData.getTerms())) {
                    viewHolder.tvTc.setVisibility(View.GONE);
                    viewHolder.tvTcDetail.setText(methodsData.getTerms());
                } else {
                    viewHolder.tvTc.setVisibility(View.GONE);
                }
            } else {
                // With no offer, the discount and terms panel are hidden even if the method's
                // terms flag is open.
                viewHolder.tvDiscount.setVisibility(View.GONE);
                viewHolder.tvTc.setVisibility(View.GONE);
                viewHolder.llTc.setVisibility(View.GONE);
            }
            // The pay-on-delivery-limit method is matched against an id stored in preferences.
            // equals is called on the method's id, so that id must not be null here.
            if (this.methods.get(position).getId().equals(PrefManager.getInstance().getPayOnDeliveryLimit())) {
                if (paymentOptionAdapter.isNumberVerified) {
                    viewHolder.tvVerify.setVisibility(View.GONE);
                    viewHolder.tvPaymentDown.setVisibility(View.GONE);
                    // The down message is cleared and hidden so a recycled row does not keep the
                    // verify prompt.
                    viewHolder.tvPaymentDown.setText((CharSequence) null);
                    viewHolder.rbPayment.setEnabled(true);
                    // For the default method the radio is hidden because the tick animation stands
                    // in for it.
                    viewHolder.rbPayment.setVisibility(methodsData.getDefaultValue().intValue() == 1 ? View.GONE : View.VISIBLE);
                    AppCompatTextView appCompatTextView = viewHolder.tvPaymentDown;
                    BundleFactory.setTextColorFromResource(localizerFactory, App.appContext, R.color.red, appCompatTextView);
                    // The mode picker appears only for the default method with at least one mode;
                    // otherwise the else branch below collapses it.
                    if (this.methods.get(position).getPaymentModes() != null && this.methods.get(position).getPaymentModes().size() > 0 && methodsData.getDefaultValue().intValue() == 1) {
                        List<PaymentModes> paymentModes = this.methods.get(position).getPaymentModes();
                        viewHolder.tvPaymentSelected.setVisibility(View.VISIBLE);
                        // A single mode needs no choice: the picker is hidden and that mode's
                        // short name is shown, but only if the mode is active.
                        if (paymentModes.size() == 1) {
                            if (paymentModes.get(0).getActive() == 1) {
                                viewHolder.clPaymentModeContainer.setVisibility(View.GONE);
                                viewHolder.tvPaymentSelected.setVisibility(View.VISIBLE);
                                viewHolder.tvPaymentSelected.setText(CheckoutHelper.getShortPaymentMethod(paymentModes.get(0).getName()));
                            }
                        } else {
                            // With two or more modes, only index 0 (cash box) and index 1 (credit
                            // box) are shown; any further modes are ignored.
                            viewHolder.clPaymentModeContainer.setVisibility(View.VISIBLE);
                            viewHolder.tvCbCash.setText(CheckoutHelper.getShortPaymentMethod(paymentModes.get(0).getName()));
                            viewHolder.tvCbCredit.setText(CheckoutHelper.getShortPaymentMethod(paymentModes.get(1).getName()));
                            viewHolder.tvCcodWarning.setVisibility(View.VISIBLE);
                            TextView textView = viewHolder.tvCcodWarning;
                            PrefManager prefManager = PrefManager.getInstance();
                            String s = localizerFactory.getInstance(App.appContext).getString(R.string.payment_warning_warning);
                            // The warning comes from the PAYMENT_METHOD_CHANGE_WARNING preference,
                            // falling back to the localized payment_warning_warning string.
                            textView.setText(prefManager.preferences.getString("PAYMENT_METHOD_CHANGE_WARNING", s));
                            // An active cash mode is enabled, ticked if it is the default, and
                            // given its tap listeners. An inactive one is disabled and greyed, and
                            // its error view shows the not-available text. Both error views
                            // receive that text, but only the inactive side's view is made
                            // visible.
                            if (paymentModes.get(0).getActive() == 1) {
                                viewHolder.cbCash.setEnabled(true);
                                if (paymentModes.get(0).getDefaultPayment() == 1) {
                                    viewHolder.cbCash.setChecked(true);
                                    viewHolder.tvPaymentSelected.setText(CheckoutHelper.getShortPaymentMethod(paymentModes.get(0).getName()));
                                }
                                // The container, the label and the checkbox are wired only in this
                                // active branch.
                                viewHolder.consCash.setOnClickListener(new VoucherViewMoreListener(this, 0, paymentModes, viewHolder));
                                viewHolder.tvCbCash.setOnClickListener(new VoucherApplyListener(this, 0, paymentModes, viewHolder));
                                viewHolder.cbCash.setOnCheckedChangeListener(new PaymentOptionCheckListener(this, paymentModes, viewHolder));
                            } else {
                                viewHolder.cbCash.setEnabled(false);
                                viewHolder.tvCashError.setVisibility(View.VISIBLE);
                                viewHolder.tvCashError.setText(PrefManager.getInstance().getPaymentNotAvailableText());
                                viewHolder.tvCreditError.setText(PrefManager.getInstance().getPaymentNotAvailableText());
                                AppCompatTextView appCompatTextView2 = viewHolder.tvCbCash;
                                BundleFactory.setTextColorFromResource(localizerFactory, App.appContext, R.color.colorPaymentModeDisabled, appCompatTextView2);
                            }
                            if (paymentModes.get(1).getActive() == 1) {
                                viewHolder.cbCredit.setEnabled(true);
                                if (paymentModes.get(1).getDefaultPayment() == 1) {
                                    viewHolder.cbCredit.setChecked(true);
                                    viewHolder.tvPaymentSelected.setText(CheckoutHelper.getShortPaymentMethod(paymentModes.get(1).getName()));
                                } else if (paymentModes.get(0).getActive() == 0 && paymentModes.get(0).getDefaultPayment() == 0) {
                                    viewHolder.cbCredit.setChecked(true);
                                    viewHolder.tvPaymentSelected.setText(CheckoutHelper.getShortPaymentMethod(paymentModes.get(1).getName()));
                                }
                                viewHolder.consCredit.setOnClickListener(new ClickDispatcher(this, 0, paymentModes, viewHolder));
                                viewHolder.consCredit.setOnClickListener(new OfferAppliedApplyListener(this, 0, paymentModes, viewHolder));
                                viewHolder.cbCredit.setOnCheckedChangeListener(new CreditModeCheckedListener(this, paymentModes, viewHolder));
                            } else {
                                viewHolder.cbCredit.setEnabled(false);
                                viewHolder.tvCreditError.setVisibility(View.VISIBLE);
                                viewHolder.tvCashError.setText(PrefManager.getInstance().getPaymentNotAvailableText());
                                viewHolder.tvCreditError.setText(PrefManager.getInstance().getPaymentNotAvailableText());
                                AppCompatTextView appCompatTextView3 = viewHolder.tvCbCredit;
                                BundleFactory.setTextColorFromResource(localizerFactory, App.appContext, R.color.colorPaymentModeDisabled, appCompatTextView3);
                            }
                        }
                    } else {
                        // Not the default, or no modes: collapse the picker and the selected-mode
                        // label, and use the unselected background.
                        viewHolder.clPaymentModeContainer.setVisibility(View.GONE);
                        viewHolder.clPaymentContainer.setBackground(localizerFactory.getInstance(App.appContext).getDrawable(R.drawable.bg_payment_options));
                        viewHolder.tvPaymentSelected.setVisibility(View.GONE);
                    }
                } else {
                    // Unverified number: the row is disabled, with no radio or tick, and shows the
                    // verify prompt in the verify colour. The tvVerify click listener set in the
                    // ViewHolder constructor handles the next step.
                    viewHolder.tvVerify.setVisibility(View.VISIBLE);
                    viewHolder.tvPaymentDown.setVisibility(View.VISIBLE);
                    AppCompatTextView appCompatTextView4 = viewHolder.tvPaymentDown;
                    EditTextUtils.setLocalizedText(localizerFactory, App.appContext, R.string.please_verify_number, appCompatTextView4);
                    viewHolder.rbPayment.setEnabled(false);
                    viewHolder.rbPayment.setVisibility(View.GONE);
                    viewHolder.lottieCheckbox.setVisibility(View.GONE);
                    viewHolder.itemView.setEnabled(false);
                    AppCompatTextView appCompatTextView5 = viewHolder.tvPaymentDown;
                    BundleFactory.setTextColorFromResource(localizerFactory, App.appContext, R.color.colorVerifyNumber, appCompatTextView5);
                    viewHolder.clPaymentContainer.setBackground(localizerFactory.getInstance(App.appContext).getDrawable(R.drawable.bg_payment_options));
                    viewHolder.clPaymentModeContainer.setVisibility(View.GONE);
                }
                // A present mode list without any active mode disables the whole option
                boolean allModesInactive = methodsData.getPaymentModes() != null;
                // The flag starts true only for a non-null list and turns false at the first
                // active mode, matching hasNoActiveMode: an empty list counts as all inactive, and
                // a null list does not.
                if (allModesInactive) {
                    Iterator<PaymentModes> it = methodsData.getPaymentModes().iterator();
                    while (it.hasNext()) {
                        if (it.next().getActive() == 1) {
                            allModesInactive = false;
                            break;
                        }
                    }
                }
                // Such a row never got the tick, because the preselection check already excluded
                // it; here it is dimmed to 0.4, disabled, and its selected-mode label is hidden.
                if (allModesInactive) {
                    viewHolder.tvName.setAlpha(0.4f);
                    viewHolder.tvPaymentDown.setAlpha(0.4f);
                    viewHolder.ivImage.setAlpha(0.4f);
                    viewHolder.rbPayment.setChecked(false);
                    viewHolder.rbPayment.setVisibility(View.VISIBLE);
                    viewHolder.lottieCheckbox.setVisibility(View.GONE);
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.tvPaymentSelected.setVisibility(View.GONE);
                    viewHolder.clPaymentContainer.setBackground(localizerFactory.getInstance(App.appContext).getDrawable(R.drawable.bg_payment_options));
                }
            } else {
                // Other methods never show the verify link; it is hidden here because holders are
                // shared between rows.
                viewHolder.tvVerify.setVisibility(View.GONE);
            }
            // Active rows end here, so the lines below run only for inactive methods.
            return;
        }
        // Inactive method: the offer and terms are hidden and the row is dimmed to 0.4 opacity,
        // but it stays enabled. tvPaymentDown is shown with whatever text the view already holds.
        viewHolder.tvDiscount.setVisibility(View.GONE);
        viewHolder.tvTc.setVisibility(View.GONE);
        viewHolder.llTc.setVisibility(View.GONE);
        viewHolder.clDiscount.setVisibility(View.GONE);
        viewHolder.tvPaymentDown.setVisibility(View.VISIBLE);
        viewHolder.tvName.setAlpha(0.4f);
        viewHolder.tvPaymentDown.setAlpha(0.4f);
        viewHolder.ivImage.setAlpha(0.4f);
    }

    /**
     * Every row inflates item_payment_option whatever the view type, with attachToRoot false
     * because RecyclerView attaches the view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_payment_option, viewGroup, false));
    }

    /**
     * Makes position the only default: 3 methods with position 1 give flags [0, 1, 0], and a
     * position outside the list clears every flag. It changes only the model and does not notify
     * the adapter, so rows already drawn redraw only after a notify call.
     */
    public final void setDefaultPaymentAt(int position) {
        int index = 0;
        while (index < this.methods.size()) {
            if (index == position) {
                this.methods.get(index).setDefaultValue(1);
            } else {
                this.methods.get(index).setDefaultValue(0);
            }
            index++;
        }
    }

    /**
     * True only when a mode list exists and none of its modes is active; null gives false and an
     * empty list gives true. The preselection check uses it so that such a pay-on-delivery-limit
     * method never shows the tick.
     */
    private static boolean hasNoActiveMode(MethodsData data) {
        if (data.getPaymentModes() == null) {
            return false;
        }
        for (PaymentModes mode : data.getPaymentModes()) {
            if (mode.getActive() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the method that a bind marks as selected.
     */
    public interface PaymentOptionListener {
        void onPaymentMethodSelected(MethodsData method);
    }

    /**
     * Row holder. As an inner class it reaches the adapter's methods list and notify calls
     * directly.
     */
    public class ViewHolder extends BaseViewHolder {
        public static final int UNSET = 0;
        /** The adapter of this row, as the row's click handling reads it. */
        public final PaymentOptionAdapter outer = PaymentOptionAdapter.this;
        /**
         * These fields are filled by ButterKnife.bind in the constructor and are null until it
         * runs.
         */
        @BindView(R.id.cb_cash)
        AppCompatCheckBox cbCash;
        @BindView(R.id.cb_credit)
        AppCompatCheckBox cbCredit;
        @BindView(R.id.ll_discount)
        LinearLayout clDiscount;
        @BindView(R.id.cl_payment_container)
        ConstraintLayout clPaymentContainer;
        @BindView(R.id.cl_payment_mode_container)
        ConstraintLayout clPaymentModeContainer;
        @BindView(R.id.cons_cash)
        ConstraintLayout consCash;
        @BindView(R.id.cons_credit)
        ConstraintLayout consCredit;
        @BindView(R.id.iv_image)
        AppCompatImageView ivImage;
        @BindView(R.id.ll_payment_container)
        LinearLayout llPaymentContainer;
        @BindView(R.id.ll_tc)
        LinearLayout llTc;
        @BindView(R.id.lottie_checkbox)
        LottieAnimationView lottieCheckbox;
        @BindView(R.id.rb_payment)
        RadioButton rbPayment;
        @BindView(R.id.tv_cash_error)
        AppCompatTextView tvCashError;
        @BindView(R.id.tv_cb_cash)
        AppCompatTextView tvCbCash;
        @BindView(R.id.tv_cb_credit)
        AppCompatTextView tvCbCredit;
        @BindView(R.id.tv_ccod_warning)
        AppCompatTextView tvCcodWarning;
        @BindView(R.id.tv_credit_error)
        AppCompatTextView tvCreditError;
        @BindView(R.id.tv_discount)
        AppCompatTextView tvDiscount;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_payment_down)
        AppCompatTextView tvPaymentDown;
        @BindView(R.id.tv_pay_mode_selected)
        AppCompatTextView tvPaymentSelected;
        @BindView(R.id.tv_tc)
        AppCompatTextView tvTc;
        @BindView(R.id.tv_tc_detail)
        AppCompatTextView tvTcDetail;
        @BindView(R.id.tv_verify)
        AppCompatTextView tvVerify;
        @BindView(R.id.v_ccod)
        View vCcod;

        /** The offer text opens or closes the method's terms. */
        public void toggleTerms() {
            // The position is read at click time. NO_POSITION, returned while the holder is not
            // laid out for an item, is ignored so that no wrong row is toggled.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            methods.get(position).setTermsOpen(!methods.get(position).isTermsOpen());
            // Rebinding the row shows or hides llTc from the flipped flag.
            notifyItemChanged(position);
        }

        public ViewHolder(View view) {
            super(view);
            // Must run before any field use below, since the annotated views are null until bound.
            ButterKnife.bind(this, view);
            // Whole-row taps go through a debounced wrapper around an ItemClickAction holding this
            // holder.
            view.setOnClickListener(new DebouncedClickListener(new ItemClickAction(this, 1)));
            // The tick animation is read from a file named in preferences once per holder, not on
            // each bind. The file name is also passed as Lottie's cache key, and the failure
            // listener is set before loading.
            String s = JsonLoader.readJson(CommonUtils.getFileName(PrefManager.getInstance().getTickmarkLottieName()), App.appContext);
            if (!CartTextFormatter.isEmpty(s)) {
                this.lottieCheckbox.setFailureListener(new ActivityEventListener(this, 0));
                this.lottieCheckbox.setAnimationFromJson(s, CommonUtils.getFileName(PrefManager.getInstance().getTickmarkLottieName()));
            }
            this.tvDiscount.setOnClickListener(new ActivityClickListener(this, 1));
            // Verify link: it builds a CheckoutAction with code 3, the checkout callback and
            // "COD", asks the callback's fragment to show an info dialog with it, then dismisses
            // the select listener's dialog.
            this.tvVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PaymentMethodSelectListener selectListener = (PaymentMethodSelectListener) PaymentOptionAdapter.this.listener;
                    PaymentListener paymentListener = selectListener.checkoutCallback;
                    CheckoutAction ap = new CheckoutAction(3, paymentListener, "COD");
                    int errorCode = CheckOutFragment.ADVANCE_SLOT_ERROR_CODE;
                    paymentListener.fragment.showInfoDialog(ap);
                    selectListener.dialog.dismiss();
                }
            });
        }
    }
}
