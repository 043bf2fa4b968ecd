/*
 * Shows the cart in edit mode: a list whose adapter collects removals and quantity changes, plus a
 * header with the item count. On view creation it reads an optional cart validation result from
 * the arguments, gets the activity-scoped CartViewModel and subscribes to the cart items and the
 * item-count event for the life of the view. Edits stay in the adapter until the done or back
 * button is pressed; processPendingEdits then applies them through the view model's dependencies
 * and the host navigates back.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydevan.me.App;
import com.sydevan.me.data.model.EditCartItemType;
import com.google.gson.Gson;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.cartModel.FreeItems;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.CartUpdateCallback;
import app.core.data.util.tracking.analytics.CartViewModel;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.SharedScreenObserver;
import app.core.data.util.tracking.analytics.Localizer;
import androidx.lifecycle.ViewModelProvider;

public class EditCartFragment extends BaseFragment implements EditCartAdapter.EditCartCallback {

    public static final int DEFAULT_VALUE = 0;
    /**
     * The attached activity, set in onAttach; used for going back and for passing free items on.
     */
    public Callback host;
    /**
     * Obtained with the activity as owner, so it is the same instance that other fragments of that
     * activity get.
     */
    public CartViewModel viewModel;
    @BindView(R.id.tv_edit)
    AppCompatTextView tvEdit;
    @BindView(R.id.iv_back)
    AppCompatImageButton ivBack;
    @BindView(R.id.tv_cart)
    AppCompatTextView tvCart;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_no_of_cart_items)
    AppCompatTextView tvNoOfCartItems;

    public Unbinder unbinder;

    /**
     * Created once in onCreate, so this adapter and the edits it holds survive the view being
     * destroyed and recreated.
     */
    public EditCartAdapter adapter;

    /**
     * Parsed from the "data" argument; stays null when that argument is absent.
     */
    public CartValidationResModel validationResponse;
    public List<CartTable> cartItems;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    /** The free item choices of the cart, and the sheet showing them while it is open. */
    public List freeItemsList = new ArrayList();
    public com.google.android.material.bottomsheet.BottomSheetDialog freeItemsDialog;

    @Override
    public void onAttach(Context context) {
        // The hosting activity must implement Callback or attach fails at once.
        super.onAttach(context);
        if (!(context instanceof Callback)) {
            throw new IllegalStateException("Host must imp");
        }
        host = (Callback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new EditCartAdapter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_cart, container, false);
        // Binding must come before any use of tvEdit or rvCart below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Relabels the edit button with the localized done text.
        tvEdit.setText(Localizer.getInstance(App.appContext).getString(R.string.done));
        //[1] parse response from custom model, [2] create view model
        if (getArguments() != null && getArguments().containsKey("data") && getArguments().getString("data") != null) {
            // The argument holds the validation result as JSON; Gson maps it onto
            // CartValidationResModel, and a malformed string makes fromJson throw.
            String cartValidationResponse = getArguments().getString("data");
            validationResponse = new Gson().fromJson(cartValidationResponse, CartValidationResModel.class);

        }

        // The shared factory builds the view model only the first time the activity asks; later
        // calls return the existing one.
        viewModel = new ViewModelProvider(getActivity(), DependencyProvider.getInstance().getViewModelFactory())
                .get(CartViewModel.class);
        viewModel.setScreenName("EditCart");
        // Both observers are tied to the view lifecycle, so they stop after onDestroyView and are
        // not doubled when the view is recreated.
        viewModel.getDependencies().app.getCartStore().getCartItems().observe(getViewLifecycleOwner(), new CartUpdateCallback(this, 12));
        viewModel.getItemCountEvent().observe(getViewLifecycleOwner(), new SharedScreenObserver(this, 9));

        rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCart.setAdapter(adapter);
        return view;
    }

    /**
     * Sets the header count: content 1 picks the singular cart_item format and any other number
     * the plural cart_items, so 3 fills cart_items with "3". A null event or null content leaves
     * the text as is; the content must be an Integer.
     */
    public static void updateItemCount(EditCartFragment fragment, Event event) {
        if (event != null && event.peekContent() != null) {

            if ((Integer) event.peekContent() == 1)
                fragment.tvNoOfCartItems.setText(String.format(fragment.getString(R.string.cart_item), event.peekContent().toString()));
            else fragment.tvNoOfCartItems.setText(String.format(fragment.getString(R.string.cart_items), event.peekContent().toString()));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used again until onCreateView binds a new
        // view.
        unbinder.unbind();
    }

    /**
     * Done and back act the same: pending edits are written before the host goes back, so leaving
     * by either button applies them.
     */
    @OnClick({R.id.tv_edit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                processPendingEdits();
                host.goBack();
                break;
            case R.id.iv_back:
                processPendingEdits();
                host.goBack();
                break;
        }
    }


    /**
     * Hands the chosen free items to the host, then redraws the list from the stored cart items,
     * validation result and the view model's pending count.
     */
    public static void applyFreeItems(EditCartFragment fragment, FreeItems freeItems) {
        fragment.host.updateFreeItems(freeItems);
        fragment.adapter.refreshCart(fragment.cartItems, fragment.validationResponse, fragment.viewModel.getPendingCount());
    }

    // Applies the removals and quantity changes collected by the adapter, then forgets them
    public void processPendingEdits() {
        ArrayList removedItems = adapter.removedItems;
        if (removedItems != null && removedItems.size() != 0) {
            // Each entry pairs a CartTable with an EditCartItemType; removals delete the item and
            // quantity changes save it, in the order the adapter recorded them, and any other type
            // is skipped.
            for (Object item : removedItems) {
                Pair pair = (Pair) item;
                if (pair.second == EditCartItemType.ITEM_REMOVED) {
                    viewModel.getDependencies().removeCartItem((CartTable) pair.first);
                } else if (pair.second == EditCartItemType.QUANTITY_CHANGE) {
                    viewModel.getDependencies().updateCartItem((CartTable) pair.first);
                }
            }
        }
        // Emptying the list means a repeated call does not apply the same edits again.
        adapter.removedItems.clear();
    }

    /**
     * Actions the host activity provides; in this fragment only goBack and updateFreeItems are
     * called.
     */
    public interface Callback extends BaseListener {
        void goBack();

        void editCartItem(CartTable item);

        void exploreMenuClick();

        void updateFreeItems(FreeItems items);
    }
}
