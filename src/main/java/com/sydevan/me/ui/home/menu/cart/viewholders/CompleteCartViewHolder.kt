/*
 * Binds one add-on product row in the cart's complete-meal suggestions and moves a chosen add-on
 * into the cart. bindData fills the name, price and image, or for a partial payload only reloads
 * the image through loadImage. A tap on the add button reaches addUpsellToCart through the
 * listener set in init. That method walks from the inner add-on adapter to the outer cart row and
 * its CartFragment, removes the add-on from that row, starts the add-to-cart work on the io
 * scheduler and logs two analytics events.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.sydevan.me.App
import com.sydevan.me.data.model.suggestion.AddOnsCartItem
import com.sydevan.me.ui.home.menu.cart.CartAdapter
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.GlideWrapper
import com.kfc.oman.R
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.ICartItem

import io.reactivex.internal.observers.CallbackCompletableObserver

import java.util.ArrayList
import java.util.HashMap

import app.core.data.util.tracking.analytics.AddToCartAction
import app.core.data.util.tracking.analytics.AnalyticsEvents
import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.CartManager
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CompleteMealAddOnsAdapter
import app.core.data.util.tracking.analytics.CompletableSourceBuilder
import app.core.data.util.tracking.analytics.CompletionAction
import app.core.data.util.tracking.analytics.ButtonClickListener
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.ErrorConsumer
import app.core.data.util.tracking.analytics.HolderTask
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.SchedulerProvider
import app.core.data.util.tracking.analytics.ViewClickListener

class CompleteCartViewHolder(itemView: View, listener: CartActionListener) :
  RecyclerView.ViewHolder(itemView) {
  /**
   * ButterKnife assigns this and the other bound views in init; until then they are null, which is
   * why the code reads them with !! or ?..
   */
  @BindView(R.id.tv_name) @JvmField var tvName: AppCompatTextView? = null

  @BindView(R.id.tv_price) @JvmField var tvPrice: AppCompatTextView? = null

  @BindView(R.id.iv_pr_image) @JvmField var ivPrImage: ImageView? = null

  @BindView(R.id.tv_add) @JvmField var tvAdd: AppCompatTextView? = null
  /**
   * A first payload that is a List takes the partial path, where only a list containing 1 reloads
   * the image and any other list leaves the row unchanged. A null or empty payload list, or a
   * first payload of another type, rebinds the name, price and image.
   */
  fun bindData(productDbDto: ProductDbDto, payloads: List<Any>?) {
    if (payloads != null && payloads.size > 0 && payloads[0] != null && payloads[0] is List<*>) {
      val payloadsList = payloads[0] as List<*>
      // Payload 1 refreshes only the image
      if (payloadsList.contains(1)) {
        loadImage(productDbDto)
      }
    } else {
      tvName!!.text = productDbDto.name
      tvPrice!!.text = String.format(Localizer.getInstance(App.appContext)
          .getString(R.string.txt_product_price),
              CartTextFormatter.formatDecimal(productDbDto.originalPrice.toDouble()),
              CurrencyHelper.getPreferenceValue())
      loadImage(productDbDto)
    }
  }

  /**
   * The small image serves as both the image name and the URL, and the same placeholder drawable
   * is used while loading and on error.
   */
  fun loadImage(productDbDto: ProductDbDto) {
    val imageRequest = GlideWrapper.ImageRequest()
    imageRequest.imageName = productDbDto.imageSmall
    imageRequest.imageUrl = productDbDto.imageSmall
    imageRequest.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
    imageRequest.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
    imageRequest.useEtagCache = true
    imageRequest.apiType = 1
    imageRequest.into(ivPrImage)
  }

  interface CartActionListener

  companion object {
    const val DEFAULT_INDEX = 0

    /**
     * Precondition: listener must be a CompleteMealAddOnsAdapter whose viewHolder.listener is a
     * CartAdapter hosted by a CartFragment, or the casts throw ClassCastException. adapterPosition
     * is the add-on's index inside its row and pos is the row's index in the cart list. Analytics
     * positions add one, so adapter position 0 is logged as 1.
     */
    @JvmStatic
    fun addUpsellToCart(itemViewHolder: CompleteCartViewHolder,
                        listener: CartActionListener) {
      // The add button is disabled at once, so taps are ignored while it stays disabled, and a
      // task is posted to run after 500 ms on the current thread's looper.
      itemViewHolder.tvAdd!!.isEnabled = false
      Handler().postDelayed(HolderTask(itemViewHolder, 3), 500L)
      val adapterPosition = itemViewHolder.adapterPosition
      val mealListener = (listener as CompleteMealAddOnsAdapter)
      val pos = mealListener.viewHolder.adapterPosition
      val cartAdapter =
        mealListener.viewHolder.listener as CartAdapter
      val fragment =
        cartAdapter.host as CartFragment
      var productDbDto: ProductDbDto? = null
      // The add-on is cloned from the complete-meal item before the row's add-on list is changed
      // below. If the index is out of range or cloning throws CloneNotSupportedException,
      // productDbDto stays null and the analytics fields that need it are skipped.
      try {
        productDbDto = if (fragment!!.cartAdapter!!.completeMealItem!!.addOns!!
            .size > adapterPosition) {
          ((fragment!!.cartAdapter!!
            .completeMealItem!!
            .addOns!![adapterPosition] as ProductDbDto).clone() as ProductDbDto)
        } else {
          null
        }
      } catch (e: CloneNotSupportedException) {
      }
      fragment.resetCoupon = true
      val cartAdapter1: ListAdapter<ICartItem, *> = fragment!!.cartAdapter!!
      // getCurrentList is read-only, so the items are copied into a mutable list, which is then
      // submitted back as a new list.
      val items: MutableList<ICartItem> =
        ArrayList(cartAdapter1.getCurrentList())
      // Only a row of view type 4 that is an AddOnsCartItem is changed, and removing its last
      // add-on drops the whole row. For example, a row with one add-on becomes empty and
      // disappears, while a row with three add-ons keeps two and is redrawn.
      if (items.size > pos && items[pos].itemViewType == 4
        && items[pos] is AddOnsCartItem) {
        val iCartItem =
          items[pos] as AddOnsCartItem
        iCartItem.addOns.removeAt(adapterPosition)
        if (iCartItem!!.addOns.size == 0) {
          items.remove(items[pos])
        } else {
          cartAdapter1.notifyItemChanged(pos)
        }
        cartAdapter1.submitList(items)
      }
      val cartViewModel = fragment!!.cartViewModel
      val dependencies: CartManager = cartViewModel!!.dependencies
      CompletableSourceBuilder(AddToCartAction(dependencies, productDbDto))
        .subscribeOn(SchedulerProvider.io).subscribe(CallbackCompletableObserver(
          ErrorConsumer(8),
          CompletionAction(9)
        ))
      if (productDbDto != null) {
        val analyticsBundle = Bundle()
        analyticsBundle.putInt("EventAction", productDbDto.id)
        analyticsBundle.putString("EventCategory",
            "AddToCart")
        analyticsBundle.putString("EventLabel",
            productDbDto.name)
        analyticsBundle.putFloat("Price",
            productDbDto.originalPrice)
        analyticsBundle.putInt("Position", adapterPosition + 1)
        FirebaseEventTracker.logEvent("Upsell",
            "Cart", analyticsBundle)
      }
      // The upsell event is always logged with an order type, and the product fields are added
      // only when a product was found.
      val addToCartParamsMap = HashMap<String, Any>()
      if(productDbDto != null){
        addToCartParamsMap["item_details"] = AnalyticsEvents.buildProductParams(productDbDto, null, 1, adapterPosition + 1)
        addToCartParamsMap["item_id"] = productDbDto.id
        addToCartParamsMap["event_action"] = "AddToCart"
        addToCartParamsMap["item_name"] = productDbDto.name
        addToCartParamsMap["price"] = (productDbDto.finalPrice)
        addToCartParamsMap["position"] = (adapterPosition + 1)
        addToCartParamsMap["analysis_idea"] = ""
      }

      addToCartParamsMap["order_type"] = AnalyticsEvents.getOrderType(null)
      AnalyticsTracker.logEvent("upsell", addToCartParamsMap, "cart")
    }

    @JvmStatic
    fun enableAddButton(radix: CompleteCartViewHolder) {
      radix.tvAdd?.isEnabled = true
    }
  }

  init {
    // Binding must come first, because tvAdd is null until ButterKnife assigns it and the !! below
    // would throw. The row and the add button get separate click listeners, and each is given this
    // holder and the same listener.
    ButterKnife.bind(this, itemView)
    itemView.setOnClickListener(ViewClickListener(3,
        this,
        listener))
    tvAdd!!.setOnClickListener(ButtonClickListener(2,
        this,
        listener))
  }
}
