/*
 * Reacts to a quantity change from one stepper in a group of bundle option rows, keeps the
 * option's minimum and maximum, and copies each row's stepper quantity into the matching
 * ProductLinks of the group's saved options. Each row is a ConstraintLayout child of the group
 * whose child at index 2 is its stepper. A row's child index is also its index into the saved
 * product links list, so both must stay in the same order. Add-on options, "simple" products and
 * other products follow separate rules, and every handled event ends by posting the saved options
 * to the group's live data.
 */
package app.core.data.util.tracking.analytics;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddOnsStepperView;
import com.sydevan.me.ui.custonviews.CustomStepperGroup;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class BundleStepperChangeConsumer implements Consumer {

    public final CustomStepperGroup group;

    public final BundleProductOptions options;

    /**
     * The stepper whose change triggered this consumer; row children are compared by reference
     * against its parent to find the changed row.
     */
    public final AddOnsStepperView stepper;

    /**
     * Index into the saved product links list, read only by the add-on branch.
     */
    public final int position;

    public BundleStepperChangeConsumer(
            CustomStepperGroup group,
            BundleProductOptions bundleProductOptions,
            AddOnsStepperView addOnsStepperView,
            int position
    ) {
        this.group = group;
        this.options = bundleProductOptions;
        this.stepper = addOnsStepperView;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        Event event = (Event) obj;
        CustomStepperGroup customStepperGroup = this.group;
        // Throws NullPointerException if group is null, before the event is examined.
        customStepperGroup.getClass();

        int i;
        int i2;
        // Null events and events that report themselves as already handled are ignored, and
        // nothing is posted.
        if (event != null && !event.isAlreadyHandled()) {
            QuantityChange quantityChange = (QuantityChange) event.getData();
            // Index 2 is where each row's ConstraintLayout holds its stepper; the three copies are
            // read by different branches.
            int top = 2;
            int top2 = 2;
            int top3 = 2;

            // Non-add-on options enforce group limits, while add-ons only record their own
            // quantity and selection.
            if (this.options.getIsAddon() != 1) {

                int maxQuantity = this.options.getMaximumQty();
                int minQuantity = this.options.getMinimumQty();
                Integer num = quantityChange.getQuantity();
                int currentSelectedTotal = 0;
                int virtualCollectionLoadV2 = 0;
                // Product type "simple", in any case, keeps a running group total that is pushed
                // to every stepper instead of clamping the other rows.
                if (!CartTextFormatter.isEmpty(customStepperGroup.productTypeId)
                        && customStepperGroup.productTypeId.equalsIgnoreCase("simple")) {

                    // When both minimum and maximum are zero no limit applies, so no row is
                    // touched, though the saved options are still posted at the end.
                    if (minQuantity != 0 || maxQuantity != 0) {

                        // The changed stepper's row, used to tell it apart from the other rows.
                        ConstraintLayout constraintLayout = (ConstraintLayout) this.stepper.getParent();

                        // The total starts at the event's new quantity and the other rows'
                        // quantities are added to it; a change to 3 with other rows at 1 and 2
                        // ends at 6.
                        customStepperGroup.currentTotal = num;

                        // Rows are scanned only up to the first AppCompatTextView child, so that
                        // child and everything after it are left out.
                        while (virtualCollectionLoadV2 < customStepperGroup.getChildCount() &&
                                !(customStepperGroup.getChildAt(virtualCollectionLoadV2) instanceof AppCompatTextView)
                        ) {
                            if (customStepperGroup.getChildAt(virtualCollectionLoadV2) != constraintLayout) {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) customStepperGroup.getChildAt(virtualCollectionLoadV2);

                                AddOnsStepperView addOnsStepperView = (AddOnsStepperView) constraintLayout2.getChildAt(top3);

                                Integer num6 = customStepperGroup.currentTotal;

                                i2 = addOnsStepperView.getQuantity();

                                customStepperGroup.currentTotal = num6 + i2;

                            } else {
                                // For the changed row, only its link's selection quantity is
                                // refreshed from its stepper.
                                ProductLinks productLinks = customStepperGroup.savedOptions.getProductLinksList().get(virtualCollectionLoadV2);

                                ConstraintLayout constraintLayout3 = (ConstraintLayout) customStepperGroup.getChildAt(virtualCollectionLoadV2);

                                AddOnsStepperView addOnsStepperView2 = (AddOnsStepperView) constraintLayout3.getChildAt(top3);

                                productLinks.setSelectionQty(addOnsStepperView2.getQuantity());
                            }
                            virtualCollectionLoadV2++;
                        }

                        // A second pass is needed because the total is complete only after the
                        // first loop; each stepper then receives that same total.
                        int virtualCollectionLoadV3 = 0;
                        for (; virtualCollectionLoadV3 < customStepperGroup.getChildCount() &&
                                !(customStepperGroup.getChildAt(virtualCollectionLoadV3) instanceof AppCompatTextView);
                             virtualCollectionLoadV3++
                        ) {

                            if (customStepperGroup.getChildAt(virtualCollectionLoadV3) != constraintLayout) {
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) customStepperGroup.getChildAt(virtualCollectionLoadV3);

                                AddOnsStepperView addOnsStepperView3 = (AddOnsStepperView) constraintLayout4.getChildAt(top2);

                                AddOnsStepperView addOnsStepperView666 = addOnsStepperView3;

                                Integer num7 = customStepperGroup.currentTotal;
                                addOnsStepperView666.setGroupCurrentTotal(num7);
                            } else {
                                // The changed row receives the total through this.stepper, and its
                                // link's selection quantity is set from the row's stepper.
                                AddOnsStepperView addOnsStepperView777 = this.stepper;

                                Integer num8 = customStepperGroup.currentTotal;

                                addOnsStepperView777.setGroupCurrentTotal(num8);

                                ProductLinks productLinks2 = customStepperGroup.savedOptions.getProductLinksList().get(virtualCollectionLoadV3);

                                ConstraintLayout constraintLayout5 = (ConstraintLayout) customStepperGroup.getChildAt(virtualCollectionLoadV3);

                                AddOnsStepperView addOnsStepperView4 = (AddOnsStepperView) constraintLayout5.getChildAt(top2);

                                productLinks2.setSelectionQty(addOnsStepperView4.getQuantity());
                            }
                        }
                    }
                } else {

                    // Other product types, or an empty type id, clamp quantities instead; the size
                    // check reads the option's own list, while the updates go to the group's saved
                    // options list.
                    List<ProductLinks> productLinksList = this.options.getProductLinksList();

                    if (minQuantity != 0 || maxQuantity != 0) {

                        // With more than two links every row is summed and the changed stepper is
                        // rolled back by one if the sum passes the maximum; two or fewer links, or
                        // a null list, take the pairwise branch.
                        if (productLinksList != null && productLinksList.size() > 2) {

                            int virtualCollectionLoadV4 = 0;
                            int i_top4 = 0;

                            // Here every child is cast to a row, with no stop at a text view.
                            for (; virtualCollectionLoadV4 < customStepperGroup.getChildCount(); virtualCollectionLoadV4 += 1) {

                                ConstraintLayout constraintLayout44 = (ConstraintLayout) customStepperGroup.getChildAt(virtualCollectionLoadV4);

                                AddOnsStepperView addOnsStepperView5 = (AddOnsStepperView) constraintLayout44.getChildAt(top);
                                int quantity = addOnsStepperView5.getQuantity();
                                currentSelectedTotal += quantity;

                                ProductLinks productLinks3 = customStepperGroup.savedOptions.getProductLinksList().get(virtualCollectionLoadV4);
                                productLinks3.setSelectionQty(addOnsStepperView5.getQuantity());
                                // A row is marked selected (1) exactly when its stepper quantity
                                // is positive, and unselected (0) otherwise.
                                boolean z = addOnsStepperView5.getQuantity() > 0;
                                if (z) {
                                    ProductLinks productLinks4 = customStepperGroup.savedOptions.getProductLinksList().get(virtualCollectionLoadV4);
                                    productLinks4.setSelected(1);
                                } else {
                                    ProductLinks productLinks5 = customStepperGroup.savedOptions.getProductLinksList().get(virtualCollectionLoadV4);
                                    productLinks5.setSelected(0);
                                }
                                // Remembers the changed stepper's row so its link can be corrected
                                // after a rollback.
                                if (addOnsStepperView5 == this.stepper) {
                                    i_top4 = virtualCollectionLoadV4;
                                }
                            }
                            // Example: maximum 5 with rows at 2, 2 and 2 sums to 6, so the changed
                            // stepper drops from 2 to 1 and its link's selection quantity follows.
                            if (currentSelectedTotal > maxQuantity) {
                                this.stepper.setQuantity(this.stepper.getQuantity() - 1);

                                customStepperGroup.savedOptions.getProductLinksList().get(i_top4).setSelectionQty(this.stepper.getQuantity());
                            }

                            // The warning event carries the sum taken before any rollback, 6 in
                            // the example above.
                            customStepperGroup.showStepperWarningLiveData.setValue(new Event(currentSelectedTotal));

                        } else {

                            // Pairwise clamping: each other row is adjusted so that its quantity
                            // plus the new quantity stays within the limits.
                            ConstraintLayout constraintLayout6 = (ConstraintLayout) this.stepper.getParent();

                            int i_top5 = 0;
                            for (; i_top5 < customStepperGroup.getChildCount(); i_top5 += 1) {

                                if (customStepperGroup.getChildAt(i_top5) != constraintLayout6) {

                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) customStepperGroup.getChildAt(i_top5);
                                    AddOnsStepperView addOnsStepperView6 = (AddOnsStepperView) constraintLayout7.getChildAt(top);
                                    int quantity2 = addOnsStepperView6.getQuantity();

                                    // The sum pairs the new quantity with this one row's quantity,
                                    // not with the whole group.
                                    i = num.intValue() + quantity2;
                                    // Sums strictly between the limits, and sums equal to either
                                    // limit, leave the row unchanged.
                                    if (i > minQuantity && i < maxQuantity) {

                                    } else if (i > maxQuantity) {

                                        // Above the maximum the other row loses one; with maximum
                                        // 4, new quantity 3 and the row at 2, the sum 5 takes the
                                        // row to 1.
                                        addOnsStepperView6.setQuantity(addOnsStepperView6.getQuantity() - 1);
                                    } else if (i < minQuantity) {

                                        // Below the minimum the other row is set to make up the
                                        // difference; with minimum 3 and new quantity 1 the row
                                        // becomes 2.
                                        int min = minQuantity - num.intValue();

                                        addOnsStepperView6.setQuantity(min);
                                    }
                                    ProductLinks productLinks6 = customStepperGroup.savedOptions.getProductLinksList().get(i_top5);

                                    productLinks6.setSelectionQty(addOnsStepperView6.getQuantity());

                                } else {

                                    // The changed row itself is not clamped; its link just takes
                                    // its stepper's quantity.
                                    ProductLinks productLinks7 = customStepperGroup.savedOptions.getProductLinksList().get(i_top5);

                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) customStepperGroup.getChildAt(i_top5);

                                    AddOnsStepperView addOnsStepperView7 = (AddOnsStepperView) constraintLayout8.getChildAt(top);

                                    productLinks7.setSelectionQty(addOnsStepperView7.getQuantity());

                                }

                            }
                        }
                    }
                }
            } else {

                // Add-on: the link at this consumer's position takes the event's quantity and is
                // selected only when that quantity is positive.
                int i2222 = quantityChange.getQuantity();
                if (i2222 > 0) {

                    ProductLinks productLinks8 = customStepperGroup.savedOptions.getProductLinksList().get(this.position);

                    productLinks8.setSelected(1);
                } else {

                    ProductLinks productLinks9 = customStepperGroup.savedOptions.getProductLinksList().get(this.position);

                    productLinks9.setSelected(0);
                }
                ProductLinks productLinks10 = customStepperGroup.savedOptions.getProductLinksList().get(this.position);
                productLinks10.setSelectionQty(quantityChange.getQuantity());

                // Passes the saved list back through the setter after its links were updated in
                // place.
                customStepperGroup.savedOptions.setProductLinksList(
                        customStepperGroup.savedOptions.getProductLinksList()
                );

            }
            // Runs for every handled event, whichever branch ran, so observers receive the saved
            // options with their updated links.
            customStepperGroup.stepperGroupLiveData.setValue(customStepperGroup.savedOptions);
        }
    }
}
