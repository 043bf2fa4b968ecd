/*
 * A click handler that acts on target according to kind. Kind 0 raises an add-to-cart control's
 * quantity, subject to a one-second debounce and a stored customization setting. Kinds 1 to 4
 * forward to a country-change listener, dismiss a snackbar, close an in-app interstitial, or
 * cancel a web dialog. Any other kind calls the rewards history support handler with the clicked
 * view.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.home.location.viewholders.MoreSavedItemsViewHolder
import com.facebook.internal.WebDialog
import com.clevertap.android.sdk.gif.GifImageView
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.material.snackbar.Snackbar
import com.pelrolia.sdk.presentation.pelrolia_rewards_history.ui.RewardsHistoryDetailsFragment
import com.torlevex.api.model.base.Event

class SnackbarDismissListener(val target: Any, val kind: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val addToCartView: AddToCartView = target as AddToCartView
                // Ignores repeated taps within one second.
                if (System.currentTimeMillis() - addToCartView.lastActionTime > 1000L) {
                    // The timestamp is updated before the action runs, so a second tap within 1000
                    // ms is dropped.
                    addToCartView.lastActionTime = System.currentTimeMillis()
                    val openCustomizationTestType =
                        PrefManager.getInstance().openCustomizationTestType

                    // Beverages always increment directly, whatever the customization setting.
                    if (addToCartView.isBeverages) {
                        addToCartView.incrementQuantity()
                    } else if(!CartTextFormatter.isEmpty(openCustomizationTestType)
                        && addToCartView.customizeNavigationListener != null) {
                            // Setting B, compared ignoring case, opens customization instead of
                            // incrementing. Setting C pushes a new quantity event holding the
                            // current quantity plus one, so 2 becomes 3. Any other non-empty value
                            // increments.
                            if(openCustomizationTestType.equals("B",ignoreCase = true)) {
                                (addToCartView.customizeNavigationListener as CustomizationNavigator)
                                    .openCustomization()
                            }else if(openCustomizationTestType.equals("C",ignoreCase = true)) {
                                val quantityObservable = addToCartView.quantityObservable
                                // The observable's current value must be an Event holding a
                                // QuantityChange, or the casts throw.
                                val item = (quantityObservable.value as Event<*>).peekContent() as QuantityChange
                                var quantity = item.quantity+1
                                quantityObservable.onNext(Event(QuantityChange(quantity,true)))
                            }else{
                                addToCartView.incrementQuantity()
                            }
                        }
                    else {
                        // When there is no setting or no customization listener, the quantity is
                        // incremented directly.
                        addToCartView.incrementQuantity()
                    }
                }
            }
            1 -> {
                (target as MoreSavedItemsViewHolder.ItemClickListener).onChangeCountryClicked()
            }
            2 -> {
                val snackbar = target as Snackbar
                snackbar.dismiss()
            }
            3 -> {
                val inAppFragment = target as CTInAppNativeInterstitialFragment
                // Reports the dismissal first, then clears the GIF view if the layout has one,
                // then finishes the hosting activity if the fragment is still attached.
                inAppFragment.didDismiss(null)
                val gifImageView = inAppFragment.view?.findViewById<GifImageView>(com.clevertap.android.sdk.R.id.gifImage)
                if (gifImageView != null) {
                    gifImageView.clear()
                }
                val activity = inAppFragment.activity
                if (activity != null) {
                    activity.finish()
                }
            }
            4 -> {
                val webDialog = target as WebDialog
                webDialog.cancel()
            }
            else -> {
                RewardsHistoryDetailsFragment.onCallSupportClicked(target as RewardsHistoryDetailsFragment, view)
            }
        }
    }

}
