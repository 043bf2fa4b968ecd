/*
 * Reacts to a product event on the customize-items screen by storing the product on the fragment,
 * setting up its customization and marking bundle selections, then refreshing the view. The
 * fragment's cartTable decides the path. Without a cart entry, the saved customization is loaded
 * on the io scheduler and a second observer sets the screen up when it arrives. With a cart entry,
 * a customization is built at once from that entry. The fragment's product, categoryId, cartTable
 * and customizationTable fields are read and written directly.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.Completable;

import androidx.lifecycle.LiveData;

import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.List;

public final class CustomizeItemsObserver implements LiveDataObserver {
    public final CustomizeItemsFragmentMenu fragment;

    public CustomizeItemsObserver(CustomizeItemsFragmentMenu fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object value) {
        Event event = (Event) value;
        CustomizeItemsFragmentMenu contFrag = fragment;

        // Only an unhandled event with content is processed; anything else falls through to
        // refreshView alone.
        if (event != null && event.peekContent() != null &&
                !event.isAlreadyHandled()) {
            ProductDbDto product = (ProductDbDto) event.getData();
            contFrag.product = product;
            // A positive categoryId on the fragment replaces the product's first category, so
            // later code sees the fragment's category rather than the product's own first one.
            if (contFrag.categoryId > 0) {
                if (product != null && product.getCategories() != null && !product.getCategories().isEmpty()) {
                    contFrag.product.getCategories().set(0, contFrag.categoryId);
                }
            }

            // With no cart entry, the product's saved customization is read in the background and
            // the screen is set up when it arrives. With a cart entry, the customization is rebuilt
            // from that entry at once.
            if (contFrag.cartTable == null) {
                MenuViewModel viewModel = contFrag.viewModel;
                ProductDbDto contextProduct = contFrag.product;
                ResultLiveData<Event<CustomizationTable>> liveData = viewModel.getCustomizationEvent();
                CartRepository menuManager = viewModel.getMenuManager();

                // Reads the saved customization off the main thread, then observes the result
                BundleQtyResetAction resetAction = new BundleQtyResetAction(menuManager, contextProduct, liveData);
                Completable completable = Completable.fromAction(resetAction).subscribeOn(SchedulerProvider.io);
                CompletionAction onComplete = new CompletionAction(6);
                ErrorConsumer onError = new ErrorConsumer(4);
                completable.subscribe(new CallbackCompletableObserver(onError, onComplete));
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                liveData.observe(contFrag.getViewLifecycleOwner(), new CustomizationEventObserver(contFrag));


            } else {
                // Merges the product, the fragment's customization table and the cart entry into
                // one Customization and hands it to setupProduct synchronously.
                CartUtil util = new CartUtil(null);
                Customization customizationTable = util.buildCustomization(contFrag.product, contFrag.customizationTable, contFrag.cartTable);
                contFrag.setupProduct(contFrag.product, customizationTable);
            }

            ProductDbDto contextProduct = contFrag.product;
            // For bundle products, every link in a stepper option with a selection quantity above
            // zero is marked selected with 1. Links with quantity 0 or less keep their current
            // selected value, and options of other types are left alone.
            if (contextProduct != null && !CartTextFormatter.isEmpty(contextProduct.getTypeId()) && contextProduct.getTypeId().equalsIgnoreCase("bundle")) {
                List vBundleProductLinks = contextProduct.getBundleProductOptionsWithOutSort();
                int optionCount;
                if (vBundleProductLinks != null && vBundleProductLinks.size() > 0) {
                    int i = 0;
                    optionCount = vBundleProductLinks.size();

                    for (; i < optionCount; ++i) {
                        BundleProductOptions bundleProductOptions = (BundleProductOptions) vBundleProductLinks.get(i);
                        if (bundleProductOptions != null && !CartTextFormatter.isEmpty(bundleProductOptions.getType()) && bundleProductOptions.getType().equalsIgnoreCase("stepper") && bundleProductOptions.getProductLinksList() != null && bundleProductOptions.getProductLinksList().size() > 0) {
                            List productLinks = bundleProductOptions.getProductLinksList();

                            int linkCount;
                            if (productLinks != null && productLinks.size() > 0) {
                                int j = 0;

                                for (linkCount = productLinks.size(); j < linkCount; ++j) {
                                    ProductLinks bundleProduct = (ProductLinks) productLinks.get(j);
                                    if (bundleProduct != null) {
                                        int qty = bundleProduct.getSelectionQty();
                                        if (qty > 0) {
                                            bundleProduct.setSelected(1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs on every change, including null or already handled events.
        contFrag.refreshView();
    }
}
