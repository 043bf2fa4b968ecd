/*
 * Shows a product's customization steps (configurable options and bundle options) as rows of a
 * RecyclerView, with one tab per row on the host fragment. Two lists run in parallel: items holds
 * the options as loaded and shown, and clonedItems holds copies at the same indices that record
 * the user's choices and feed every price calculation. initCustomization builds the data through a
 * CustomizationBuilder and hands it to loadItems, which fills both lists and adds the tabs. After
 * a pick, refreshAfterSelection or replaceConfigurableOption swaps in the new copy, adds or
 * removes dependent bundle rows and tabs, and pushes prices and selection state back to the
 * fragment. The callback is cast to CustomizeItemsFragmentMenu on every use, and initCustomization
 * must run before binding because product, actualProductsMap and configurableOptions are set only
 * there.
 */
package com.sydevan.me.ui.home.menu.menudetail;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.App;
import com.sydevan.me.data.model.COnfigItemSelected;
import com.sydevan.me.data.model.CustomizationData;
import com.sydevan.me.data.model.TagInfo;
import com.sydevan.me.ui.custonviews.CustomizationCustomRadioGroup;
import com.sydevan.me.ui.home.menu.menudetail.viewholders.CustomizationViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.Cart;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.config.MultiStepper;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.CustomizationDetailRawInterface;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CustomizationBuilder;
import androidx.lifecycle.LifecycleOwner;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ViewInflater;

/**
 * Each holder created in onCreateViewHolder receives this adapter as its SelectionCallback.
 */
public final class CustomizationAdapter extends RecyclerView.Adapter implements CustomizationViewHolder.SelectionCallback {
    @NonNull
    public final LifecycleOwner lifecycleOwner;
    public final MultiStepper stepper;

    /**
     * Replaced on every initCustomization; supplies price totals, item lookup by SKU and bundle
     * options by position key.
     */
    public CustomizationBuilder customizationHelper;
    public List<ConfigurableProductOption> configurableOptions;
    /**
     * Keyed by an option's getPosition() value; the full BundleProductOptions found here gives the
     * title for the tab and is bound beside the row, and a key with no entry yields null.
     */
    public Map<Integer, CustomizationDetailRawInterface> actualProductsMap;
    public HashMap<String, Item> itemHashMap = new HashMap<>();
    /**
     * The current configuration choice, replaced on each selection and passed to every bind.
     */
    public COnfigItemSelected selectedConfig;
    /**
     * Number of configurable options; configurable rows sit at the start of items.
     */
    public int configurableCount;
    public final MenuCallback callback;
    /**
     * Rows in display and tab order, mixing ConfigurableProductOption and BundleProductOptions,
     * which is why the list is raw.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Copies matching items index for index; selections change these while the entries in items
     * stay as loaded.
     */
    public final ArrayList clonedItems = new ArrayList<>();
    public ProductDbDto product;

    public CustomizationAdapter(@NonNull LifecycleOwner lifecycleOwner,
                                @NonNull MenuCallback callback,
                                MultiStepper stepper) {
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.stepper = stepper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomizationViewHolder holderObj = ((CustomizationViewHolder) holder);


        // For a bundle row the full option is looked up by the row's position key and given the
        // row's add-on flag before binding, so the holder sees the current add-on state.
        if (items.get(position) instanceof BundleProductOptions) {
            BundleProductOptions actualBundleOptionObject = (BundleProductOptions) actualProductsMap.get(((BundleProductOptions) items.get(position)).getPosition());
            if (actualBundleOptionObject != null) {
                actualBundleOptionObject.setIsAddon(((BundleProductOptions) items.get(position)).getIsAddon());
            }
            holderObj.bindBundleOptions((CustomizationDetailRawInterface) items.get(position), actualBundleOptionObject, (CustomizationDetailRawInterface) clonedItems.get(position)
                    , selectedConfig, product.getName(), product);
        } else if (items.get(position) instanceof ConfigurableProductOption && position < configurableOptions.size() && position < clonedItems.size()) {
            holderObj.bindConfigurableOption((CustomizationDetailRawInterface) items.get(position), configurableOptions.get(position), (CustomizationDetailRawInterface) clonedItems.get(position)
                    , selectedConfig, itemHashMap, configurableCount, product.getName(), product);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so viewType is not used.
        return new CustomizationViewHolder(ViewInflater.inflate(parent, R.layout.row_menu_detail, parent, false),
                lifecycleOwner, this,stepper);
    }

    /**
     * Appends rather than replaces, so callers clear both lists first, as reset does. Each option
     * gets a tab at its own index, a copy in clonedItems and an entry in items.
     */
    public void loadItems(List<CustomizationDetailRawInterface> optionsList) {

        boolean addOnFound = false;
        int addOnIndex = 0;
        for (int i = 0; i < optionsList.size(); i++) {
            String tabTitle = "";
            // A configurable tab takes its title from configurableOptions at the same index, so
            // configurable options are expected at the front of optionsList.
            if (optionsList.get(i) instanceof ConfigurableProductOption && i < configurableOptions.size()) {
                tabTitle = configurableOptions.get(i).getTitle();
                ((CustomizeItemsFragmentMenu) callback).addTab(i, tabTitle);
            } else if (optionsList.get(i) instanceof BundleProductOptions) {
                BundleProductOptions actualBundleOptionObject = (BundleProductOptions) actualProductsMap.get(((BundleProductOptions) optionsList.get(i)).getPosition());
                if (actualBundleOptionObject != null) {
                    // Only the first add-on bundle is recorded; with add-ons at indices 3 and 5,
                    // addOnIndex becomes 3, and it stays 0 when there is none.
                    if (actualBundleOptionObject.getIsAddon() == 1 && !addOnFound) {
                        addOnIndex = i;
                        addOnFound = true;
                    }

                    tabTitle = actualBundleOptionObject.getTitle();
                    ((CustomizeItemsFragmentMenu) callback).addTab(i, tabTitle);
                }
            }
            CustomizationDetailRawInterface item = optionsList.get(i);
            if (item instanceof ConfigurableProductOption) {
                try {
                    this.clonedItems.add((CustomizationDetailRawInterface) ((ConfigurableProductOption) item).clone());
                } catch (CloneNotSupportedException e) {
                    // an item that cannot be cloned gets no copy
                }
            } else if (item instanceof BundleProductOptions) {

                try {
                    this.clonedItems.add((CustomizationDetailRawInterface) ((BundleProductOptions) item).clone());
                } catch (CloneNotSupportedException e) {
                    // an item that cannot be cloned gets no copy
                }
            }
            this.items.add(item);

        }
        notifyDataSetChanged();
        // scrollToAddOn is a one-shot flag, cleared so later loads do not scroll again; the 500 ms
        // delay lets the rows lay out after notifyDataSetChanged before the add-on tab is
        // selected.
        if (((CustomizeItemsFragmentMenu) callback).scrollToAddOn) {
            ((CustomizeItemsFragmentMenu) callback).scrollToAddOn = false;
            ((CustomizeItemsFragmentMenu) callback).rvMenuDetail.postDelayed(new TabSelectDelayedRunnable(((CustomizeItemsFragmentMenu) callback), addOnIndex), 500);
        }
    }


    /**
     * A selectedPosition of -1 leaves everything unchanged. Otherwise the copy at that index is
     * replaced, rows whose position keys are in removedItems are dropped, bundle options for
     * addedItems are inserted, and prices and the add-on flag are recomputed.
     */
    public void refreshAfterSelection(final int selectedPosition,
                                      final COnfigItemSelected cOnfigItemSelected,
                                      final List<Integer> removedItems,
                                      final List<Integer> addedItems,
                                      final CustomizationDetailRawInterface detailRawInterface) {
        if (selectedPosition != -1) {
            this.clonedItems.remove(selectedPosition);
            this.clonedItems.add(selectedPosition, detailRawInterface);

            // For bundle_group products the removal scan starts after the configurable rows, so
            // those rows are never removed; for other types it starts at 0.
            int configCount = 0;
            if(product.getTypeId().equalsIgnoreCase("bundle_group")){
                configCount =  product.getConfigurableProductOptions().size();
            }
            this.selectedConfig = cOnfigItemSelected;
            int addAddonsAtPosition = selectedPosition + 1;
            if (removedItems != null) {
                // For each key the rows are scanned, and a match is removed at the same index i
                // from items, the tab strip and clonedItems, which keeps the three aligned.
                for (int itemIndexToRemove : removedItems) {
                    for (int i = configCount; i < items.size(); i++) {
                        int itemPosition;
                        if (items.get(i) instanceof ConfigurableProductOption) {
                            itemPosition = ((ConfigurableProductOption) items.get(i)).getPosition();
                        } else {
                            itemPosition = ((BundleProductOptions) items.get(i)).getPosition();
                        }

                        if (itemPosition == itemIndexToRemove) {
                            items.remove(i);
                            CustomizeItemsFragmentMenu menu = (CustomizeItemsFragmentMenu) callback;
                            // The tab strip is touched only while the fragment's activity is alive
                            // and its view exists, and only when i is a valid tab index.
                            if (menu.getActivity() != null && !menu.getActivity().isFinishing() && menu.getView() != null) {
                                TabLayout tabLayout = menu.tabLayout;
                                if (tabLayout != null && i >= 0 && i < tabLayout.getTabCount()) {
                                    TabLayout.Tab tab = menu.tabLayout.getTabAt(i);
                                    if (tab != null) {
                                        menu.tabLayout.removeTab(tab);
                                    }
                                }
                            }
                            this.clonedItems.remove(i);
                            // Notifies the removed index i.
                            notifyItemRemoved(i);
                        }
                    }
                }
            }

            if (addedItems != null) {
                // The insertion point starts after the configurable rows (capped at items.size())
                // and moves to the first bundle row with a larger position key, or to the end.
                // Example: rows [config, key 2, key 5] with key 3 added give index 2, while key 7
                // gives index 3.
                for (int i = addedItems.size() - 1; i >= 0; i--) {
                    int indexToPlaceAt = 0;
                    if (product.getConfigurableProductOptions() != null && product.getConfigurableProductOptions().size() > 0) {
                        indexToPlaceAt = product.getConfigurableProductOptions().size();
                    }
                    if (indexToPlaceAt > items.size()) {
                        indexToPlaceAt = items.size();
                    }
                    for (int j = indexToPlaceAt; j < items.size(); j++) {
                        if (items.get(j) instanceof BundleProductOptions) {
                            if (((BundleProductOptions) items.get(j)).getPosition() > addedItems.get(i)) {
                                indexToPlaceAt = j;
                                break;
                            }
                        }

                        if (j == items.size() - 1) {
                            indexToPlaceAt = items.size();
                        }
                    }

                    // Keys with no option in bundleOptionsByPosition are skipped. A copy goes into
                    // clonedItems and the original into items at the same index, and a tab is
                    // added there too.
                    BundleProductOptions bundleProduct = customizationHelper.bundleOptionsByPosition.get(addedItems.get(i));
                    if (bundleProduct != null) {
                        try {
                            this.clonedItems.add(indexToPlaceAt, (BundleProductOptions) bundleProduct.clone());
                        } catch (CloneNotSupportedException e) {
                            // the option is still shown without a copy
                        }
                        this.items.add(indexToPlaceAt, bundleProduct);
                        notifyDataSetChanged();


                        String title = bundleProduct.getTitle();
                        ((CustomizeItemsFragmentMenu) callback).addTab(indexToPlaceAt, title);
                        notifyItemInserted(indexToPlaceAt);
                    }
                }

            }
            // Prices come from the copies: index 0 is the total without tax and index 1 the total
            // with tax.
            List<Float> priceList = customizationHelper.calculatePrices(this.clonedItems);
            float totalExclTax = priceList.get(0);
            float totalInclTax = priceList.get(1);
            ((CustomizeItemsFragmentMenu) callback).updatePrices(totalExclTax, totalInclTax);
            ((CustomizeItemsFragmentMenu) callback).resetPressed = false;
            ((CustomizeItemsFragmentMenu) callback).selectedItemSku = (cOnfigItemSelected.getSelectedItem());

            // Set when any add-on bundle copy (option type 0, isAddon 1) has a link that is
            // selected and has a quantity above zero; the scan stops at the first such link.
            boolean hasSelectedAddon = false;
            for (Object clonedItem :
                    this.clonedItems) {
                CustomizationDetailRawInterface customizationDetailRawInterface = (CustomizationDetailRawInterface) clonedItem;
                if (customizationDetailRawInterface.getOptionType() == 0) {
                    if (((BundleProductOptions) customizationDetailRawInterface).getProductLinksList() != null && ((BundleProductOptions) customizationDetailRawInterface).getProductLinksList().size() > 0) {
                        if (((BundleProductOptions) customizationDetailRawInterface).getIsAddon() == 1) {
                            Iterator<ProductLinks> productLinksIterator = ((BundleProductOptions) customizationDetailRawInterface).getProductLinksList().iterator();
                            while (productLinksIterator.hasNext()) {
                                ProductLinks nextLink = productLinksIterator.next();
                                if (nextLink.getSelectionQty() > 0 && nextLink.getSelected() == 1) {
                                    hasSelectedAddon = true;
                                    break;
                                }
                            }
                            if (hasSelectedAddon)
                                break;
                        }
                    }
                }
            }
            ((CustomizeItemsFragmentMenu) callback).isAddOnAdded = hasSelectedAddon ? 1 : 0;

            ((CustomizeItemsFragmentMenu) callback).customizationDetails = this.clonedItems;
        }
    }


    /**
     * Does nothing when position is outside clonedItems. Otherwise it replaces the copy and, for
     * non-configurable product types, rebuilds every bundle row from the item that matches the
     * builder's selected SKU.
     */
    public void replaceConfigurableOption(int position, COnfigItemSelected cOnfigItemSelected, ConfigurableProductOption configurableProductOption) {

        if (this.clonedItems != null && this.clonedItems.size() > position && position >= 0) {
            CustomizationDetailRawInterface detailRawInterface = (CustomizationDetailRawInterface) configurableProductOption;
            this.clonedItems.remove(position);
            this.clonedItems.add(position, detailRawInterface);

            List<CustomizationDetailRawInterface> newClonedCustomizationDetailsList = null;
            // The lookup uses the builder's own selectedConfig, not the cOnfigItemSelected passed
            // in.
            if (!customizationHelper.product.getTypeId().equalsIgnoreCase("configurable")) {
                Item selectedItem = customizationHelper.findItem((customizationHelper.selectedConfig.getSelectedItem()));
                if (selectedItem != null) {
                    customizationHelper.syncBundleOptions(selectedItem.getBundleProductOptions(), selectedItem.getBundleProductOptions());
                    newClonedCustomizationDetailsList = new ArrayList<CustomizationDetailRawInterface>(customizationHelper.buildCustomizationDetails(selectedItem.getBundleProductOptions()));
                }
            }

            if (newClonedCustomizationDetailsList != null) {
                this.selectedConfig = cOnfigItemSelected;
                int numberOfConfigOptions = this.product.getConfigurableProductOptions().size();
                int itemCount = items.size();
                // Removes index numberOfConfigOptions repeatedly because each removal shifts the
                // next row down; with 2 configurable and 4 bundle rows, index 2 is removed four
                // times.
                for (int i = numberOfConfigOptions; i < itemCount; i++) {
                    items.remove(numberOfConfigOptions);
                    this.clonedItems.remove(numberOfConfigOptions);
                    notifyItemRemoved(numberOfConfigOptions);
                }
                int numberOfConfigOptionsAfter = this.product.getConfigurableProductOptions().size();
                // Both lists receive the same rebuilt option objects, so the new bundle rows in
                // items and clonedItems are the same instances.
                this.items.addAll(new ArrayList<CustomizationDetailRawInterface>(newClonedCustomizationDetailsList));
                this.clonedItems.addAll(new ArrayList<CustomizationDetailRawInterface>(newClonedCustomizationDetailsList));
                notifyItemRangeInserted(numberOfConfigOptionsAfter, newClonedCustomizationDetailsList.size());

                //Updating tab title
                if (position < newClonedCustomizationDetailsList.size() &&
                        newClonedCustomizationDetailsList.get(position) != null) {
                    if (newClonedCustomizationDetailsList.get(position) instanceof BundleProductOptions) {
                        if (((BundleProductOptions) newClonedCustomizationDetailsList.get(position)).getTitle() != null) {
                            String tabString = ((BundleProductOptions) newClonedCustomizationDetailsList.get(position)).getTitle();
                            CustomizeItemsFragmentMenu customizationOffers = ((CustomizeItemsFragmentMenu) callback);
                            if (customizationOffers.tabLayout != null && customizationOffers.tabLayout.getTabCount() > 0) {
                                int nextOptionToSelect = customizationOffers.tabLayout.getSelectedTabPosition();
                                if (nextOptionToSelect < customizationOffers.tabLayout.getTabCount()) {
                                    if (customizationOffers.tabLayout.getTabAt(nextOptionToSelect + 1) != null) {
                                        customizationOffers.tabLayout.getTabAt(nextOptionToSelect + 1).setText(tabString);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            List<Float> priceList = this.customizationHelper.calculatePrices(this.clonedItems);
            float totalExclTax = priceList.get(0);
            float totalInclTax = priceList.get(1);
            ((CustomizeItemsFragmentMenu) this.callback).updatePrices(totalExclTax, totalInclTax);
            ((CustomizeItemsFragmentMenu) this.callback).resetPressed = false;
            ((CustomizeItemsFragmentMenu) this.callback).selectedItemSku = (cOnfigItemSelected.getSelectedItem());
            ((CustomizeItemsFragmentMenu) this.callback).customizationDetails = this.clonedItems;
            // Relabels the choices of the last configurable row if its holder is on screen: the
            // radio group is the row's second child, and each choice's radio button is that
            // choice's second child.
            if (((CustomizeItemsFragmentMenu) this.callback).product != null && ((CustomizeItemsFragmentMenu) this.callback).product.getConfigurableProductOptions() != null && ((CustomizeItemsFragmentMenu) this.callback).product.getConfigurableProductOptions().size() > 0) {
                CustomizationViewHolder vh = null;
                int listPosition = ((CustomizeItemsFragmentMenu) this.callback).product.getConfigurableProductOptions().size();
                vh = (CustomizationViewHolder) ((CustomizeItemsFragmentMenu) this.callback).rvMenuDetail.findViewHolderForAdapterPosition(listPosition - 1);
                if (vh != null) {
                    LinearLayout firstChild = (LinearLayout) vh.itemView;
                    CustomizationCustomRadioGroup child = (CustomizationCustomRadioGroup) firstChild.getChildAt(1);
                    for (int i = 0; i < child.getChildCount(); i++) {
                        AppCompatRadioButton rb = (AppCompatRadioButton) ((RelativeLayout) child.getChildAt(i)).getChildAt(1);
                        Item optionAt = child.getItemForIndex(i);
                        if (optionAt != null) {
                            // The choice's Item is stored under its index in the group's
                            // itemsByIndex.
                            child.itemsByIndex.put(i, optionAt);
                            float price = 0.0f;
                            String priceString = null;
                            price = optionAt.getFinalPrice();
                            String priceFormat = Localizer.getInstance(App.instance).getString(R.string.txt_product_price_for_customization);
                            Object[] args = new Object[]{CartTextFormatter.formatDecimal(price), AppComponent.getInstance().currencyHelper.getCurrency()};
                            priceString = String.format(priceFormat, args);


                            // A zero price shows only the option title; any other price adds the
                            // formatted amount and currency.
                            if (price == 0.0f)
                                rb.setText(child.getFirstOption().getOptions().get(i).getTitle());
                            else
                                rb.setText(String.format(Localizer.getInstance(App.instance).getString(R.string.product_name_price), child.getFirstOption().getOptions().get(i).getTitle(), priceString));


                        }

                    }
                }
            }
        }
    }

    /**
     * A stepper group (not an add-on, more than two choices) whose picked quantities do not add up
     * to its maximum keeps the product out of the cart, as the holder's quantity warning shows.
     * Null details (nothing picked yet, no tag info) are checked as the copies the steppers show.
     */
    public boolean hasInvalidSteppers(List<CustomizationDetailRawInterface> details) {
        if (details == null) details = clonedItems;
        for (CustomizationDetailRawInterface detail : details) {
            if (detail instanceof BundleProductOptions) {
                BundleProductOptions options = (BundleProductOptions) detail;
                if ("stepper".equalsIgnoreCase(options.getType()) && options.getIsAddon() != 1
                        && options.getProductLinksList() != null && options.getProductLinksList().size() > 2) {
                    int total = 0;
                    for (ProductLinks link : options.getProductLinksList()) {
                        total += link.getSelectionQty();
                    }
                    // Example: with a maximum of 3 and link quantities 1, 1 and 0, the total is 2,
                    // so the check fails and true is returned.
                    if (total != options.getMaximumQty()) return true;
                }
            }
        }
        return false;
    }

    /** Rebuilds the rows from the product's defaults. */
    public void reset(ProductDbDto product, boolean isUpdateMode) {
        // Both lists are cleared first because loadItems appends. Defaults come from passing no
        // customization, cart, list or tag info, with item index 0.
        items.clear();
        clonedItems.clear();
        notifyDataSetChanged();
        initCustomization(product, null, null, 0, isUpdateMode, null, null);
    }

    /**
     * Holds no methods; the adapter casts it to CustomizeItemsFragmentMenu for each use.
     */
    public interface MenuCallback {
    }


    /**
     * Sets up the builder and its data, then picks the rows: with tagInfo, copies of the built
     * options in which the tagged step preselects one link; otherwise the given list; otherwise
     * the built data. Returns the list used, or null when the built data was loaded.
     */
    public List<CustomizationDetailRawInterface> initCustomization(ProductDbDto product,
                                                                   Customization bundleProductCustomizationInfoDto,
                                                                   List<Cart> mCart,
                                                                   int itemIndex,
                                                                   boolean isED,
                                                                   List<CustomizationDetailRawInterface> list,TagInfo tagInfo) {
        this.product = product;
        this.customizationHelper =
                new CustomizationBuilder(product, bundleProductCustomizationInfoDto, mCart, itemIndex, isED);

        CustomizationData customizationData = this.customizationHelper.buildCustomizationData();

        this.actualProductsMap = customizationData.getActualProductsMap();
        this.selectedConfig = customizationData.getcOnfigItemSelected();
        // getConfigurableProductOptions() must not be null here, since its size is read directly.
        this.configurableCount = product.getConfigurableProductOptions().size();
        this.configurableOptions = product.getConfigurableProductOptions();
        this.itemHashMap = customizationData.getItemHashMap();

        if (tagInfo != null && customizationData.getCustomizationData() != null){
            list = new ArrayList<>();

            for(int i=0; i<customizationData.getCustomizationData().size(); i++){

                if (customizationData.getCustomizationData().get(i) instanceof BundleProductOptions){
                    try {
                        BundleProductOptions bundleProductOptions = (BundleProductOptions) ((BundleProductOptions) customizationData.getCustomizationData().get(i)).clone();
                        list.add(bundleProductOptions);
                        // In the step whose id matches the tag's step id, only the link with the
                        // tag's option id is marked selected; with links 4 and 7 and option 7,
                        // link 4 becomes 0 and link 7 becomes 1.
                        if (bundleProductOptions.getId() == tagInfo.getStepId()) {
                            List<ProductLinks> tempLinks = bundleProductOptions.getProductLinksList();
                            if (tempLinks != null) {
                                for (int j = 0; j < tempLinks.size(); j++) {
                                    if (tempLinks.get(j) != null) {
                                        tempLinks.get(j).setSelected(tempLinks.get(j).getId() == tagInfo.getOptionId() ? 1 : 0);
                                    }
                                }
                            }
                        }
                    }

                    catch (CloneNotSupportedException e) {
                        // An option that cannot be cloned is left out of the list and gets no row.
                        e.printStackTrace();
                    }
                }

                else if (customizationData.getCustomizationData().get(i) instanceof ConfigurableProductOption){
                    try {
                        list.add((ConfigurableProductOption) ((ConfigurableProductOption) customizationData.getCustomizationData().get(i)).clone());
                    }
                    catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }

            }

            loadItems(list);
        }
        else if (list != null){
            loadItems(list);
        }
        else {
            loadItems(customizationData.getCustomizationData());
        }

        // Prices are computed from the copies after loading so the fragment shows totals for the
        // initial choices.
        List<Float> priceList = this.customizationHelper.calculatePrices(this.clonedItems);
        float totalExclTax = priceList.get(0);
        float totalInclTax = priceList.get(1);
        ((CustomizeItemsFragmentMenu) this.callback).updatePrices(totalExclTax, totalInclTax);
        return list;
    }




}
