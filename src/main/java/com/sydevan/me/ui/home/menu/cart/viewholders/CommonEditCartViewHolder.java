/*
 * Shows one editable cart row: it fills the views from a CartTable record, covering price,
 * description, details panel, badges and limited-offer countdown, and passes user actions to the
 * listener given at construction. The constructor binds the views and wires click and quantity
 * handlers once per holder, and bind() is then called for each row it shows. bind() either does a
 * full refresh or, when the adapter sends a payload, applies only the partial updates named by the
 * codes in that payload's list. updatePrice() reads the cartTable field that bind() stores, so it
 * must not run before the first bind.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.CartStepperView;
import com.sydevan.me.ui.home.menu.cart.EditCartAdapter;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.ErrorConsumer;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartEventHandler;
import app.core.data.util.tracking.analytics.DetailsClickListener;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CartRowClickListener;
import app.core.data.util.tracking.analytics.SessionTimer;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CurrencyHelper;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import app.core.data.util.tracking.analytics.AnalyticsSession;
import app.core.data.util.tracking.analytics.EditTextUtils;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.ClickListener;
import app.core.data.util.tracking.analytics.UpgradeClickListener;
import app.core.data.util.tracking.analytics.Localizer;

public class CommonEditCartViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Declared as an empty interface, so every real call goes through a cast to
     * CartMenuItemViewHolder.CartItemListener or EditCartAdapter; the object passed in must be of
     * those types or the cast throws ClassCastException.
     */
    public final CartActionListener listener;
    /**
     * The item last bound to this holder; updatePrice() and the handlers built with this holder
     * read it, so it must be set before any of them run.
     */
    public CartTable cartTable;
    @BindView(R.id.iv_product_image)
    AppCompatImageView ivProductImage;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.tv_selected_bev)
    AppCompatTextView tvSelectedBev;
    @BindView(R.id.tv_add_ons)
    AppCompatTextView tvAddOns;
    @BindView(R.id.tv_latest_price)
    AppCompatTextView tvLatestPrice;
    @BindView(R.id.tv_orignal_price)
    AppCompatTextView tvOrignalPrice;
    @BindView(R.id.ll_delete_edit)
    ConstraintLayout llDeleteEdit;
    @BindView(R.id.tv_upgrade)
    AppCompatTextView tvUpgrade;
    @BindView(R.id.tv_add_to_cart)
    CartStepperView tvAddToCart;
    @BindView(R.id.tv_Lto_tag)
    protected AppCompatTextView tvLTOTag;
    @BindView(R.id.tv_timer_txt)
    protected AppCompatTextView tvTimerText;
    @BindView(R.id.tv_timer)
    protected Chronometer tvTimer;
    @BindView(R.id.fl_timer)
    protected FrameLayout flTimer;
    @BindView(R.id.tv_text)
    AppCompatTextView tvText;
    @BindView(R.id.tv_details_label)
    AppCompatTextView tvDetailsLabel;
    @BindView(R.id.iv_details)
    AppCompatImageView ivDetails;
    @BindView(R.id.tv_discount_ribbon)
    AppCompatTextView tvDiscountRibbon;
    @BindView(R.id.iv_loyalty_ribbon)
    AppCompatImageView ivLoyaltyRibbon;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.cl_cart_container)
    ConstraintLayout clCartContainer;
    @BindView(R.id.ll_details)
    LinearLayout llDetailsLabel;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.ll_tv_text)
    LinearLayout llTvText;
    @BindView(R.id.tv_text2)
    AppCompatTextView tvText2;

    public CommonEditCartViewHolder(View view, CartActionListener listener) {
        super(view);
        // ButterKnife fills the @BindView fields here, so nothing below may touch a view before
        // this call.
        ButterKnife.bind(this, view);
        this.listener = listener;

        // Stepper changes are debounced by 300 ms so that rapid taps send only the last quantity,
        // and are observed on the main thread because the handler touches views; errors go to
        // ErrorConsumer, so a failure does not end with an unhandled error.
        tvAddToCart.getQuantityObservable().subscribeOn(SchedulerProvider.io).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LambdaObserver<>(new CartEventHandler(2, this, listener),
                        new ErrorConsumer(9), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Read once per holder rather than per bind, so a change to the saved coupon text only
        // shows on holders created afterwards; empty text leaves the layout's own ribbon text.
        String couponApplied = PrefManager.getInstance().getCouponAppliedText();
        if(!CartTextFormatter.isEmpty(couponApplied))
        {
            tvDiscountRibbon.setText(couponApplied);
        }

        view.setOnClickListener(new CartRowClickListener(2, this,listener));
        // Both lines start hidden, and expandDetails() shows them when details are opened.
        tvDescription.setVisibility(View.GONE);
        tvAddOns.setVisibility(View.GONE);

        tvDetailsLabel.setOnClickListener(new DetailsClickListener(2, this,listener));
        ivDetails.setOnClickListener(new ClickListener(2, this,listener));
        tvUpgrade.setOnClickListener(new UpgradeClickListener(2, this,listener));

        // The stepper asks the listener to check limited-offer quantity limits; the listener gets
        // the current adapter position, the change and the callback it must answer.
        tvAddToCart.setLtoMinMaxHandlerListener((change, callback) ->
                ((CartMenuItemViewHolder.CartItemListener) listener).onQuantityChanged(getAdapterPosition(), change, callback));
    }

    /**
     * payloads is the RecyclerView partial-update list; an empty or null list, or a first element
     * that is not a List, causes a full refresh. position is used only to pick the row background.
     */
    public final void bind(final CartTable cartItem, final List payloads, int position) {
        // A null item leaves the holder showing whatever it last displayed.
        if (cartItem != null) {
            cartTable = cartItem;
            String tempCustomizationData = cartItem.getTempCustomizationData();
            List<CustomizationDetailData> customizationDetailData = null;
            if (!CartTextFormatter.isEmpty(tempCustomizationData)) {
                // Customization data is decoded only when the stored text is non-empty; otherwise
                // it stays null and every helper below treats null like an empty list.
                customizationDetailData = JSONObjectDecryptHelper.getInstance().getCustomizationDetailData(tempCustomizationData);
            }

            tvAddToCart.setProductDbDto(cartItem);
            Localizer.Companion lang = Localizer.Companion;
            // Only the first payload is read, as a list of integer change codes; e.g. a payload of
            // [1, 6] sets the title and the quantity with its price, and leaves the image and
            // description as they were.
            if (payloads != null && payloads.size() > 0 && payloads.get(0) instanceof List && payloads.get(0) != null) {

                List data = (List) payloads.get(0);

                // title changed
                if (data.contains(6)) {
                    tvTitle.setText(cartItem.getName());
                }
                // If both 8 and 9 are present, 8 wins and details are expanded. The
                // isShowDetails() check further down runs on every bind, so it has the final say
                // either way.
                if (data.contains(8)) {
                    // show info tab
                    expandDetails(cartItem, customizationDetailData);
                } else if (data.contains(9)) {
                    collapseDetails();
                }

                if (data.contains(1)) {
                    // update quantity
                    tvAddToCart.setQuantity(cartItem.getQuantity());
                    // The shown price is always unit selling price times quantity; e.g. 1.5 times
                    // 3 gives 4.5 before any discount.
                    updatePrice(cartItem.getSellingPrice() * cartItem.getQuantity());
                }

                // description changed
                if (data.contains(2)) {
                    // The description may change the detail label's visibility, so the price is
                    // refreshed alongside it.
                    updateDescription(cartTable, customizationDetailData);
                    updatePrice(cartItem.getSellingPrice() * cartItem.getQuantity());
                }
                if (data.contains(3)) {
                    // update price for product
                    updatePrice(cartItem.getSellingPrice() * cartItem.getQuantity());
                }

            } else {

                // Only the row at position 0 gets the shape with rounded top corners; every other
                // row gets a flat white background.
                if(position!=0)
                {
                    clCartContainer.setBackground(ContextCompat.getDrawable(clCartContainer.getContext(),R.color.white));
                }else
                {
                    clCartContainer.setBackground(ContextCompat.getDrawable(clCartContainer.getContext(),R.drawable.shape_rectangle_top_cornered));
                }
                tvTitle.setText(cartItem.getName());
                // The total-price call a few lines below runs after this one, so the total is what
                // stays on screen.
                updatePrice(cartItem.getSellingPrice());
                tvAddToCart.setQuantity(cartItem.getQuantity());
                tvAddToCart.setEmptyDialogEnabled(true);
                tvAddToCart.setProductImage(cartItem.getImage());
                // Must come before the product-type checks below, which read the description text
                // this call sets.
                updateDescription(cartTable, customizationDetailData);
                updatePrice(cartItem.getSellingPrice()*cartItem.getQuantity());
                GlideWrapper.ImageRequest imageRequest = new GlideWrapper.ImageRequest();
                imageRequest.imageName = cartItem.getImage();
                imageRequest.imageUrl = cartItem.getImage();
                imageRequest.errorDrawable = lang.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
                imageRequest.placeholder = lang.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
                imageRequest.useEtagCache = true;
                imageRequest.apiType = 1;
                // The image name and URL are both the same image value; the placeholder drawable
                // also serves as the error image.
                imageRequest.into(ivProductImage);

                // Product type ids are compared without regard to case here; a null type id would
                // throw NullPointerException.
                if (cartItem.getProductTypeId().equalsIgnoreCase("configurable")) {
                    // A configurable item shows its first entry's subtitle as the selected choice,
                    // but only when that subtitle is non-empty; otherwise details are collapsed.
                    if (customizationDetailData != null && customizationDetailData.size() > 0&&!CartTextFormatter.isEmpty(customizationDetailData.get(0).getSubTitle())) {
                        tvSelectedBev.setText(customizationDetailData.get(0).getSubTitle());
                        tvSelectedBev.setClickable(false);
                        tvSelectedBev.setVisibility(View.VISIBLE);
                        llDetailsLabel.setVisibility(View.VISIBLE);
                        ivDetails.setVisibility(View.VISIBLE);
                    } else {
                        tvSelectedBev.setVisibility(View.GONE);
                        collapseDetails();
                    }
                }
                else if(!cartItem.getProductTypeId().equalsIgnoreCase("simple")&&!CartTextFormatter.isEmpty(tvDescription.getText()))
                {
                    llDetailsLabel.setVisibility(View.VISIBLE);
                    ivDetails.setVisibility(View.VISIBLE);
                }
                else {
                    llDetailsLabel.setVisibility(View.INVISIBLE);
                    ivDetails.setVisibility(View.INVISIBLE);
                }

            }
            // The discount ribbon is shown only when no loyalty coupon applies (status 0) and the
            // item is marked as a discount item in either of its two ways.
            if (cartItem.getLoyaltyCouponStatus() == 0 && (cartItem.isDiscountRibbon() || cartItem.getIsDiscountItem() == 1)) {
                tvDiscountRibbon.setVisibility(View.VISIBLE);
            } else {
                tvDiscountRibbon.setVisibility(View.GONE);
            }
            // An unavailable item shows the notice text and hides the edit icon; an available item
            // shows the edit icon only for bundle and bundle_group types, compared
            // case-sensitively.
            if (cartItem.isNotAvailable()) {
                ivEdit.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
            } else {
                ivEdit.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);
                if (cartItem.getProductTypeId().equals("bundle") ||
                        cartItem.getProductTypeId().equals("bundle_group")) {
                    ivEdit.setVisibility(View.VISIBLE);
                } else {
                    ivEdit.setVisibility(View.GONE);
                }
            }


            // Runs on full and partial binds alike, so the item's stored flag overrides any expand
            // or collapse chosen from the payload codes.
            if (cartItem.isShowDetails()) {
                expandDetails(cartItem, customizationDetailData);
            } else {
                collapseDetails();
            }

            // Expiry notice views are reset first so that a recycled holder does not keep a
            // previous item's notice.
            tvText2.setVisibility(View.GONE);
            llTvText.setVisibility(View.GONE);
            if (cartItem.getLimitedOffer() == 1) {
                tvLTOTag.setVisibility(View.VISIBLE);
                flTimer.setVisibility(View.VISIBLE);
                // A server time of zero or less means the countdown cannot be trusted, and such
                // items take the last branch with placeholder text.
                if (SessionTimer.serverTime > 0L && AnalyticsSession.isOfferActive(cartItem)) {
                    try {
                        Date toDateObj = AnalyticsSession.parseDate(cartItem.getTo());
                        Date fromDateObj = AnalyticsSession.parseDate(AnalyticsSession.getCurrentDate());
                        // Remaining milliseconds until the offer end; e.g. 90 minutes left gives
                        // 5,400,000, so the countdown base is set that far ahead of
                        // elapsedRealtime() and reaches zero when the offer ends.
                        long diff = toDateObj.getTime() - fromDateObj.getTime();
                        tvTimer.setCountDown(true);
                        tvTimer.setBase(SystemClock.elapsedRealtime() + diff);
                        tvTimer.start();
                        // The tick listener gets this holder and the item, so it can act on this
                        // row as the count runs.
                        tvTimer.setOnChronometerTickListener(new CartEditTimerTickListener(this, cartItem));
                    } catch (Exception e) {
                        // Any parse or date failure hides the timer and skips the countdown, so a
                        // bad end date does not break the bind.
                        flTimer.setVisibility(View.GONE);
                    }
                } else if (SessionTimer.serverTime > 0L && !AnalyticsSession.isOfferActive(cartItem)) {

                    // The offer has ended: the timer is hidden, the timer text shows zero hours,
                    // minutes and seconds, and the notice shows the country's deal-expired
                    // message.
                    flTimer.setVisibility(View.GONE);
                        tvTimerText.setText(String.format("%s %s%s %s%s %s%s",
                                lang.getInstance(App.appContext).getString(R.string.ends_in),
                                "0",
                                lang.getInstance(App.appContext).getString(R.string.hour),
                                " 0",
                                lang.getInstance(App.appContext).getString(R.string.minute),
                                " 0",
                                lang.getInstance(App.appContext).getString(R.string.second)));

                    if(cartItem.getLimitedOffer() == 1) {
                        String ltoDealExpired = CheckoutHelper.findValidationByCode(PrefManager.getInstance().getCountryIsoCode()).getLtoDealExpired();
                        tvText2.setText(ltoDealExpired);
                    }
                    tvText2.setVisibility(View.VISIBLE);
                    llTvText.setVisibility(View.VISIBLE);
                } else {
                    // With no server time, the expiry notice is shown and the timer text gets
                    // underscore placeholders in place of digits.
                    showLtoExpiry(cartItem);
                    // placeholder digits while the timer is not running
                    tvTimerText.setText(String.format("%s %s%s %s%s %s%s",
                            lang.getInstance(App.appContext).getString(R.string.ends_in),
                            "_",
                            lang.getInstance(App.appContext).getString(R.string.hour),
                            " _",
                            lang.getInstance(App.appContext).getString(R.string.minute),
                            " _",
                            lang.getInstance(App.appContext).getString(R.string.second)));
                }
            } else {
                // Rows without a limited offer hide both the tag and the timer so that a recycled
                // holder does not show them.
                tvLTOTag.setVisibility(View.GONE);
                flTimer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the detail lines and turns the arrow to 180 degrees; expandDetails() turns it back to
     * 0.
     */
    public final void collapseDetails() {
        tvDescription.setVisibility(View.GONE);
        tvSelectedBev.setVisibility(View.GONE);
        tvAddOns.setVisibility(View.GONE);
        ivDetails.setRotation(180.0F);
    }

    /**
     * The message comes from the validation settings for the saved country code; the notice is
     * made visible even when the item is not a limited offer, in which case its previous text
     * stays.
     */
    public final void showLtoExpiry(CartTable cartItem) {
        if(cartItem.getLimitedOffer() == 1) {
            String ltoDealExpired = CheckoutHelper.findValidationByCode(PrefManager.getInstance().getCountryIsoCode()).getLtoDealExpired();
            tvText2.setText(ltoDealExpired);
        }
        tvText2.setVisibility(View.VISIBLE);
        llTvText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the description and add-on text but not their visibility, which expandDetails() and
     * collapseDetails() control; it does set the details toggle's visibility.
     */
    public final void updateDescription(CartTable cartTable, List<CustomizationDetailData> customizationDetailData) {

        // Simple and configurable items use the first entry's own description, with no add-on
        // text.
        if (cartTable.getProductTypeId().equalsIgnoreCase("simple")||cartTable.getProductTypeId().equalsIgnoreCase("configurable")) {
            if (customizationDetailData != null && customizationDetailData.size() > 0&&!CartTextFormatter.isEmpty(customizationDetailData.get(0).getDesc())) {
                tvDescription.setText(customizationDetailData.get(0).getDesc());
            } else {
                tvDescription.setText(null);
            }

        } else {
            if(customizationDetailData!=null && customizationDetailData.size()>0) {
                // A default product shows its first description as is, even if empty. Otherwise
                // the built text is shown, and an empty built text clears the description.
                if(cartTable.isDefaultProduct()){
                    tvDescription.setText(customizationDetailData.get(0).getDesc());
                }else if(!CartTextFormatter.isEmpty(CartTextFormatter.buildCustomizationText(customizationDetailData, true)[0])) {
                    tvDescription.setText(CartTextFormatter.buildCustomizationText(customizationDetailData, true)[0]);
                } else {
                    tvDescription.setText(null);
                }
                if (!CartTextFormatter.isEmpty(CartTextFormatter.buildAddOnsText(customizationDetailData))) {
                    tvAddOns.setText(CartTextFormatter.buildAddOnsText(customizationDetailData));
                } else {
                    tvAddOns.setText(null);
                }
            } else {
                tvDescription.setText(null);
                tvAddOns.setText(null);
            }
        }
        // The toggle becomes INVISIBLE, not GONE, so it keeps its space in the layout; simple
        // items never show it.
        if(!cartTable.getProductTypeId().equalsIgnoreCase("simple")&&!CartTextFormatter.isEmpty(tvDescription.getText()))
        {
            llDetailsLabel.setVisibility(View.VISIBLE);
            ivDetails.setVisibility(View.VISIBLE);
        }else
        {
            llDetailsLabel.setVisibility(View.INVISIBLE);
            ivDetails.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * totalPrice is the undiscounted total; for discount items the discount is subtracted once
     * from it, not once per unit.
     */
    public final void updatePrice(float totalPrice) {
        if (cartTable.getIsDiscountItem() == 1) {
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.colorDeliverStatusText, tvLatestPrice);
            // The free check uses the unit price minus discount, while the shown price uses the
            // total; e.g. price 2.0, quantity 2, discount 1.0 shows 3.0 with 4.0 as the original
            // price.
            if (cartTable.getSellingPrice() - cartTable.getDiscount() <= 0) {
                EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.free, tvLatestPrice);
            } else {
                tvLatestPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(totalPrice - cartTable.getDiscount()), CurrencyHelper.getCurrency()));
            }
            // The original price is set with a trailing space and is always shown for discount
            // items.
            tvOrignalPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(totalPrice), CurrencyHelper.getCurrency())+ " ");
            tvOrignalPrice.setVisibility(View.VISIBLE);
            ivLoyaltyRibbon.setVisibility(cartTable.getLoyaltyCouponStatus() == 1 ? View.VISIBLE : View.GONE);
            // Upgrade is offered only for loyalty-coupon items (status 1) of bundle or
            // bundle_group type.
            tvUpgrade.setVisibility(cartTable.getLoyaltyCouponStatus() == 1 && (cartTable.getProductTypeId().equalsIgnoreCase("bundle") ||
                    cartTable.getProductTypeId().equalsIgnoreCase("bundle_group")) ? View.VISIBLE : View.GONE);
            // The quantity stepper is hidden for discount items, so their quantity cannot be
            // changed from this row.
            tvAddToCart.setVisibility(View.INVISIBLE);
            // Picks the right-to-left ribbon image when the saved app language is exactly "Ar".
            if (PrefManager.getInstance().getAppLanguage().equals("Ar")) {
                ivLoyaltyRibbon.setImageResource(R.drawable.ic_loyalty_ribbon_ar);
            } else {
                ivLoyaltyRibbon.setImageResource(R.drawable.ic_loyalty_ribbon);
            }
        } else {
            tvLatestPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(totalPrice), CurrencyHelper.getCurrency()));
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.black, tvLatestPrice);
            // Clearing the text is needed because a recycled holder may have shown a discount
            // price before.
            tvOrignalPrice.setText("");
            ivLoyaltyRibbon.setVisibility(View.GONE);
            tvUpgrade.setVisibility(View.GONE);
            tvAddToCart.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Turns the arrow to 0 degrees and shows the description; the selected-choice line appears
     * only for configurable items with at least one entry.
     */
    public final void expandDetails(CartTable cartTable, List<CustomizationDetailData> customizationDetailData) {
        ivDetails.setRotation(0.0F);
        tvDescription.setVisibility(View.VISIBLE);
        if (cartTable.getProductTypeId().equalsIgnoreCase("simple")) {
            tvSelectedBev.setVisibility(View.GONE);
        } else if (cartTable.getProductTypeId().equalsIgnoreCase("configurable")) {

            if (customizationDetailData != null && customizationDetailData.size() > 0) {
                tvSelectedBev.setText(customizationDetailData.get(0).getSubTitle());
                tvSelectedBev.setClickable(false);
                tvSelectedBev.setVisibility(View.VISIBLE);
            } else {
                tvSelectedBev.setVisibility(View.GONE);
            }
            // Configurable items never show add-ons, so the text is cleared and the check below
            // hides the line.
            tvAddOns.setText(null);
        }
        // Add-ons are shown only if updateDescription() left non-empty text in them.
        if (!CartTextFormatter.isEmpty(tvAddOns.getText())) {
            tvAddOns.setVisibility(View.VISIBLE);
        } else {
            tvAddOns.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife wires these four ids to this method; the delete icon and the remove text both
     * lead to removal.
     */
    @OnClick({R.id.tv_remove_item, R.id.iv_edit, R.id.tv_explore, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remove_item:
            case R.id.iv_delete:
                ((EditCartAdapter) listener).onRemoveItem(getAdapterPosition());
                break;
            case R.id.tv_explore:
                ((EditCartAdapter) listener).onExploreClicked();
                break;
            case R.id.iv_edit:
                ((EditCartAdapter) listener).onItemSelected(getAdapterPosition());
                break;
            default:
                break;
        }
    }

    /**
     * Has no methods, so callers cast to EditCartAdapter or
     * CartMenuItemViewHolder.CartItemListener to reach the real callbacks.
     */
    public interface CartActionListener {
    }
}
