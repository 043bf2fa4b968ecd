/*
 * One callback class serves three unrelated roles, and the interface method that is called decides
 * how receiver and argument are cast. As an Rx mapping function it inflates a selectable chip for
 * a product link and appends it to a flex layout. As a location success listener it either
 * delivers the last known location or sets up and starts live updates. As an Rx Action it merges a
 * pending cart item into stored carts with matching customization or inserts it as a new row.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.sydevan.me.App
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnSuccessListener
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.menu.ProductLinks
import androidx.core.content.ContextCompat
import io.reactivex.functions.Action
import io.reactivex.functions.Function as RxFunction

/**
 * Shared callback holding two values; depending on where it is used it adds a flex chip
 * for a product link, handles a last known location result, or merges a pending item
 * into the cart.
 */
class DeferredAction(
  val receiver: Any?,
  val argument: Any?,
) : RxFunction<Any?, Any?>, Action, OnSuccessListener<Any?> {
  /**
   * Used as a mapping function, it expects receiver to be a CommonMenuCartViewHolder, argument a
   * FlexboxLayout and o a ProductLinks; any other types throw ClassCastException.
   */
  override fun apply(o: Any): Any? {
    val viewHolder = receiver as CommonMenuCartViewHolder
    val flexboxLayout = argument as FlexboxLayout
    val links = o as ProductLinks
    val view = LayoutInflater.from(viewHolder.itemView.context)
      .inflate(R.layout.layout_flex_spicy, null) as AppCompatTextView
    val tag = links.tag
    if (tag != null) {
      view.text = tag
    }
    // Removing the state list animator stops the chip from getting the default press elevation
    // animation.
    view.stateListAnimator = null
    // The link id is stored as the view tag so the chip can be matched back to its link later.
    view.tag = links.id
    val selected = links.selected
    val colorProvider = Localizer.getInstance(App.appContext)
    // Only a selected value of exactly 1 gets the selected style. Any other value, including 0 or
    // -1, is shown as unselected.
    if (selected == 1) {
      view.setBackgroundDrawable(
        ContextCompat.getDrawable(view.context, R.drawable.selected_beverages_background)
      )
      view.setTextColor(colorProvider.getColor(R.color.red))
    } else {
      view.setBackgroundDrawable(
        ContextCompat.getDrawable(view.context, R.drawable.unselected_beverages_background)
      )
      view.setTextColor(colorProvider.getColor(R.color.uns_flex_text))
    }
    // Each chip gets 5dp of right and bottom margin, so chips that wrap onto new flex rows stay
    // spaced apart.
    val params: ViewGroup.MarginLayoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.setMargins(0, 0, CommonUtils.dpToPx(5, App.appContext), CommonUtils.dpToPx(5, App.appContext))
    view.layoutParams = params
    flexboxLayout.addView(view)
    return view
  }

  /**
   * Expects receiver to be a LocationListener and argument a LocationHelper. A null last known
   * location falls through to requesting fresh updates.
   */
  override fun onSuccess(o: Any?) {
    val fetchedListener = receiver as LocationListener
    val helper = argument as LocationHelper
    val location = o as Location?
    if (location != null) {
      fetchedListener.onLocationReceived(location)
    } else {
      val context = helper.context
      // Without a context the location client objects are not rebuilt, but the callback is still
      // replaced and updates are still started with whatever the helper already holds.
      if (context != null) {
        helper.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val settingsClient = LocationServices.getSettingsClient(context)
        helper.settingsClient = settingsClient
        val request = LocationRequest.create()
        helper.locationRequest = request
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        helper.locationRequest.setInterval(10000L)
        helper.locationRequest.setFastestInterval(20000L)
        val builder = LocationSettingsRequest.Builder()
        val requestBuilder = builder.addLocationRequest(helper.locationRequest)
        helper.locationSettingsRequest = requestBuilder.build()
        requestBuilder.setAlwaysShow(true)
      }
      helper.locationCallback = LocationUpdateCallback(helper)
      helper.startLocationUpdates()
    }
  }

  /**
   * Expects receiver to be a CartSyncManager and argument a PendingCartItem. It looks up carts for
   * the product and country key and increments the first one whose customization JSON matches.
   */
  override fun run() {
    val syncManager = receiver as CartSyncManager
    val pending = argument as PendingCartItem
    val productObj = pending.product
    val dataSource = syncManager.context
    val existingCarts: List<CartTable>? =
      dataSource.dataManager
        .getDBManager()
        .getCartTableDao()
        .getCartsByPrimaryId(CartSyncHelper.buildProductCountryKey(productObj))
    // No stored cart for this key means the pending item becomes a new cart row.
    if (existingCarts == null || existingCarts.isEmpty()) {
      syncManager.insertPendingCartItem(pending)
    } else {
      var found = false
      for (i in existingCarts.indices) {
        val existingCart = existingCarts[i]
        // The limited offer value is copied onto every cart visited before a match is found, not
        // only onto the matching one.
        if (productObj.getLimitedOffer() > -1) {
          existingCart.setLimitedOffer(productObj.getLimitedOffer())
        }
        // Carts are only merged when both sides have a customization. An item without
        // customization never merges and is always inserted as a new row once the loop ends.
        if (CartTextFormatter.isEmpty(pending.customization) || CartTextFormatter.isEmpty(existingCart.getCustomization())) {
          continue
        }
        // Example: an existing cart with quantity 2 and equal customization JSON is saved back
        // with quantity 3, and the loop stops.
        if (CartSyncManager.isJsonEqual(pending.customization, existingCart.getCustomization())) {
          val currentQty = existingCart.getQuantity()
          existingCart.setQuantity(currentQty + 1)
          dataSource.dataManager
            .getDBManager()
            .getCartTableDao()
            .insert(existingCart)
          found = true
          break
        }
      }
      if (!found) {
        syncManager.insertPendingCartItem(pending)
      }
    }
    // Runs on every path, whether the item was merged or inserted.
    syncManager.updateProductFromPending(pending)
  }
}
