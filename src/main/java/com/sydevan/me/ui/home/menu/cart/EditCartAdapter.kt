/*
 * Backs the edit-cart list, which holds cart rows (CartTable) and a free-items row (FreeItems),
 * and answers the events that its view holders report through CartItemListener and
 * CartActionListener. The callback is cast to EditCartFragment wherever the adapter needs the
 * fragment's view model, context, dialogs or host navigation, so it must be an EditCartFragment.
 * refreshCart fills the list; removeItem and onItemPositionChanged build new lists from
 * currentList and pass them to submitList. Quantity increases on limited-offer rows are checked
 * against the country's per-item and per-cart limits before the view is allowed to proceed.
 * Removed rows are recorded in removedItems before the fragment is asked to process pending edits.
 */
package com.sydevan.me.ui.home.menu.cart

import app.core.data.util.tracking.analytics.LocaleManager

import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.me.data.model.EditCartItemType
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.model.TagInfo
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder.CartItemListener
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonEditCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonEditCartViewHolder.CartActionListener
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuFreeCartViewHolder
import com.sydevan.me.util.DialogHelper
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.ICartItem
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.cartModel.FreeItems
import com.torlevex.api.model.config.CountrySpecificValidation
import java.util.Locale
import app.core.data.util.tracking.analytics.AnalyticsSession
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.CartItemDiffCallback
import app.core.data.util.tracking.analytics.CartRefreshTask
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.FreeItemsDialogListener
import app.core.data.util.tracking.analytics.ImageLoadCallback
import app.core.data.util.tracking.analytics.ViewInflater

/**
 * Adapter class for the edit cart recycler view
 */
class EditCartAdapter(cartActionListener: EditCartCallback
) : ListAdapter<ICartItem?, RecyclerView.ViewHolder>(
    CartItemDiffCallback() as DiffUtil.ItemCallback<ICartItem?>
), CartItemListener, CartActionListener {
    /**
     * Set from the constructor argument in the init block, and cast to EditCartFragment by most
     * handlers below.
     */
    @JvmField
    val callback: EditCartCallback
    /**
     * Rows removed through removeItem, each paired with EditCartItemType.ITEM_REMOVED; entries are
     * appended here and nothing in this adapter clears them.
     */
    @JvmField
    val removedItems: ArrayList<Pair<CartTable?, EditCartItemType?>?> =
        ArrayList()
    /**
     * Holds the skippedCount from the last refreshCart and is passed to the free-items holder,
     * unlike the per-row position used for cart rows.
     */
    var position = 0
    /**
     * The free-items holder gets the adapter-wide position field, while cart rows get their own
     * adapter position and no payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonMenuFreeCartViewHolder) {
            val freeItems = getItem(position) as FreeItems?
            holder.bind(true, freeItems!!, this.position, null)
        } else if (holder is CommonEditCartViewHolder) {
            val cartItem = getItem(position) as CartTable?
            holder.bind(cartItem, null, position)
        }
    }

    /**
     * Same dispatch as the two-argument bind, except that cart rows receive the diff payloads so
     * their holder can apply partial updates.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is CommonMenuFreeCartViewHolder) {
            val freeItems = getItem(position) as FreeItems?
            holder.bind(true, freeItems!!, this.position, null)
        } else if (holder is CommonEditCartViewHolder) {
            val cartItem = getItem(position) as CartTable?
            holder.bind(cartItem, payloads, position)
        }
    }

    /**
     * Callback for the adapter itself
     */
    interface EditCartCallback

    override fun onItemClicked(position: Int) {
    }

    /**
     * Decides whether a quantity change may go ahead by calling onSuccess or onQuantityLimit on
     * the view's callback. When neither branch matches, no callback is made: a negative quantity,
     * an increase to 0, or an increase whose position is out of range.
     */
    override fun onQuantityChanged(
        position: Int,
        quantityChange: QuantityChange,
        addToCartCallback: AddToCartView.QuantityCallback
    ) {
        if (quantityChange.quantity > 0 && quantityChange.isIncreased) {
            // Guards getItem against stale positions; an increase outside the list is left without
            // any answer.
            if (position > -1 && position < currentList.size) {
                val cartItem = getItem(position) as CartTable
                // Only rows flagged limitedOffer == 1 are checked against limits; all other
                // increases pass straight through.
                if (cartItem.limitedOffer == 1) {
                    val quantity = quantityChange.quantity
                    // Needs the callback to be an EditCartFragment; this cast sits outside the
                    // try, so a wrong type is not handled by the catch below.
                    val cartViewModel = (callback as EditCartFragment).viewModel
                    // Locking on the view model serializes limit checks with any other code that
                    // synchronizes on the same object.
                    synchronized(cartViewModel) {
                        // Records whether the view callback has already been answered, so the
                        // catch block does not answer a second time after a late failure.
                        var answered = false
                        try {
                            val validation: CountrySpecificValidation =
                                CheckoutHelper.findValidationByCode(PrefManager.getCountryCode())!!
                            val itemLimit = validation.ltoDealItemQtyExceed.ltoItemLimit
                            val cartLimit = validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                            val cartItems: List<CartTable>? =
                                AppComponent.getInstance().cartStore.cartItems.value
                            // The per-item check compares the requested quantity itself. For
                            // example, with itemLimit 3, a request for 3 passes and a request for
                            // 4 goes to the else branch.
                            if (quantity <= itemLimit) {
                                var limitedOfferCount = 0
                                // The cart-wide total is counted from the cart store's live items,
                                // not from this adapter's list, so it reflects quantities before
                                // this change is applied.
                                if (cartItems != null) {
                                    for (cartTable in cartItems) {
                                        if (cartTable.limitedOffer == 1) {
                                            limitedOfferCount += cartTable.quantity
                                        }
                                    }
                                }
                                // Strictly less than the limit: with cartLimit 5 and limited-offer
                                // rows holding 2 and 3 units, the total of 5 is refused.
                                if (limitedOfferCount < cartLimit) {
                                    answered = true
                                    addToCartCallback.onSuccess()
                                } else {
                                    val limit = validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                                    val language: String = PrefManager.getLanguage()
                                    // makes sure the language helper is initialised
                                    LocaleManager.getInstance()
                                    answered = true
                                    // Passes the limit, the message in the user's language ("En"
                                    // in any case selects English, anything else Arabic), and the
                                    // placeholder token that the message contains.
                                    addToCartCallback.onQuantityLimit(
                                        limit,
                                        if (language.equals("En", ignoreCase = true))
                                            validation.ltoDealCartItemsLimitExceed.en
                                        else validation.ltoDealCartItemsLimitExceed.ar,
                                        "\${ltoCartLimit}"
                                    )
                                    // The analytics message is built separately, with the token
                                    // replaced by the limit. For example, limit 5 turns a message
                                    // containing ${ltoCartLimit} into one containing 5.
                                    val eventLanguage: String = PrefManager.getLanguage()
                                    LocaleManager.getInstance()
                                    val message: String
                                    val limitText: String
                                    if (eventLanguage.equals("En", ignoreCase = true)) {
                                        message = validation.ltoDealCartItemsLimitExceed.en
                                        limitText = String.format(
                                            "%d",
                                            validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                                        )
                                    } else {
                                        message = validation.ltoDealCartItemsLimitExceed.ar
                                        limitText = String.format(
                                            "%d",
                                            validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                                        )
                                    }
                                    // Logs the pop-up with the item described as "id, name,
                                    // sellingPrice" formatted in English, together with the common
                                    // session properties.
                                    FirebaseEventTracker.trackEvent(
                                        "ViewedLTOPopUpMaxQty",
                                        "CartScreen",
                                        message.replace("\${ltoCartLimit}", limitText),
                                        String.format(
                                            Locale.ENGLISH,
                                            "%d, %s, %s",
                                            cartItem.id,
                                            cartItem.name,
                                            cartItem.sellingPrice
                                        ),
                                        AnalyticsSession.getCommonProperties()
                                    )
                                }
                            } else {
                                // Per-item limit exceeded: same reply and tracking as the
                                // cart-wide case, but using the ltoDealItemQtyExceed messages and
                                // the ${ltoItemLimit} token.
                                val limit = validation.ltoDealItemQtyExceed.ltoItemLimit
                                val language: String = PrefManager.getLanguage()
                                LocaleManager.getInstance()
                                answered = true
                                addToCartCallback.onQuantityLimit(
                                    limit,
                                    if (language.equals("En", ignoreCase = true))
                                        validation.ltoDealItemQtyExceed.en
                                    else validation.ltoDealItemQtyExceed.ar,
                                    "\${ltoItemLimit}"
                                )
                                val eventLanguage: String = PrefManager.getLanguage()
                                LocaleManager.getInstance()
                                val message: String
                                val limitText: String
                                if (eventLanguage.equals("En", ignoreCase = true)) {
                                    message = validation.ltoDealItemQtyExceed.en
                                    limitText = String.format(
                                        "%d",
                                        validation.ltoDealItemQtyExceed.ltoItemLimit
                                    )
                                } else {
                                    message = validation.ltoDealItemQtyExceed.ar
                                    limitText = String.format(
                                        "%d",
                                        validation.ltoDealItemQtyExceed.ltoItemLimit
                                    )
                                }
                                // Same event name and screen as the cart-limit case, so the two
                                // cases differ only in the message text that is logged.
                                FirebaseEventTracker.trackEvent(
                                    "ViewedLTOPopUpMaxQty",
                                    "CartScreen",
                                    message.replace("\${ltoItemLimit}", limitText),
                                    String.format(
                                        Locale.ENGLISH,
                                        "%d, %s, %s",
                                        cartItem.id,
                                        cartItem.name,
                                        cartItem.sellingPrice
                                    ),
                                    AnalyticsSession.getCommonProperties()
                                )
                            }
                        } catch (e: Exception) {
                            // Any failure during the check is logged, and the change is allowed
                            // unless the view has already been answered.
                            Log.e("EditCartAdapter", "Limit check failed", e)
                            if (!answered) {
                                addToCartCallback.onSuccess()
                            }
                        }
                    }
                } else {
                    // Rows that are not limited offers are never restricted on increase.
                    addToCartCallback.onSuccess()
                }
            }
        } else if (quantityChange.quantity >= 0 && !quantityChange.isIncreased) {
            // Decreases down to 0 are always accepted here.
            addToCartCallback.onSuccess()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item supplies its own view type; onCreateViewHolder maps 6 to the free-items layout
        // and every other value to the edit-cart layout.
        return currentList[position]!!.itemViewType
    }

    override fun onItemTagged(cartItem: CartTable?, tagInfo: TagInfo?) {
    }

    /**
     * No adapter state changes here; quantity updates are only logged.
     */
    override fun onQuantityUpdated(position: Int, quantityChange: QuantityChange?) {
        Log.d("TAG", "itemQuantityCHanged: ")
    }

    /**
     * Opens the remove-item bottom sheet with the row's image; the ImageLoadCallback carries the
     * fragment, whether the row is the free-items row, and the position to act on.
     */
    override fun onRemoveItem(position: Int) {
        // Indexes currentList directly, so the position must be valid or this throws.
        val isFreeItem = currentList[position] is FreeItems
        val editCartFragment = callback as EditCartFragment
        if (isFreeItem) {
            val freeItems = getItem(position) as FreeItems?
            val image = (freeItems!!.freeItemDbDtoList[0] as ProductDbDto).imageThumbnail
            val imageLoadCallback =
                ImageLoadCallback(editCartFragment, true, position)
            DialogHelper.showRemoveItemBottomSheet(
                editCartFragment.requireContext(),
                imageLoadCallback,
                image
            )
        } else {
            val cartItem = getItem(position) as CartTable?
            val image = cartItem!!.image
            val imageLoadCallback =
                ImageLoadCallback(editCartFragment, false, position)
            DialogHelper.showRemoveItemBottomSheet(
                editCartFragment.requireContext(),
                imageLoadCallback,
                image
            )
        }
    }

    override fun onLoadMore() {
    }

    /**
     * A tap on the free-items row may open the free-items sheet; a tap on a bundle row opens that
     * item for editing through the host.
     */
    override fun onItemSelected(position: Int) {
        val size = currentList.size
        val editCartFragment = callback as EditCartFragment
        // The size check keeps getItem from running on a stale position.
        if (size > position && getItem(position) is FreeItems) {
            val freeItemDataModel = AppComponent.getInstance().cartData.freeItems
            val freeItemsOriginal = AppComponent.getInstance().cartData.originalFreeItems
            // The free-items sheet is considered only when the fragment's free item list is not
            // empty.
            if (editCartFragment.freeItemsList.size != 0) {
                // The sheet is created when none is stored on the fragment, or when either
                // free-items model from the cart data is null; the result is kept on the fragment.
                if (editCartFragment.freeItemsDialog == null || freeItemDataModel == null || freeItemsOriginal == null) {
                    editCartFragment.freeItemsDialog =
                        DialogHelper.showFreeItemBottomSheet(editCartFragment.activity ,
                            freeItemDataModel,
                            freeItemsOriginal,
                            true,
                            FreeItemsDialogListener(editCartFragment, freeItemDataModel)
                        )
                }
            }
        } else if (currentList.size > position && getItem(position) is CartTable) {
            val item = getItem(position) as CartTable
            // Only "bundle_group" and "bundle" product types can be edited from this screen; other
            // rows ignore the tap.
            if (item.productTypeId == "bundle_group" || item.productTypeId == "bundle") {
                editCartFragment.host.editCartItem(item)
            }
        }
    }

    override fun onExploreClicked() {
        val editCartFragment = callback as EditCartFragment
        // The activity check keeps the host from being used after the fragment has been detached.
        if (editCartFragment.activity != null) {
            editCartFragment.host.exploreMenuClick()
        }
    }

    /**
     * Toggles the details of the tapped row by replacing it with an item whose isShowDetails is
     * flipped, then submits the new list so DiffUtil rebinds that row.
     */
    override fun onItemPositionChanged(position: Int) {
        val mutableList: MutableList<ICartItem?> = ArrayList(currentList)
        val cartItemList: MutableList<ICartItem> = ArrayList()
        if (mutableList.size > 0) {
            // A leading row of view type 2 shifts list positions by one relative to cartItemList.
            val freeCartMetaInfoView = if (mutableList[0]!!.itemViewType == 2) 1 else 0
            for (iCartItem in mutableList) {
                // cartItemList keeps only type-0 cart rows and FreeItems, so other kinds of rows
                // do not count toward its indices.
                if (iCartItem!!.itemViewType == 0) {
                    cartItemList.add(iCartItem as CartTable)
                } else if (iCartItem is FreeItems) {
                    cartItemList.add(iCartItem)
                }
            }
            if (cartItemList.size > 0) {
                // Maps the adapter position onto cartItemList. For example, with [type-2 row, A,
                // B] and position 2, the offset is 1 and index 1 gives B.
                val stringObjectMap: ICartItem? = cartItemList[position - freeCartMetaInfoView]
                if (stringObjectMap is CartTable) {
                    var cartItemCopy: CartTable? = null
                    try {
                        // The toggle is applied to the clone result; if cloning fails, null is put
                        // in place of the row.
                        cartItemCopy = stringObjectMap.clone() as CartTable
                        cartItemCopy.isShowDetails = !cartItemCopy.isShowDetails
                    } catch (e: CloneNotSupportedException) {
                    }
                    // The replacement goes at the adapter position, not at the cartItemList index,
                    // because mutableList still contains every row.
                    mutableList.removeAt(position)
                    mutableList.add(position, cartItemCopy)
                }  else if (stringObjectMap is FreeItems) {
                    val freeItemsOriginal: FreeItems = stringObjectMap
                    // A new FreeItems is built from the first English free product, with the
                    // details flag inverted from the tapped instance.
                    val freeItems = FreeItems(
                        freeItemsOriginal.enFreeItemDbDtoList[0] as ProductDbDto
                    )
                    freeItems.isShowDetails = !freeItemsOriginal.isShowDetails
                    mutableList.removeAt(position)
                    mutableList.add(position, freeItems)
                }
            }
            // Submitted even when no row was replaced, which still hands the adapter a new list
            // instance.
            submitList(mutableList)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 6 selects the free-items layout and holder; every other type gets the
        // edit-cart row.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            6 -> {
                val itemView: View = ViewInflater.inflate(
                    parent,
                    R.layout.item_free_cart,
                    parent,
                    false
                )
                CommonMenuFreeCartViewHolder(
                    itemView,
                    this
                )
            }
            else -> {
                val itemView: View =
                    ViewInflater.inflate(
                        parent,
                        R.layout.item_edit_cart,
                        parent,
                        false
                    )
                CommonEditCartViewHolder(
                    itemView,
                    this
                )
            }
        }
        return viewHolder
    }

    /**
     * Drops the row at position from the list, records it in removedItems, and asks the fragment
     * to process pending edits; a position of -1 or one outside the list does nothing.
     */
    fun removeItem(position: Int) {
        val mutableList: MutableList<ICartItem?> = ArrayList(currentList)
        if (mutableList.size > 0 && position < mutableList.size) {
            if(position != -1) {
                mutableList.removeAt(position)
                submitList(mutableList)
                // The removed row is read back with getItem, which reads the adapter's current
                // list, and is cast to CartTable.
                val cartTable = getItem(position) as CartTable?
                var cartTableCopy: CartTable? = null
                try {
                    cartTableCopy = cartTable!!.clone() as CartTable
                } catch (e: Exception) {
                }
                // The clone result is stored when cloning succeeds, otherwise the row instance
                // itself.
                val cartItemRemovedInstance = cartTableCopy ?: cartTable
                removedItems.add(Pair(cartItemRemovedInstance, EditCartItemType.ITEM_REMOVED))
                (callback as EditCartFragment).processPendingEdits()
            }
        }
    }

    init {
        // Assigns the constructor listener to callback.
        callback = cartActionListener
    }

    /**
     * Rebuilds the whole list from cartTables, adding the free-items row last when the cart data
     * has one, and stores skippedCount for the free-items holder.
     */
    fun refreshCart(
        cartTables: List<CartTable>,
        validationResCartModel: CartValidationResModel,
        skippedCount: Int
    ) {
        position = skippedCount
        val mutableList: MutableList<ICartItem?> = ArrayList()
        for (i in cartTables.indices) {
            // Each row is cloned; when clone throws, the original instance is listed instead, so
            // the row is never dropped.
            val cartItemCopy: CartTable? = try {
                cartTables[i].clone() as CartTable
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
                null
            }
            mutableList.add(cartItemCopy ?: cartTables[i])
        }
        // The free-items row comes from the shared cart data, not from the arguments, and is
        // cloned the same way as the cart rows.
        val freeItemDataModel = AppComponent.getInstance().cartData.freeItems
        if (freeItemDataModel != null) {
            val freeItemsCopy = try {
                freeItemDataModel.clone() as FreeItems
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
                null
            }
            mutableList.add(freeItemsCopy ?: freeItemDataModel)
        }
        // The new list is handed to CartRefreshTask after 5 ms, on the looper of the calling
        // thread, because Handler() with no argument binds to that looper.
        Handler().postDelayed(
            CartRefreshTask(0,this, mutableList),
            5
        )
    }
}
