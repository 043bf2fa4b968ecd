/*
 * Renders one menu product as a RecyclerView row: title, image, price, description or
 * customization summary, favorite heart, cart quantity control and a limited-time-offer tag with a
 * countdown. The constructor binds the views, hands click and touch events to wrapper listeners
 * built around a MenuItemListener, and subscribes to quantity changes from the add-to-cart view.
 * bind() either applies a partial update driven by integer flags in the first payload or does a
 * full rebind, and both paths then settle the edit containers and the fade overlay. bindPrice,
 * bindDescription, bindFavorite and setCartQuantity are shared by both paths, and several branches
 * reach into CommonMenuViewHolder's views when the holder is that subclass.
 */
package com.sydevan.me.ui.home.menu.menu;

import app.core.data.util.tracking.analytics.CommonUtils;

import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.util.GlideWrapper;
import com.sydevan.me.util.SeeMoreTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartSyncHelper;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.AnalyticsSession;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.CurrencyHelper;
import app.core.data.util.tracking.analytics.ErrorLogger;
import app.core.data.util.tracking.analytics.Localizer;
import app.common.core.shared.support.helpers.AddonDialogListener;
import app.common.core.shared.support.helpers.CustomizeNavigationListener;
import app.common.core.shared.support.helpers.EditClickListener;
import app.core.data.util.tracking.analytics.ActivityClickListener;
import app.core.data.util.tracking.analytics.RowClickListener;
import app.core.data.util.tracking.analytics.SchedulerProvider;

/**
 * Row state lives entirely in the bound views, so every bind must set each view's visibility
 * explicitly or a recycled row keeps what its previous product left behind.
 */
public class MenuViewHolder extends RecyclerView.ViewHolder {

    /**
     * Index into bind()'s payloads list; the first payload, when it is a List, holds the integer
     * flags that select a partial update.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set once in the constructor and used as a two-line threshold: a text longer than
     * maxCharsPerLine * 2 counts as overflowing two lines.
     */
    public final int maxCharsPerLine;
    public final MenuItemListener listener;
    /**
     * Loaded once per holder and reused by bindFavorite, so each favorite toggle avoids inflating
     * the animation again.
     */
    public final Animation heartbeatAnimation;
    @BindView(R.id.tv_add_to_cart)
    AddToCartView tvAddToCart;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.tv_beverages_description)
    SeeMoreTextView tvBevDescription;
    @BindView(R.id.tv_orignal_price)
    AppCompatTextView tvOrignalPrice;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tv_previous)
    AppCompatTextView tvPrevious;
    @BindView(R.id.tv_latest_price)
    AppCompatTextView tvLatestPrice;
    @BindView(R.id.iv_item_image)
    AppCompatImageView ivItemImage;
    @BindView(R.id.tv_category)
    AppCompatTextView tvCategory;
    @BindView(R.id.iv_fav)
    AppCompatCheckBox ivFav;
    @BindView(R.id.v_fade_over)
    View vFadeOver;
    @BindView(R.id.v_header_one)
    View vHeaderOne;
    @BindView(R.id.v_header_two)
    View vheaderTwo;
    @BindView(R.id.ll_edit)
    LinearLayout llEditContainer;
    @BindView(R.id.ll_customize_edit)
    LinearLayout llCustumizationEditContainer;
    @BindView(R.id.tv_dots)
    AppCompatTextView tvdots;
    @BindView(R.id.tv_customization)
    TextView tvCustomization;
    @BindView(R.id.ll_spicy_container)
    FlexboxLayout llSpicyContainer;
    /* Timer */
    @BindView(R.id.fl_timer)
    protected FrameLayout flTimer;
    @BindView(R.id.tv_timer)
    protected Chronometer tvTimer;
    @BindView(R.id.tv_timer_txt)
    protected AppCompatTextView tvTimerText;
    /**
     * Overlay shown over a limited-time offer that can no longer be ordered; tvOfferNotAvailable
     * carries its message with a tappable link span.
     */
    @BindView(R.id.fl_offer_not_available)
    protected FrameLayout offerNotAvailable;
    @BindView(R.id.tv_text)
    protected AppCompatTextView tvOfferNotAvailable;

    @BindView(R.id.tv_Lto_tag)
    protected AppCompatTextView tvLTOTag;

    public MenuViewHolder(final View itemView, final MenuItemListener listener) {
        super(itemView);
        // Must run before anything else in the constructor, because every @BindView field stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        tvAddToCart.setListener(listener);
        // approximate number of characters that fit on one description line
        int width = (int) tvDescription.getPaint().measureText("a", 0, 1);
        // Usable width is the screen width minus 160 dp. For example, a 1080 px screen at density
        // 3 leaves 1080 - 480 = 600 px, and a 20 px glyph gives 30 characters per line.
        maxCharsPerLine =
            (App.appContext.getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(160,
                App.appContext)) / width;
        // Caps the see-more text at two lines' worth, so 60 characters in the example above.
        tvBevDescription.setTextMaxLength(maxCharsPerLine * 2);

        ivFav.setOnClickListener(new FavoriteClickListener(this, listener, 2));
        heartbeatAnimation = AnimationUtils.loadAnimation(ivFav.getContext(), R.anim.heartbeat);
        itemView.setOnTouchListener(new MenuTouchListener(listener));
        vFadeOver.setOnClickListener(new ActivityClickListener(listener, 3));

        tvAddToCart.setAddonDialogListener(new AddonDialogListener(this, 1, listener, itemView));

        tvAddToCart.setLtoMinMaxHandlerListener(new LtoMinMaxListener(4, this, listener));
        tvAddToCart.setCustomizeNavigationListener(new CustomizeNavigationListener(4, this, listener));

        // The wrapper listeners above receive the constructor parameter directly, so assigning the
        // field this late does not affect them.
        this.listener = listener;
        llEditContainer.setOnClickListener(new EditClickListener(0, this, listener));
        llCustumizationEditContainer.setOnClickListener(new RowClickListener(3, this, listener));
        // debounce emits only the last value after 300 ms of quiet, so three quick taps reach
        // QuantityChangeListener as one update; observeOn moves delivery to the main thread so it
        // may touch views, and errors go to ErrorLogger.
        tvAddToCart.getQuantityObservable()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LambdaObserver<>(new QuantityChangeListener(this, 2, listener, itemView),
                new ErrorLogger(8), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * productId is the id of the one product that stays undimmed, or -1 for none; size is
     * forwarded to hideHeaderViews as the position; cartMap is keyed by
     * CartSyncHelper.buildProductKey.
     */
    public void bind(ProductUiDto productUiDto, List payloads, int size, int productId,
                     List<ProductUiDto> headerPositions, HashMap<String, ProductTableDbDto> cartMap) {
        ProductDbDto productDbDto = productUiDto.getProductDbDto();
        CustomizationTable customizationTable = productUiDto.getCustomizationTable();
        tvAddToCart.setProductDbDto(productUiDto.getProductDbDto());
        llSpicyContainer.setVisibility(View.GONE);


        // LTO expiry message with a clickable link
        if (productDbDto.getLimitedOffer() == 1) {
            // If the localized link text is absent from the message, indexOf returns -1, setSpan
            // throws, and the catch leaves the view with whatever text it held before.
            try {
                final String expiredText = Localizer.getInstance(App.appContext)
                    .getString(R.string.txt_lto_item_expire);
                final String LTOText =
                    Localizer.getInstance(App.appContext).getString(R.string.click_here);
                final int lbStartIndex = expiredText.indexOf(LTOText);
                // The span covers the link text exactly: link text starting at index 15 with
                // length 10 gives the half-open range 15 to 25.
                final int lbEndIndex = lbStartIndex + LTOText.length();
                final SpannableString spannableString = new SpannableString(expiredText);
                spannableString.setSpan(new ProductClickSpan(this, productDbDto, productUiDto),
                    lbStartIndex, lbEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(
                    Localizer.getInstance(App.appContext).getColor(R.color.menu_bg_elevation)),
                    lbStartIndex, lbEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOfferNotAvailable.setText(spannableString);
                // LinkMovementMethod is what lets a tap on the text reach ProductClickSpan;
                // without it the span only changes color.
                tvOfferNotAvailable.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (final Exception ignored) {
            }
            // Runs before the payload check, so partial updates also keep the timer frame shown; a
            // full bind may hide it again when the product has no display day.
            flTimer.setVisibility(View.VISIBLE);
            // The not-available overlay is shown here when there is no expiry date. A full bind with
            // a date hides it before the countdown starts, so an overlay left on a recycled row is
            // cleared; the countdown shows it again once the offer has expired.
            if (AnalyticsSession.getExpiryDate(productDbDto).isEmpty()) {
                offerNotAvailable.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-offer rows clear both offer views here, so a recycled offer row does not leak
            // its timer or overlay into this one.
            flTimer.setVisibility(View.GONE);
            offerNotAvailable.setVisibility(View.GONE);
        }

        // Partial path. Flag 1 updates quantity and price, 5 the title, 2 price and description, 3
        // price and 4 the favorite. For example, payload [[1, 4]] updates quantity, price and
        // heart but leaves the title, image and description untouched.
        if (payloads != null && payloads.size() > 0 && payloads.get(DEFAULT_FLAG) instanceof List &&
            payloads.get(DEFAULT_FLAG) != null) {


            List<Integer> updateFlagList = (List) payloads.get(DEFAULT_FLAG);

            if (updateFlagList.contains(1)) {
                setCartQuantity(productUiDto, cartMap);
            }

            if (updateFlagList.contains(5)) {
                tvTitle.setText(productDbDto.getName());
            }

            if (updateFlagList.contains(2)) {
                bindPrice(productDbDto, customizationTable);
                // Simple products, and configurable ones whose getInSide() is 0, show their plain
                // description in the see-more view; every other product goes through
                // bindDescription.
                if (productUiDto.getProductDbDto().getTypeId().equalsIgnoreCase("simple")
                    ||
                    (productUiDto.getProductDbDto().getTypeId().equalsIgnoreCase("configurable")
                        && productUiDto.getProductDbDto().getInSide() == 0)) {

                    if (!CartTextFormatter.isEmpty(
                        productUiDto.getProductDbDto().getDescription())) {
                        tvBevDescription.setVisibility(View.VISIBLE);
                        tvDescription.setVisibility(View.GONE);
                        tvBevDescription.setTruncatedText(productUiDto.getProductDbDto().getDescription());
                    } else {
                        tvBevDescription.setVisibility(View.GONE);
                        tvDescription.setVisibility(View.GONE);
                    }
                } else {
                    tvBevDescription.setVisibility(View.GONE);
                    bindDescription(productUiDto);
                    // When an add-on is already added, the customize control becomes INVISIBLE
                    // rather than GONE, so it keeps its space while the add-on label shows.
                    if (this instanceof CommonMenuViewHolder) {
                        if (customizationTable != null &&
                            customizationTable.getIsAddOnAdded() == 1) {
                            ((CommonMenuViewHolder) this).tvCustomize.setVisibility(View.INVISIBLE);
                            ((CommonMenuViewHolder) this).tvAddOn.setVisibility(View.VISIBLE);
                        } else {
                            ((CommonMenuViewHolder) this).tvAddOn.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Runs even when flag 2 already priced the row, so a payload with both 1 and 2 calls
            // bindPrice twice.
            if (updateFlagList.contains(1) ||
                updateFlagList.contains(3)) {
                bindPrice(productDbDto, customizationTable);
            }


            if (updateFlagList.contains(4)) {
                bindFavorite(productDbDto, cartMap);
            }
            llSpicyContainer.setVisibility(View.GONE);
            ArrayList addOnJsonObjectArrayList =
                CheckoutHelper.getBundleAddOns(productDbDto, customizationTable);

            // The meal confirmation is offered only when both preferences are on (each defaults to
            // 1 if unset), the product has bundle add-ons, and no add-on has been added yet. It is
            // recomputed on every partial update because cart state changes it.
            tvAddToCart.showConfirmation =
                PrefManager.getInstance().preferences.getInt("ENABLE_MAKE_MEAL_DIALOG", 1) == 1 &&
                    PrefManager.getInstance().preferences.getInt("MAKE_MEAL_STATUS", 1) == 1 &&
                    addOnJsonObjectArrayList != null && addOnJsonObjectArrayList.size() > 0 &&
                    (customizationTable == null || customizationTable.getIsAddOnAdded() == 0);
            hideHeaderViews(tvCategory, headerPositions, size, productDbDto, productUiDto);

        } else {


            // Full bind: every view is rebuilt from the product, the cart map and the
            // customization table.
            llSpicyContainer.setVisibility(View.GONE);
            hideHeaderViews(tvCategory, headerPositions, size, productDbDto, productUiDto);
            // The same image string serves as both cache name and URL; the placeholder drawable
            // covers both loading and failure.
            GlideWrapper.ImageRequest imageRequest = new GlideWrapper.ImageRequest();
            imageRequest.imageName = productDbDto.getImage();
            imageRequest.imageUrl = productDbDto.getImage();
            imageRequest.errorDrawable =
                Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            imageRequest.placeholder =
                Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            imageRequest.useEtagCache = true;
            imageRequest.apiType = 1;
            imageRequest.into(ivItemImage);

            ArrayList addOnJsonObjectArrayList =
                CheckoutHelper.getBundleAddOns(productDbDto, customizationTable);
            tvAddToCart.showConfirmation =
                PrefManager.getInstance().preferences.getInt("ENABLE_MAKE_MEAL_DIALOG", 1) == 1 &&
                    PrefManager.getInstance().preferences.getInt("MAKE_MEAL_STATUS", 1) == 1 &&
                    addOnJsonObjectArrayList != null && addOnJsonObjectArrayList.size() > 0 &&
                    (customizationTable == null || customizationTable.getIsAddOnAdded() == 0);


            bindFavorite(productDbDto, cartMap);

            tvTitle.setText(productDbDto.getName());


            // Java evaluates this as (simple with no bundle options) or configurable, so every
            // configurable product, whatever its getInSide(), takes the see-more path here.
            if (productUiDto.getProductDbDto().getTypeId().equalsIgnoreCase("simple") &&
                (productUiDto.getProductDbDto().getBundleProductOptions() == null ||
                    productUiDto.getProductDbDto().getBundleProductOptions().size() == 0)
                || productUiDto.getProductDbDto().getTypeId().equalsIgnoreCase("configurable")) {
                tvDescription.setVisibility(View.GONE);
                // Tells the add-to-cart view which product family it serves; the other branch
                // resets it to false so a recycled view does not keep the old mode.
                tvAddToCart.setBeverages(true);
                if (!CartTextFormatter.isEmpty(productUiDto.getProductDbDto().getDescription())) {
                    tvBevDescription.setVisibility(View.VISIBLE);
                    tvBevDescription.setTruncatedText(productUiDto.getProductDbDto().getDescription());
                } else {
                    tvBevDescription.setVisibility(View.GONE);
                }
            } else {
                tvAddToCart.setBeverages(false);
                tvBevDescription.setVisibility(View.GONE);
                bindDescription(productUiDto);
                if (this instanceof CommonMenuViewHolder) {
                    if (customizationTable != null && customizationTable.getIsAddOnAdded() == 1) {
                        ((CommonMenuViewHolder) this).tvCustomize.setVisibility(View.INVISIBLE);
                        ((CommonMenuViewHolder) this).tvAddOn.setVisibility(View.VISIBLE);
                    } else {
                        ((CommonMenuViewHolder) this).tvAddOn.setVisibility(View.GONE);
                    }
                }
            }

            // Price goes before quantity, and both are needed on a full bind since no flags narrow
            // the work.
            bindPrice(productDbDto, customizationTable);
            setCartQuantity(productUiDto, cartMap);
            // The previous-order badge needs a cart entry that is a previous order and not a
            // sub-category order; a missing entry or a null map hides it.
            tvPrevious.setVisibility(
                cartMap != null && cartMap.get(CartSyncHelper.buildProductKey(productDbDto)) != null &&
                    !cartMap.get(CartSyncHelper.buildProductKey(productDbDto)).isSubCategoryOrder()
                    && cartMap.get(CartSyncHelper.buildProductKey(productDbDto)).isPreviousOrder()
                    ? View.VISIBLE : View.GONE);

            // Limited-time offer: tag and countdown timer
            if (productDbDto.getLimitedOffer() == 1) {
                // Offer rows swap the favorite heart for the offer tag; the else branch below
                // restores it.
                ivFav.setVisibility(View.GONE);
                tvLTOTag.setVisibility(View.VISIBLE);

                tvLTOTag.setBackground(
                    Localizer.getInstance(App.appContext).getDrawable(R.drawable.ic_lto_tag));


                EditTextUtils.setLocalizedText(
                    Localizer.Companion, App.appContext, R.string.lto_offer, tvLTOTag);
                tvLTOTag.setTextColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.white));
                // Overrides the earlier VISIBLE: the countdown frame shows only when the product
                // has a display day.
                if (productDbDto.getDisplayDay() != null) {
                    flTimer.setVisibility(View.VISIBLE);
                } else {
                    flTimer.setVisibility(View.GONE);
                }

                // With an expiry date the overlay is hidden before counting down; the tick
                // listener can show it again once the offer expires.
                if (!AnalyticsSession.getExpiryDate(productDbDto).isEmpty()) {
                    offerNotAvailable.setVisibility(View.GONE);
                    try {
                        final Date targetDate =
                            AnalyticsSession.parseDate(AnalyticsSession.getExpiryDate(productDbDto));
                        final Date currentDate =
                            AnalyticsSession.parseDate(AnalyticsSession.getCurrentDate());
                        // Milliseconds left. An expiry two hours after the current date gives
                        // 7,200,000 ms, so the base is set that far ahead of elapsedRealtime and
                        // the countdown chronometer starts at 2:00:00 and runs down.
                        long difference = targetDate.getTime() - currentDate.getTime();

                        tvTimer.setCountDown(true);
                        tvTimer.setBase(SystemClock.elapsedRealtime() + difference);
                        tvTimer.start();
                        // If either date fails to parse, the catch skips this block, so no tick
                        // listener is set on this bind.
                        tvTimer.setOnChronometerTickListener(
                            new CountdownTickListener(this, productDbDto, productUiDto));
                    } catch (final Exception ignored) {
                    }
                }
            } else {
                tvLTOTag.setVisibility(View.GONE);
                ivFav.setVisibility(View.VISIBLE);
                offerNotAvailable.setVisibility(View.GONE);
            }
        }
        // The edit control shows only for products outside the see-more path whose visible
        // description is longer than two lines. With 30 characters per line, a 75-character
        // description shows it, while a 50-character one hides it.
        if (tvDescription.getVisibility() != View.GONE && tvDescription.getText()
            .toString()
            .length() > maxCharsPerLine * 2 &&
            !productUiDto.getProductDbDto().getTypeId().equalsIgnoreCase("simple")
            &&
            !(productUiDto.getProductDbDto().getTypeId().equalsIgnoreCase("configurable")
                && productUiDto.getProductDbDto().getInSide() == 0)) {
            llEditContainer.setVisibility(View.VISIBLE);
        } else {
            llEditContainer.setVisibility(View.GONE);
        }

        // The customization edit control follows tvCustomization's visibility, which
        // bindDescription has just set; the dots appear only past two lines' worth of text.
        if (tvCustomization.getVisibility() == View.VISIBLE) {
            llCustumizationEditContainer.setVisibility(View.VISIBLE);
            if (tvCustomization.getText().length() > maxCharsPerLine * 2) {
                tvdots.setVisibility(View.VISIBLE);
            } else {
                tvdots.setVisibility(View.GONE);
            }
        } else {
            llCustumizationEditContainer.setVisibility(View.GONE);
        }


        // itemView.getHeight() is 0 until the row has been laid out once, so on a first bind this
        // sets no real minimum.
        vFadeOver.setMinimumHeight(itemView.getHeight());
        // -1 means no product is singled out, so no row is dimmed; otherwise every row except the
        // matching product gets the fade overlay, and a tap on it goes to ActivityClickListener.
        if (productId == -1) {
            vFadeOver.setVisibility(View.GONE);
        } else if (productId == productDbDto.getId()) {
            vFadeOver.setVisibility(View.GONE);
        } else {
            vFadeOver.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the category label and both header views on every call, whatever the list, position or
     * product passed in.
     */
    public final void hideHeaderViews(AppCompatTextView tvCategory, List<ProductUiDto> headerPositions,
                                      int position, ProductDbDto productItem,
                                      ProductUiDto productUiDto) {
        tvCategory.setVisibility(View.GONE);
        vHeaderOne.setVisibility(View.GONE);
        vheaderTwo.setVisibility(View.GONE);
    }

    public void reset() {

    }

    /**
     * Null cart tables or a null product mean the item is treated as not in the cart, so the
     * quantity is 0 and the shadow colors are left unchanged.
     */
    public final void setCartQuantity(ProductUiDto productUiDto,
                                      HashMap<String, ProductTableDbDto> cartMap) {
        if (productUiDto.getCartTables() == null || productUiDto.getProductDbDto() == null) {
            tvAddToCart.setInitialQuantity(0);
        } else {
            if (productUiDto.getCartTables().size() > 0) {
                // With more than one cart row for this product, removal asks through a popup.
                if (productUiDto.getCartTables().size() > 1) {
                    tvAddToCart.setShowPopupOnRemoval(true);
                } else {
                    tvAddToCart.setShowPopupOnRemoval(false);
                }
                // The quantity comes from the cart map entry's product table; a null map, missing
                // key, null entry or null table each gives 0.
                int productQuantity = cartMap != null &&
                    cartMap.containsKey(CartSyncHelper.buildProductKey(productUiDto.getProductDbDto()))
                    &&
                    cartMap.get(CartSyncHelper.buildProductKey(productUiDto.getProductDbDto())) != null
                    &&
                    cartMap.get(CartSyncHelper.buildProductKey(productUiDto.getProductDbDto()))
                        .getProductTable() != null ?
                    cartMap.get(CartSyncHelper.buildProductKey(productUiDto.getProductDbDto()))
                        .getProductTable()
                        .getQuantity() : 0;
                tvAddToCart.setInitialQuantity(productQuantity);
                // In-cart rows use the list background color for both outline shadows; the else
                // branch uses the add-to-cart shadow color, so the shadow signals whether the item
                // is in the cart.
                tvAddToCart.setOutlineAmbientShadowColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.colorListBg));
                tvAddToCart.setOutlineSpotShadowColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.colorListBg));
            } else {
                tvAddToCart.setInitialQuantity(0);
                tvAddToCart.setOutlineAmbientShadowColor(
                    Localizer.getInstance(App.appContext)
                        .getColor(R.color.colorAddToCartShadow));
                tvAddToCart.setOutlineSpotShadowColor(Localizer.getInstance(App.appContext)
                    .getColor(R.color.colorAddToCartShadow));
            }
        }
    }

    /**
     * Index 1 of the summaries is the customization text and index 0 the fallback description;
     * which one is used depends on whether a customization table exists.
     */
    public final void bindDescription(ProductUiDto productUiDto) {
        CharSequence[] productDescription =
            CartTextFormatter.buildCustomizationSummaries(productUiDto.getProductDbDto(),
                productUiDto.getCustomization());

        if (productUiDto.getCustomizationTable() != null) {
            if (this instanceof CommonMenuViewHolder) {
                ((CommonMenuViewHolder) this).tvCustomize.setVisibility(View.GONE);
            }
            // When a customization table exists but neither the summary nor non-simple,
            // non-configurable customization data is present, neither view's visibility is changed
            // here.
            if (!CartTextFormatter.isEmpty(productDescription[1])) {
                tvCustomization.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.GONE);
                tvCustomization.setText(productDescription[1]);
            } else if (!CartTextFormatter.isEmpty(
                productUiDto.getCustomizationTable().getCustomizationData()) &&
                !productUiDto.getProductDbDto()
                    .getTypeId()
                    .equalsIgnoreCase("simple")
                &&
                !productUiDto.getProductDbDto()
                    .getTypeId()
                    .equalsIgnoreCase("configurable")) {
                tvCustomization.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.GONE);
                tvCustomization.setText(productUiDto.getCustomizationTable().getCustomizationData());
            }
        } else {
            // Without customization, the product's own description wins, then summary index 0, and
            // if both are empty the description view is hidden.
            tvCustomization.setVisibility(View.GONE);
            tvDescription.setVisibility(View.VISIBLE);
            if (!CartTextFormatter.isEmpty(productUiDto.getProductDbDto().getDescription())) {
                tvDescription.setText(productUiDto.getProductDbDto().getDescription());
            } else if (!CartTextFormatter.isEmpty(productDescription[0])) {
                tvDescription.setText(productDescription[0]);
            } else {
                tvDescription.setVisibility(View.GONE);
            }
            if (this instanceof CommonMenuViewHolder) {
                ((CommonMenuViewHolder) this).tvCustomize.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * The heart is checked only when the cart map holds this product with a product table marked
     * favorite; any null along the chain leaves it unchecked.
     */
    public final void bindFavorite(ProductDbDto productDbDto,
                                   HashMap<String, ProductTableDbDto> cartMap) {
        boolean isChecked = cartMap != null && cartMap.containsKey(
            CartSyncHelper.buildProductKey(productDbDto)) &&
            cartMap.get(CartSyncHelper.buildProductKey(productDbDto)) != null &&
            cartMap.get(CartSyncHelper.buildProductKey(productDbDto)).getProductTable() != null
            && cartMap.get(CartSyncHelper.buildProductKey(productDbDto)).getProductTable().isFavorite();
        ivFav.setChecked(isChecked);
        if (isChecked) {
            ivFav.startAnimation(heartbeatAnimation);
        } else {
            // clearAnimation stops a heartbeat that a recycled row may still be running from its
            // previous product.
            ivFav.clearAnimation();
        }
    }

    /**
     * A customization that is not the default product is priced at its selling price, with no
     * discount or original price shown. Otherwise a special price above 0 and below the original
     * replaces it: original 2.5 with special 2.0 shows 2.5 as the original and 2.0 as the current
     * price. A special price of 0, or one at or above the original, shows only the original.
     */
    public final void bindPrice(ProductDbDto productDbDto, CustomizationTable customizationTable) {
        // The customization JSON is parsed with Gson on each call, and isDefaultProduct decides
        // between the customized and the catalog price.
        if (customizationTable != null &&
            !JSONObjectDecryptHelper.getInstance()
                .isDefaultProduct(new Gson().fromJson(customizationTable.getCustomization(),
                    JsonObject.class))) {
            tvDiscount.setVisibility(View.GONE);
            tvOrignalPrice.setVisibility(View.GONE);

            tvLatestPrice.setText(String.format(
                Localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
                CartTextFormatter.formatDecimal(customizationTable.getSellingPrice()),
                CurrencyHelper.getCurrency()));
        } else {
            if (productDbDto.getSpecialPrice() > 0 &&
                productDbDto.getSpecialPrice() < productDbDto.getOriginalPrice()) {
                tvOrignalPrice.setVisibility(View.VISIBLE);
                tvOrignalPrice.setText(String.format(Localizer.getInstance(App.appContext)
                        .getString(R.string.txt_product_price),
                    CartTextFormatter.formatDecimal(productDbDto.getOriginalPrice()),
                    CurrencyHelper.getCurrency()));

                tvLatestPrice.setText(String.format(Localizer.getInstance(App.appContext)
                        .getString(R.string.txt_product_price),
                    CartTextFormatter.formatDecimal(productDbDto.getSpecialPrice()),
                    CurrencyHelper.getCurrency()));
            } else {
                tvOrignalPrice.setVisibility(View.GONE);
                tvLatestPrice.setText(String.format(Localizer.getInstance(App.appContext)
                        .getString(R.string.txt_product_price),
                    CartTextFormatter.formatDecimal(productDbDto.getOriginalPrice()),
                    CurrencyHelper.getCurrency()));
            }

            // The discount label shows the product's percentage text as given, whatever price
            // branch ran above.
            if (!CartTextFormatter.isEmpty(productDbDto.getDiscountPercentage())) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(productDbDto.getDiscountPercentage());
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Declares no methods here; the holder only passes it on to the wrapper listeners and the
     * quantity observer.
     */
    public interface MenuItemListener {

    }

}
