/*
 * Backs the menu list with a diffing ListAdapter of product UI models. It picks one of two row
 * layouts from the product type and hands all row rendering to the view holders. Rows call back
 * through MenuItemListener, and the adapter forwards detail requests to the outer Listener
 * supplied by the screen. Every bind passes two pieces of state to the holders: the expanded row
 * position and a product-table map. submitFilteredList replaces the map, clones the incoming
 * items, drops limited offers that are no longer available, and submits the rest for diffing.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.Cart;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.AnalyticsSession;
import app.core.data.util.tracking.analytics.CartUpdateRequest;
import app.core.data.util.tracking.analytics.MenuRowDiffCallback;
import app.core.data.util.tracking.analytics.ViewInflater;

public final class MenuAdapter extends ListAdapter<ProductUiDto, MenuViewHolder> implements MenuViewHolder.MenuItemListener {
    public final Listener listener;
    /**
     * Index of the expanded row, or NO_POSITION when none is; every bind passes it so each holder
     * can work out its own expanded state.
     */
    public int expandedPosition = RecyclerView.NO_POSITION;
    /**
     * Null until submitFilteredList first runs, so any bind before that hands holders a null map.
     */
    public HashMap<String, ProductTableDbDto> productTableMap;

    public MenuAdapter(Listener listener, MenuRowDiffCallback diffCallback) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Configurable products, and simple products whose bundle options are null or empty, get
        // view type 0; every other product, including a simple one with bundle options, gets 1. A
        // null type id makes this throw.
        if ((getCurrentList().get(position).getProductDbDto().getTypeId().equalsIgnoreCase("simple") &&
                (getCurrentList().get(position).getProductDbDto().getBundleProductOptions() == null || getCurrentList().get(position).getProductDbDto().getBundleProductOptions().size() == 0)) ||
                getCurrentList().get(position).getProductDbDto().getTypeId().equalsIgnoreCase("configurable"))
            return 0;
        else
            return 1;

    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MenuViewHolder viewHolder;
        if (viewType == 0) {
            // Type 0 rows use the beverages layout. Type 1 rows use the common layout, and both
            // holders receive this adapter as their item listener.
            View view = ViewInflater.inflate(parent, R.layout.item_menu_beverages, parent, false);
            com.bumptech.glide.Glide.with(view.getContext().getApplicationContext());
            viewHolder = new BeveragesMenuViewHolder(view, this);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.item_menu_common, parent, false);
            com.bumptech.glide.Glide.with(view.getContext().getApplicationContext());
            viewHolder = new CommonMenuViewHolder(view, this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // Passing null payloads makes the holder do a full bind; both overloads also hand over the
        // whole current list and the table map.
        holder.bind(getItem(position), null, position, expandedPosition, getCurrentList(), productTableMap);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.bind(getItem(position), payloads, position, expandedPosition, getCurrentList(), productTableMap);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MenuViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull MenuViewHolder holder) {
        super.onViewRecycled(holder);
        // reset runs after the framework's recycle step so the holder drops its per-product state
        // before it is bound to another item.
        holder.reset();
    }

    public void onItemDetailRequested(int position) {
        // A holder that is no longer bound reports NO_POSITION (-1), which is ignored here; any
        // other position must still fall within the current list.
        if (position > -1) {
            ProductUiDto productUi = getCurrentList().get(position);
            ProductDbDto product = productUi.getProductDbDto();
            Customization customization = productUi.getCustomization();
            List<Cart> carts = productUi.getCarts();
            listener.onCustomizeClicked(product, customization, carts);
        }
    }

    public void clearExpandedPosition() {
        if (expandedPosition != RecyclerView.NO_POSITION) {
            expandedPosition = RecyclerView.NO_POSITION;
            // A full rebind is needed because every visible row reads expandedPosition to decide
            // its state; the method does nothing when no row is expanded.
            notifyDataSetChanged();
        }
    }

    public void submitFilteredList(List<ProductUiDto> productUiDto, HashMap<String, ProductTableDbDto> productTableMap) {
        // The map is stored before submitting, so binds triggered by the resulting diff see the
        // new map.
        this.productTableMap = productTableMap;
        ArrayList<ProductUiDto> tempArray = new ArrayList<>();
        if (productUiDto != null) {
            for (int i = 0; i < productUiDto.size(); i++) {
                try {
                    // Each item is replaced by the result of its clone(); an item whose clone
                    // throws is logged and left out of the list.
                    tempArray.add((ProductUiDto) productUiDto.get(i).clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        ArrayList<ProductUiDto> filterList = new ArrayList<>();
        for (ProductUiDto each : tempArray) {

            // Limited offers (flag 1) are kept only while AnalyticsSession reports them available,
            // regular products (flag 0) are always kept, and any other flag value is dropped.
            if (each.getProductDbDto().getLimitedOffer() == 1) {
                if (AnalyticsSession.isLimitedOfferAvailable(each.getProductDbDto())) {
                    filterList.add(each);
                }
            } else if (each.getProductDbDto().getLimitedOffer() == 0) {
                filterList.add(each);
            }
        }
        // submitList diffs the new list against the current one using the callback given to the
        // constructor, and applies the updates once the diff completes.
        submitList(filterList);
    }

    /**
     * A listener for product events.
     */
    public interface Listener {
        void onRefresh();

        void onFavouriteToggled(ProductUiDto productUi, boolean isFavourite);

        void onCategoryClicked(String catId);

        void onQuantityChanged(View popupView, QuantityChange change,
                               ProductDbDto product, CustomizationTable customization,
                               List customizations);

        void onCartItemClicked(View popupView, int position,
                               ProductDbDto product, CustomizationTable customization,
                               List<CartTable> customizations);

        void onProductEdited(ProductDbDto product,
                             Customization customization,
                             List customizations);

        void onCustomizeClicked(ProductDbDto product,
                                Customization customization,
                                List customizations);

        void onCustomizationSelected(CustomizationTable customization,
                                     ProductDbDto product);

        void sendRequest(CartUpdateRequest cartUpdate);

        void onAddToCartClicked(int position, ProductDbDto product, AddToCartView.QuantityCallback quantityCallback);
    }

    public interface QuantityListener {
        void requestQuantityChange(QuantityChange change, AddToCartView.QuantityCallback callback);
    }
}
