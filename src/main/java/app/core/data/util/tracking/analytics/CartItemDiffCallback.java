/*
 * Compares old and new cart list entries for RecyclerView's DiffUtil, choosing the rules for each
 * entry by its integer view type (0 cart row, 5 billing, 6 free items, 7 instructions, 12
 * progressive coupon). DiffUtil asks areItemsTheSame first to match entries across the two lists.
 * For matched pairs it asks areContentsTheSame, and it calls getChangePayload only when that
 * returns false. The payload is a list of integer codes naming what changed, so a binder can
 * redraw part of a row instead of the whole row.
 */
package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.DiffUtil;

import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponCartData;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.ICartItem;
import com.torlevex.api.model.cart.CartBilling;
import com.torlevex.api.model.cartModel.FreeItems;
import com.torlevex.api.model.config.AddInstructionModel;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;

import java.util.ArrayList;
import java.util.Objects;

public final class CartItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        CartTable cartTable;
        CartTable cartTable2;
        CartBilling cartBilling;
        CartBilling cartBilling2;
        // Both arguments are cast to ICartItem without a check, so every list element must
        // implement it, and each branch below casts again to the model class its view type
        // implies.
        ICartItem iCartItem = (ICartItem) obj;
        ICartItem iCartItem2 = (ICartItem) obj2;
        // Every later branch tests both types for the same value, so after this early exit the two
        // items are known to share a type.
        if (iCartItem.getItemViewType() != iCartItem2.getItemViewType()) {
            return false;
        }
        if ((iCartItem.getItemViewType() == 0) && (iCartItem2.getItemViewType() == 0)) {
            // A cart row is unchanged only if quantity, name, availability, selling price, the
            // details flag and both customization fields all match. A customization pair matches
            // when both are null, or when both are non-null and the helper accepts them. A null on
            // one side only counts as a change.
            cartTable = (CartTable) iCartItem;
            int quantity = cartTable.getQuantity();
            cartTable2 = (CartTable) iCartItem2;
            // A change of the not available flag is reported as a content change.
            if (quantity != cartTable2.getQuantity() || !cartTable.getName().equals(cartTable2.getName()) || cartTable.isNotAvailable() != cartTable2.isNotAvailable() || cartTable.getSellingPrice() != cartTable2.getSellingPrice() || cartTable.isShowDetails() != cartTable2.isShowDetails() ||
                    !((cartTable.getCustomization() == null && cartTable2.getCustomization() == null) || (cartTable.getCustomization() != null && cartTable2.getCustomization() != null && ConfigureCustomizationHelperUtil.checkConfigureProductCustomization(cartTable.getCustomization(), cartTable2.getCustomization()))) ||
                    !((cartTable.getTempCustomizationData() == null && cartTable2.getTempCustomizationData() == null) || (cartTable.getTempCustomizationData() != null && cartTable2.getTempCustomizationData() != null && ConfigureCustomizationHelperUtil.checkConfigureProductCustomization(cartTable.getTempCustomizationData(), cartTable2.getTempCustomizationData())))) {
                return false;
            }
        } else if ((iCartItem.getItemViewType() == 5) && (iCartItem2.getItemViewType() == 5)) {
            cartBilling = (CartBilling) iCartItem;
            cartBilling2 = (CartBilling) iCartItem2;
            // A billing entry is compared by its billing amounts via equals and by its total
            // amount.
            if (!cartBilling.getBillingAmounts().equals(cartBilling2.getBillingAmounts()) || cartBilling.getTotalAmount() != cartBilling2.getTotalAmount()) {
                return false;
            }
        } else {
            if ((iCartItem.getItemViewType() == 7) && (iCartItem2.getItemViewType() == 7)) {
                // Instruction entries count as unchanged only when both arguments are the very
                // same object; two distinct instances always report a content change.
                if (iCartItem != iCartItem2) {
                    return false;
                }
                AddInstructionModel addInstructionModel = (AddInstructionModel) iCartItem;
                boolean isInitialView = addInstructionModel.isInitialView();
                AddInstructionModel addInstructionModel2 = (AddInstructionModel) iCartItem2;
                if (isInitialView != addInstructionModel2.isInitialView() || (addInstructionModel.getUserAddedInstructions() != null && addInstructionModel2.getUserAddedInstructions() != null && addInstructionModel.getUserAddedInstructions().size() != addInstructionModel2.getUserAddedInstructions().size()) || (addInstructionModel.getPreFetchedInstructions() != null && addInstructionModel2.getPreFetchedInstructions() != null && addInstructionModel.getPreFetchedInstructions().size() != addInstructionModel2.getPreFetchedInstructions().size())) {
                    return false;
                }
            } else if ((iCartItem.getItemViewType() == 6) && (iCartItem2.getItemViewType() == 6)) {
                // Free item entries always report a content change, so DiffUtil always asks
                // getChangePayload for them.
                return false;
            } else {
                if ((iCartItem.getItemViewType() == 12) && (iCartItem2.getItemViewType() == 12)) {
                    // Coupon entries defer entirely to the model's own equals.
                    return ((ProgressiveCouponCartData) iCartItem).equals((ProgressiveCouponCartData) iCartItem2);
                }
                // Any other shared view type, for example 8, always reports a content change.
                return false;
            }
        }
        // Reached only for types 0, 5 and 7 when none of their checks found a difference.
        return true;
    }

    /**
     * Decides whether two entries stand for the same list slot: cart rows match by id and coupon
     * entries by the parent promo's coupon id. Any other pair matches whenever the view types are
     * equal, so each of those types is treated as a single slot.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ICartItem iCartItem = (ICartItem) obj;
        ICartItem iCartItem2 = (ICartItem) obj2;
        if (iCartItem.getItemViewType() != iCartItem2.getItemViewType()) {
            return false;
        }
        if ((iCartItem.getItemViewType() == 0) && (iCartItem2.getItemViewType() == 0)) {
            return ((CartTable) iCartItem).getId() == ((CartTable) iCartItem2).getId();
        } else if (!(iCartItem.getItemViewType() == 5 && iCartItem2.getItemViewType() == 5)) {
            if (iCartItem.getItemViewType() == 12 && iCartItem2.getItemViewType() == 12) {
                ProgressiveCouponCartData pro1 = (ProgressiveCouponCartData) iCartItem;
                ProgressiveCouponCartData pro2 = (ProgressiveCouponCartData) iCartItem2;
                // Objects.equals tolerates null coupon ids, but both the coupon response and its
                // parent promo must be non-null or this line throws.
                return Objects.equals(pro1.getProgressiveCouponResponse().getParentPromo().getCouponId(), pro2.getProgressiveCouponResponse().getParentPromo().getCouponId());
            }
        }
        return true;
    }

    /**
     * Builds a list of Integer change codes, added in the order checked. The same code can appear
     * more than once: 2 and 9 can each be added several times for one cart row. Types that share
     * none of the branches below give an empty list.
     */
    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        CartTable cartTable;
        CartTable cartTable2;
        ICartItem iCartItem = (ICartItem) obj;
        ICartItem iCartItem2 = (ICartItem) obj2;
        // Codes used for cart rows: 6 name, 5 availability, 3 price, 1 quantity, 2 customization,
        // and 8 or 9 for the details state.
        ArrayList arrayList = new ArrayList();
        if (iCartItem.getItemViewType() == 0 && iCartItem2.getItemViewType() == 0) {
            cartTable = (CartTable) iCartItem;
            cartTable2 = (CartTable) iCartItem2;
            if (!cartTable.getName().equals(cartTable2.getName())) {
                arrayList.add(6);
            }
            if (cartTable.isNotAvailable() != cartTable2.isNotAvailable()) {
                arrayList.add(5);
            }
            if (cartTable.getSellingPrice() != cartTable2.getSellingPrice()) {
                arrayList.add(3);
            }
            if (cartTable.getQuantity() != cartTable2.getQuantity()) {
                arrayList.add(1);
            }
            // For two distinct row objects, the new row's details flag picks the code: 8 when
            // details are shown, 9 otherwise.
            if (iCartItem != iCartItem2) {
                if (cartTable2.isShowDetails()) {
                    arrayList.add(8);
                } else {
                    arrayList.add(9);
                }
            }
            if (cartTable.getCustomization() != null && cartTable2.getCustomization() != null && !ConfigureCustomizationHelperUtil.checkConfigureProductCustomization(cartTable.getCustomization(), cartTable2.getCustomization())) {
                arrayList.add(2);
            }
            if (!(cartTable.getCustomization() == null && cartTable2.getCustomization() == null)) {
                arrayList.add(2);
            }
            if (cartTable.getTempCustomizationData() == null && cartTable2.getTempCustomizationData() == null) {
                if (cartTable.getTempCustomizationData() == null || cartTable2.getTempCustomizationData() != null) {
                    if (!(cartTable.getTempCustomizationData() == null && cartTable2.getTempCustomizationData() == null)) {
                        if (cartTable.getTempCustomizationData() == null || cartTable2.getTempCustomizationData() == null) {
                            arrayList.add(2);
                        }
                    } else {
                        arrayList.add(2);
                    }
                } else {
                    arrayList.add(2);
                }
            } else {
                arrayList.add(2);
            }
            if (cartTable.getTempCustomizationData() != null || cartTable2.getTempCustomizationData() == null || cartTable.getTempCustomizationData() == null || cartTable2.getTempCustomizationData() != null) {
                arrayList.add(2);
            } else if (!((cartTable.getTempCustomizationData() == null && cartTable2.getTempCustomizationData() == null) || (!(cartTable.getTempCustomizationData() == null || cartTable2.getTempCustomizationData() == null) && ConfigureCustomizationHelperUtil.checkConfigureProductCustomization(cartTable.getTempCustomizationData(), cartTable2.getTempCustomizationData())))) {
                arrayList.add(2);
            }
            // A coupon applied status of zero or more on either row adds 9. For example, statuses
            // of -1 and 0 still add it.
            if (cartTable.getCouponAppliedStatus() >= 0 || cartTable2.getCouponAppliedStatus() >= 0) {
                arrayList.add(9);
            }
        }
        // Billing, instruction and coupon entries each get one fixed code (4, 7 and 10) whenever
        // they share that type.
        if (iCartItem.getItemViewType() == 5 && iCartItem2.getItemViewType() == 5) {
            arrayList.add(4);
        }
        if (iCartItem.getItemViewType() == 7 && iCartItem2.getItemViewType() == 7) {
            arrayList.add(7);
        }
        if (iCartItem.getItemViewType() == 12 && iCartItem2.getItemViewType() == 12) {
            arrayList.add(10);
        }
        if ((iCartItem.getItemViewType() == 6) && (iCartItem2.getItemViewType() == 6)) {
            FreeItems freeItems = (FreeItems) iCartItem;
            // True when both free item lists are null or both are non-null. Null on one side only,
            // such as old null and new non-empty, adds no code. Otherwise the new entry's details
            // flag picks 8 or 9.
            if (!((freeItems.getEnFreeItemDbDtoList() == null || ((FreeItems) iCartItem2).getEnFreeItemDbDtoList() == null) && (freeItems.getEnFreeItemDbDtoList() != null || ((FreeItems) iCartItem2).getEnFreeItemDbDtoList() != null))) {
                if (((FreeItems) iCartItem2).isShowDetails()) {
                    arrayList.add(8);
                } else {
                    arrayList.add(9);
                }
            }
        }
        // The returned list is what DiffUtil hands back to the adapter as the bind payload for
        // this position.
        return arrayList;
    }
}
