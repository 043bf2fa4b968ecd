/*
 * Tells a RecyclerView list differ how menu product rows compare. Rows are the same item when
 * their product ids match, and they have the same content when the whole UI model is equal. For a
 * same-id row whose content differs, the callback returns integer flags naming each part that
 * changed. DiffUtil asks for a payload only after the first check passes and the second fails.
 */
package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Diffs the menu rows. The change payload is the list of parts to rebind that MenuViewHolder.bind
 * reads: 1 cart quantity, 2 price and description, 3 price, 4 favourite, 5 title.
 */
public final class MenuRowDiffCallback extends DiffUtil.ItemCallback<ProductUiDto> {

    @Override
    public boolean areItemsTheSame(ProductUiDto oldItem, ProductUiDto newItem) {
        // The product id alone gives identity, so a product whose name or price changed stays the
        // same row and gets a change payload rather than a remove and an insert.
        return oldItem.getProductDbDto().getId() == newItem.getProductDbDto().getId();
    }

    @Override
    public boolean areContentsTheSame(ProductUiDto oldItem, ProductUiDto newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(ProductUiDto oldItem, ProductUiDto newItem) {
        List<Integer> flags = new ArrayList<>();
        // Flag 1 covers both the cart rows and the product table, so a change to either one
        // rebinds the quantity.
        if (!Objects.equals(oldItem.getCartTables(), newItem.getCartTables())
                || !Objects.equals(oldItem.getProductTable(), newItem.getProductTable())) {
            flags.add(1);
        }
        if (!Objects.equals(oldItem.getCustomizationTable(), newItem.getCustomizationTable())) {
            flags.add(2);
        }
        // For example, a special price going from 2.5 to 2.0 adds flag 3. One row can carry
        // several flags, such as [1, 3] when the cart quantity changes too.
        if (oldItem.getProductDbDto().getOriginalPrice() != newItem.getProductDbDto().getOriginalPrice()
                || oldItem.getProductDbDto().getSpecialPrice() != newItem.getProductDbDto().getSpecialPrice()) {
            flags.add(3);
        }
        if (!Objects.equals(oldItem.getFavoriteProducts(), newItem.getFavoriteProducts())) {
            flags.add(4);
        }
        if (!Objects.equals(oldItem.getProductDbDto().getName(), newItem.getProductDbDto().getName())) {
            flags.add(5);
        }
        // No known part changed: null asks for a full rebind.
        return flags.isEmpty() ? null : flags;
    }
}
