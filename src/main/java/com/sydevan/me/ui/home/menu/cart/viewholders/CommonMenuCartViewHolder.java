/*
 * Binds one cart row to a CartTable entry, covering price, quantity stepper, description and
 * add-ons, an expandable details area, spicy options for bundles and a countdown for limited-time
 * offers. bindCartItem stores the item in cartItem, and updatePrice, showLtoText and
 * logCartItemDetails later read that field, so a bind must run before them. A non-empty payload
 * list leads to a partial rebind that touches only the views whose codes are present. Without
 * payloads a full bind runs. Customization JSON is parsed once per bind and handed to
 * setDescriptionAndAddOns, expandDetails and the configurable-product branch. Click listeners are
 * built once in the constructor from this holder and the shared CartItemListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.CartStepperView;
import com.sydevan.me.ui.home.menu.cart.CartConstants;
import com.sydevan.me.util.GlideWrapper;
import com.google.android.flexbox.FlexboxLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.model.cartModel.SpicyConfigData;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.Date;
import java.util.List;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.AnalyticsLogger;
import app.core.data.util.tracking.analytics.AnalyticsSession;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.SessionTimer;
import app.core.data.util.tracking.analytics.DeferredAction;
import app.core.data.util.tracking.analytics.ErrorConsumer;
import app.core.data.util.tracking.analytics.SpicySelectionHandler;
import app.core.data.util.tracking.analytics.CartRowClickListener;
import app.core.data.util.tracking.analytics.DetailsLabelClickListener;
import app.core.data.util.tracking.analytics.DetailsClickListener;
import app.core.data.util.tracking.analytics.DialogClickListener;
import app.core.data.util.tracking.analytics.UpgradeClickListener;

/**
 * A holder may be reused for other items, so the bind paths set each view on both sides of a
 * condition instead of only when a value is present.
 */
public class CommonMenuCartViewHolder extends CartMenuItemViewHolder {

    /**
     * These four protected views form the limited-time-offer tag and countdown. bindCartItem shows
     * them only when getLimitedOffer() is 1.
     */
    @BindView(R.id.fl_timer)
    protected FrameLayout flTimer;
    @BindView(R.id.tv_Lto_tag)
    protected AppCompatTextView tvLTOTag;
    @BindView(R.id.tv_timer_txt)
    protected AppCompatTextView tvTimerText;
    @BindView(R.id.tv_timer)
    protected Chronometer tvTimer;

    @BindView(R.id.cl_cart_container)
    ConstraintLayout clCartContainer;
    @BindView(R.id.iv_product_image)
    AppCompatImageView ivProductImage;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_latest_price)
    AppCompatTextView tvLatestPrice;
    @BindView(R.id.tv_orignal_price)
    AppCompatTextView tvOrignalPrice;
    @BindView(R.id.tv_upgrade)
    AppCompatTextView tvUpgrade;
    @BindView(R.id.iv_loyalty_ribbon)
    AppCompatImageView ivLoyaltyRibbon;
    @BindView(R.id.tv_selected_bev)
    AppCompatTextView tvSelectedBev;
    @BindView(R.id.tv_discount_ribbon)
    AppCompatTextView tvDiscountRibbon;
    @BindView(R.id.tv_add_ons)
    AppCompatTextView tvAddOns;
    @BindView(R.id.tv_add_to_cart)
    CartStepperView tvAddToCart;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.ll_details)
    LinearLayout llDetailsLabel;
    @BindView(R.id.iv_details)
    AppCompatImageView ivDetails;
    @BindView(R.id.tv_details_label)
    AppCompatTextView tvDetailsLabel;
    @BindView(R.id.tv_text)
    AppCompatTextView tvText;
    @BindView(R.id.tv_text2)
    AppCompatTextView tvText2;
    @BindView(R.id.ll_tv_text)
    LinearLayout llTvText;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * bindSpicyOptions fills this with the spicy options and clears it before each fill.
     */
    @BindView(R.id.ll_spicy_container)
    FlexboxLayout llSpicyContainer;

    /**
     * Zero serves as the first-payload index, the quantity and size threshold, and the expanded
     * rotation of ivDetails.
     */
    public final static int DEFAULT_VALUE = 0;

    /**
     * Holds the item from the latest bind and is null until bindCartItem runs. logCartItemDetails
     * checks for null; updatePrice and showLtoText do not.
     */
    public CartTable cartItem;


    /**
     * The same listener is also passed to the parent. It is kept here so the offer branch of
     * bindCartItem can call onLoadMore.
     */
    public final CartMenuItemViewHolder.CartItemListener callback;

    public CommonMenuCartViewHolder(View itemView, CartMenuItemViewHolder.CartItemListener callback) {
        super(itemView, callback);
        // Binding must come before any view access below, or the view fields are still null.
        ButterKnife.bind(this, itemView);
        // Coupon text is set only here, once per holder. Binds later just toggle the ribbon's
        // visibility, so an empty value leaves the layout's own text in place.
        String couponText = PrefManager.getInstance().getCouponAppliedText();
        if (!CartTextFormatter.isEmpty(couponText)) {
            tvDiscountRibbon.setText(couponText);
        }
        this.callback = callback;
        itemView.setOnClickListener(new CartRowClickListener(2, this, callback));
        // Add-ons start hidden. expandDetails is the only method here that shows them, and only
        // when they have text.
        tvAddOns.setVisibility(View.GONE);
        tvDetailsLabel.setOnClickListener(new DetailsLabelClickListener(1, this, callback));
        ivDetails.setOnClickListener(new DetailsClickListener(2, this, callback));
        ivProductImage.setOnClickListener(new DialogClickListener(1, this, callback));
        tvUpgrade.setOnClickListener(new UpgradeClickListener(0, this, callback));
    }


    public final void bindCartItem(CartTable cartItem, int position, List payloads) {
        this.cartItem = cartItem;
        // Availability is applied first so both rebind paths start from it.
        updateItem(cartItem.isNotAvailable() ? CartConstants.CartItemAvailability.NOT_AVAILABLE : CartConstants.CartItemAvailability.AVAILABLE, this.cartItem);
        // The customization data is parsed once and shared with setDescriptionAndAddOns,
        // expandDetails and the configurable branch. An empty string yields null, which each of
        // those checks before indexing.
        String customizationString = cartItem.getTempCustomizationData();
        List<CustomizationDetailData> customizationDetailList;
        if (!CartTextFormatter.isEmpty(customizationString)) {
            customizationDetailList = JSONObjectDecryptHelper.getInstance().getCustomizationDetailData(customizationString);
        } else {
            customizationDetailList = null;
        }
        Localizer.Companion localizer = Localizer.Companion;
        {
            List changedPayloads;
            // a partial rebind: the first payload lists the codes of what changed
            if (payloads != null && payloads.size() > DEFAULT_VALUE && payloads.get(DEFAULT_VALUE) instanceof List && payloads.get(DEFAULT_VALUE) != null) {
                changedPayloads = (List) payloads.get(DEFAULT_VALUE);
                // Each code is handled on its own, and several can arrive together in this order.
                // For example [1, 3] updates the stepper and runs updatePrice twice.
                if (changedPayloads.contains(6)) {
                    tvTitle.setText(this.cartItem.getName());
                }
                // Code 5 reapplies availability and hides both price views for an unavailable
                // item.
                if (changedPayloads.contains(5)) {
                    updateItem(cartItem.isNotAvailable() ? CartConstants.CartItemAvailability.NOT_AVAILABLE : CartConstants.CartItemAvailability.AVAILABLE, this.cartItem);
                    if (cartItem.isNotAvailable()) {
                        tvLatestPrice.setVisibility(View.GONE);
                        tvOrignalPrice.setVisibility(View.GONE);
                    } else {
                        tvLatestPrice.setVisibility(View.VISIBLE);
                        tvOrignalPrice.setVisibility(View.VISIBLE);
                    }
                }
                // Code 1 refreshes the stepper's quantity and image, then the price, because the
                // shown total is sellingPrice times quantity.
                if (changedPayloads.contains(1)) {
                    tvAddToCart.setQuantity(this.cartItem.getQuantity());
                    tvAddToCart.setEmptyDialogEnabled(true);
                    tvAddToCart.setProductImage(this.cartItem.getImage());
                    updatePrice();

                }
                // Code 2 rebuilds the description, add-ons and spicy options together.
                if (changedPayloads.contains(2)) {
                    setDescriptionAndAddOns(cartItem, customizationDetailList);
                    bindSpicyOptions(llSpicyContainer,cartItem);
                }
                if (changedPayloads.contains(3)) {
                    updatePrice();
                }
                // When both 8 and 9 are present, 8 wins and the row expands.
                if (changedPayloads.contains(8)) {
                    expandDetails(this.cartItem, customizationDetailList);
                } else if (changedPayloads.contains(9)) {
                    collapseDetails();
                }
                // Recomputed on every partial rebind, whichever codes came. The ribbon shows only
                // for loyaltyCouponStatus 0 with either discount flag set, so status 1 with
                // isDiscountItem 1 hides it.
                if (this.cartItem.getLoyaltyCouponStatus() == 0 && (cartItem.isDiscountRibbon() || cartItem.getIsDiscountItem() == 1)) {
                    tvDiscountRibbon.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountRibbon.setVisibility(View.GONE);
                }

            } else {
                // Only the first row gets the top-cornered shape and every other row gets plain
                // white. Both cases are set so a reused first-row holder loses its corners.
                if (position != DEFAULT_VALUE) {
                    clCartContainer.setBackground(ContextCompat.getDrawable(clCartContainer.getContext(),R.color.white));

                } else {
                    clCartContainer.setBackground(ContextCompat.getDrawable(clCartContainer.getContext(),R.drawable.shape_rectangle_top_cornered));

                }
                // This must run before the product-type checks below, which read tvDescription's
                // text.
                setDescriptionAndAddOns(this.cartItem, customizationDetailList);
                bindSpicyOptions(llSpicyContainer,cartItem);
                tvTitle.setText(this.cartItem.getName());
                updatePrice();
                tvAddToCart.setQuantity(this.cartItem.getQuantity());
                tvAddToCart.setEmptyDialogEnabled(true);
                tvAddToCart.setProductImage(this.cartItem.getImage());

                // Name and URL both come from getImage(). The same placeholder drawable is used
                // while loading and on failure.
                GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
                request.imageName = this.cartItem.getImage();
                request.imageUrl = this.cartItem.getImage();
                request.errorDrawable = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
                request.placeholder = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
                request.useEtagCache = true;
                request.apiType = 1;
                request.into(ivProductImage);
                if (this.cartItem.getLoyaltyCouponStatus() == 0 && (cartItem.isDiscountRibbon() || cartItem.getIsDiscountItem() == 1)) {
                    tvDiscountRibbon.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountRibbon.setVisibility(View.GONE);
                }
                // The product type id must be non-null, since it is compared with equalsIgnoreCase
                // here and in the helper methods. A configurable item whose first entry has a
                // subtitle shows it as a non-clickable line and makes the details controls
                // visible.
                if (cartItem.getProductTypeId().equalsIgnoreCase("configurable")) {
                    if (customizationDetailList != null && customizationDetailList.size() > 0 && !CartTextFormatter.isEmpty(customizationDetailList.get(0).getSubTitle())) {
                        tvSelectedBev.setText(customizationDetailList.get(0).getSubTitle());
                        tvSelectedBev.setClickable(false);
                        tvSelectedBev.setVisibility(View.VISIBLE);
                        llDetailsLabel.setVisibility(View.VISIBLE);
                        ivDetails.setVisibility(View.VISIBLE);
                    } else {
                        // Without a subtitle the row is collapsed here, and the isShowDetails
                        // check further down may expand it again.
                        if (!cartItem.isShowDetails()) {
                            tvSelectedBev.setVisibility(View.GONE);
                        }
                        collapseDetails();
                    }
                } else if (cartItem.getProductTypeId().equalsIgnoreCase("simple") || CartTextFormatter.isEmpty(tvDescription.getText())) {
                    llDetailsLabel.setVisibility(View.INVISIBLE);
                    ivDetails.setVisibility(View.INVISIBLE);
                } else {
                    llDetailsLabel.setVisibility(View.VISIBLE);
                    ivDetails.setVisibility(View.VISIBLE);
                }
                // This must follow updatePrice, which makes tvOrignalPrice visible for discount
                // items. Here an unavailable item hides both prices.
                if (cartItem.isNotAvailable()) {
                    tvLatestPrice.setVisibility(View.GONE);
                    tvOrignalPrice.setVisibility(View.GONE);
                } else {
                    tvLatestPrice.setVisibility(View.VISIBLE);
                    tvOrignalPrice.setVisibility(View.VISIBLE);
                }
                // The expanded state is read from the CartTable, so it carries over when the
                // holder is reused.
                if (cartItem.isShowDetails()) {
                    expandDetails(this.cartItem, customizationDetailList);
                } else {
                    collapseDetails();
                }
            }

            // Runs on both paths after any updatePrice call, so hiding the loyalty ribbon and
            // upgrade link here overrides what updatePrice chose.
            if (cartItem.getLimitedOffer() == 1) {
                tvLTOTag.setVisibility(View.VISIBLE);
                flTimer.setVisibility(View.VISIBLE);
                ivLoyaltyRibbon.setVisibility(View.GONE);
                tvUpgrade.setVisibility(View.GONE);
                // The countdown starts only once server time is known (above zero) and the offer
                // is still active.
                if(SessionTimer.serverTime > 0 && AnalyticsSession.isOfferActive(cartItem)) {
                    try {
                        Date endTime = AnalyticsSession.parseDate(cartItem.getTo());
                        Date currentTime =AnalyticsSession.parseDate(AnalyticsSession.getCurrentTime());
                        // Example: end 12:00:00 and current 11:58:30 give 90000 ms. With countdown
                        // on, a base 90 s ahead of elapsedRealtime displays 01:30 and counts
                        // toward zero, unaffected by wall-clock changes.
                        long diffInMS = endTime.getTime() - currentTime.getTime();

                        tvTimer.setCountDown(true);
                        tvTimer.setBase(SystemClock.elapsedRealtime() + diffInMS);
                        tvTimer.start();
                        tvTimer.setOnChronometerTickListener(new CartMenuTimerTickListener(this));
                    } catch (Exception e) {
                        flTimer.setVisibility(View.GONE);

                    }
                } else if(SessionTimer.serverTime > 0 && !AnalyticsSession.isOfferActive(cartItem)) {
                    flTimer.setVisibility(View.GONE);
                    tvTimerText.setText(String.format("%s %s%s %s%s %s%s", localizer.getInstance(App.appContext).getString(R.string.ends_in), "0", localizer.getInstance(App.appContext).getString(R.string.hour), " 0", localizer.getInstance(App.appContext).getString(R.string.minute), " 0", localizer.getInstance(App.appContext).getString(R.string.second)));
                    showLtoText();
                    callback.onLoadMore();
                } else {
                    tvTimerText.setText(String.format("%s %s%s %s%s %s%s", localizer.getInstance(App.appContext).getString(R.string.ends_in), "_", localizer.getInstance(App.appContext).getString(R.string.hour), " _", localizer.getInstance(App.appContext).getString(R.string.minute), " _", localizer.getInstance(App.appContext).getString(R.string.second)));
                    showLtoText();
                    callback.onLoadMore();
                }
            } else {
                // A row that is not an offer hides every offer view, including an expiry message
                // left from an earlier item.
                tvLTOTag.setVisibility(View.GONE);
                flTimer.setVisibility(View.GONE);
                tvText2.setVisibility(View.GONE);
                llTvText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs one analytics event for offer items with quantity above zero. For example, id 42,
     * quantity 2 and price 3.0 give "ID:42, Qty:2, Price:6.0". Any exception is dropped so logging
     * never interrupts the caller.
     */
    public final void logCartItemDetails() {
        try {
            if(cartItem != null && cartItem.getLimitedOffer() == 1 &&  cartItem.getQuantity()>DEFAULT_VALUE) {
                String s = "ID:"+ cartItem.getId() +", Qty:"+ cartItem.getQuantity() +", Price:"+cartItem.getSellingPrice()*cartItem.getQuantity();
                AnalyticsLogger.logEvent("CartScreen", s, AnalyticsSession.getEventTime());
            }
        } catch(Exception e) {}
    }

    /**
     * Collapsing rotates the arrow to 180 against 0 in expandDetails and hides the description,
     * selected line and add-ons. Their texts are kept, so expanding needs no rebuild.
     */
    public final void collapseDetails() {
        tvDescription.setVisibility(View.GONE);
        tvSelectedBev.setVisibility(View.GONE);

        tvAddOns.setVisibility(View.GONE);
        ivDetails.setRotation(180);

    }

    /**
     * The expiry text is looked up by the saved country ISO code, only for offer items. The
     * message container is shown in every case, and each call also logs through
     * logCartItemDetails.
     */
    public final void showLtoText() {
        if (cartItem.getLimitedOffer() == 1) {
            String ltoExpired = CheckoutHelper.findValidationByCode(PrefManager.getInstance().getCountryIsoCode()).getLtoDealExpired();
            tvText2.setText(ltoExpired);
        }
        tvText2.setVisibility(View.VISIBLE);
        llTvText.setVisibility(View.VISIBLE);
        logCartItemDetails();
    }

    /**
     * Simple and configurable products use only the first entry's description and never touch
     * tvAddOns. Other types build text from the whole list. A default product uses the first
     * entry's description. When the built text is empty, tvDescription is cleared.
     */
    public final void setDescriptionAndAddOns(CartTable cartItem, List<CustomizationDetailData> customizationDetailList) {
        if (this.cartItem.getProductTypeId().equalsIgnoreCase("simple") || this.cartItem.getProductTypeId().equalsIgnoreCase("configurable")) {
            if (customizationDetailList != null && customizationDetailList.size() > 0 && !CartTextFormatter.isEmpty(customizationDetailList.get(0).getDesc())) {
                tvDescription.setText(customizationDetailList.get(0).getDesc());
            } else {
                tvDescription.setText(null);
            }
        } else {
            // For the remaining types the text comes from CartTextFormatter, where index 0 of the
            // buildCustomizationText result is the description.
            if (customizationDetailList != null && customizationDetailList.size() > 0) {
                if (cartItem.isDefaultProduct()) {
                    tvDescription.setText((customizationDetailList.get(0)).getDesc());
                } else if (!CartTextFormatter.isEmpty(CartTextFormatter.buildCustomizationText(customizationDetailList, true)[DEFAULT_VALUE])) {
                    tvDescription.setText(CartTextFormatter.buildCustomizationText(customizationDetailList, true)[DEFAULT_VALUE]);
                } else {
                    tvDescription.setText(null);
                }
                if (!CartTextFormatter.isEmpty(CartTextFormatter.buildAddOnsText(customizationDetailList))) {
                    tvAddOns.setText(CartTextFormatter.buildAddOnsText(customizationDetailList));
                } else {
                    tvAddOns.setText(null);
                }
            } else {
                tvDescription.setText(null);
                tvAddOns.setText(null);
            }

        }


        // The details controls become INVISIBLE only for simple, bundle or bundle_group items with
        // no description. Configurable and other types stay visible even when the description is
        // empty.
        if ((this.cartItem.getProductTypeId().equalsIgnoreCase("simple") && CartTextFormatter.isEmpty(tvDescription.getText()))
                || (this.cartItem.getProductTypeId().equalsIgnoreCase("bundle") && CartTextFormatter.isEmpty(tvDescription.getText()))
                || (this.cartItem.getProductTypeId().equalsIgnoreCase("bundle_group") && CartTextFormatter.isEmpty(tvDescription.getText()))) {
            llDetailsLabel.setVisibility(View.INVISIBLE);
            ivDetails.setVisibility(View.INVISIBLE);
        } else {
            llDetailsLabel.setVisibility(View.VISIBLE);
            ivDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The total is sellingPrice times quantity as a float. Example: 2.5 × 3 = 7.5 with discount 1
     * shows 6.5 in the delivery-status color and 7.5 as the original price plus a trailing space.
     * A discount of 7.5 or more shows the free string instead.
     */
    public final void updatePrice() {
        Localizer.Companion localizer = Localizer.Companion;
        float price = cartItem.getSellingPrice() * cartItem.getQuantity();
        if (cartItem.getIsDiscountItem() == 1) {
            BundleFactory.setTextColorFromResource(localizer,App.appContext, R.color.colorDeliverStatusText,tvLatestPrice);
            if (price - cartItem.getDiscount() <= 0) {
                EditTextUtils.setLocalizedText(localizer,App.appContext, R.string.free,tvLatestPrice);
            } else {
                tvLatestPrice.setText(String.format(localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
                        CartTextFormatter.formatDecimal(price - cartItem.getDiscount()),
                        AppComponent.getInstance().currencyHelper.getCurrency()));
            }
            tvOrignalPrice.setText(String.format(localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
                    CartTextFormatter.formatDecimal(price),
                    AppComponent.getInstance().currencyHelper.getCurrency()) + " ");
            tvOrignalPrice.setVisibility(View.VISIBLE);
            // The loyalty ribbon needs coupon status 1, and the upgrade link also needs a bundle
            // or bundle_group type.
            boolean isLoyalty = cartItem.getLoyaltyCouponStatus() == 1;
            ivLoyaltyRibbon.setVisibility(isLoyalty ? View.VISIBLE : View.GONE);
            tvUpgrade.setVisibility((isLoyalty && (cartItem.getProductTypeId().equalsIgnoreCase("bundle") ||
                    cartItem.getProductTypeId().equalsIgnoreCase("bundle_group"))) ? View.VISIBLE : View.GONE);
            // Only an exact, case-sensitive "Ar" picks the _ar drawable; any other language value
            // uses the default ribbon.
            if (PrefManager.getInstance().getAppLanguage().equals("Ar")) {
                ivLoyaltyRibbon.setImageResource(R.drawable.ic_loyalty_ribbon_ar);
            } else {
                ivLoyaltyRibbon.setImageResource(R.drawable.ic_loyalty_ribbon);
            }
        } else {
            // Items without a discount show the plain total in black, an empty original price, and
            // neither the ribbon nor the upgrade link.
            tvLatestPrice.setText(String.format(localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(price), AppComponent.getInstance().currencyHelper.getCurrency()));
            BundleFactory.setTextColorFromResource(localizer,App.appContext,R.color.black,tvLatestPrice);
            tvOrignalPrice.setText("");
            ivLoyaltyRibbon.setVisibility(View.GONE);
            tvUpgrade.setVisibility(View.GONE);
        }
    }

    /**
     * Configurable items clear the add-ons text so that view stays gone. Other types keep whatever
     * text setDescriptionAndAddOns left, and simple items hide the selected line.
     */
    public final void expandDetails(CartTable cartItem, List<CustomizationDetailData> customizationDetailList) {
        ivDetails.setRotation(DEFAULT_VALUE);
        tvDescription.setVisibility(View.VISIBLE);
        if (cartItem.getProductTypeId().equalsIgnoreCase("simple")) {
            tvSelectedBev.setVisibility(View.GONE);
        } else if (cartItem.getProductTypeId().equalsIgnoreCase("configurable")) {
            if (customizationDetailList != null && customizationDetailList.size() > 0) {
                tvSelectedBev.setText(customizationDetailList.get(0).getSubTitle());
                tvSelectedBev.setClickable(false);
                tvSelectedBev.setVisibility(View.VISIBLE);
            } else {
                tvSelectedBev.setVisibility(View.GONE);
            }
            tvAddOns.setText(null);
        }
        // Visibility follows the text, so an empty add-ons string keeps the view hidden.
        if (!CartTextFormatter.isEmpty(tvAddOns.getText())) {
            tvAddOns.setVisibility(View.VISIBLE);
        } else {
            tvAddOns.setVisibility(View.GONE);
        }
    }

    /**
     * Spicy options appear only for bundle and bundle_group. The preference defaults to 1 when
     * absent, so they show unless another value is stored.
     */
    public final void bindSpicyOptions(FlexboxLayout llSpicyContainer, CartTable cartItem) {
        if(cartItem.getProductTypeId().equalsIgnoreCase("bundle") || cartItem.getProductTypeId().equalsIgnoreCase("bundle_group")) {
            if (PrefManager.getInstance().preferences.getInt("SHOW_SPICY_OPTIONS", 1) == 1) {
                List<SpicyConfigData> spicyConfigData = JSONObjectDecryptHelper.getInstance().getSpicyConfigData(cartItem.getMiniSteps());
                // Only the first config entry is used, and it must have at least one option.
                if (spicyConfigData != null && !spicyConfigData.isEmpty() && spicyConfigData.get(DEFAULT_VALUE) != null && spicyConfigData.get(DEFAULT_VALUE).getmSpicyConfigOptions() != null && spicyConfigData.get(DEFAULT_VALUE).getmSpicyConfigOptions().size() > DEFAULT_VALUE) {
                    // The container is cleared before adding so a repeated bind does not duplicate
                    // options.
                    llSpicyContainer.removeAllViews();
                    llSpicyContainer.setVisibility(View.VISIBLE);
                    // fromIterable with no scheduler emits on the calling thread, so every option
                    // passes through DeferredAction and on to SpicySelectionHandler before this
                    // method returns. Errors go to ErrorConsumer(10).
                    Observable.fromIterable(spicyConfigData.get(DEFAULT_VALUE).getmSpicyConfigOptions()).map(new DeferredAction(this, llSpicyContainer))
                            .subscribe(new LambdaObserver<>(new SpicySelectionHandler(this, llSpicyContainer,spicyConfigData,cartItem), new ErrorConsumer(10), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                } else {
                    llSpicyContainer.setVisibility(View.GONE);
                }
            } else {
                llSpicyContainer.setVisibility(View.GONE);
            }
        }else {
            // Other product types hide the container, so options from an earlier bundle item do
            // not remain on a reused row.
            llSpicyContainer.setVisibility(View.GONE);
        }
    }

}
