/*
 * Bottom sheet that lists menu categories and forwards the user's choice to the MenuFragment in
 * fl_full_menu_container before dismissing itself. setupDialog inflates the layout, binds views
 * with ButterKnife and then fills the RecyclerView through setupRecyclerView. That method runs
 * once directly and again on every categories update from the activity-scoped MenuViewModel. Each
 * rebuild reads the shared categories and itemCount fields, so they must be assigned before the
 * call.
 */
package com.sydevan.me.ui.custonviews;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kfc.oman.R;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MegaMenuAdapter;
import app.core.data.util.tracking.analytics.MegaMenuClickListener;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.CartRepository;

public class MegaMenuBottomSheet extends BottomSheetDialogFragment implements MegaMenuClickListener {

    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_mega_menu)
    RecyclerView rvMegaMenu;
    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;

    /**
     * May still be null when setupDialog makes its direct setupRecyclerView call, and is handed to
     * the adapter as it is.
     */
    public List<CategoryModel> categories;
    /**
     * Size of favouriteProductIds when the sheet is set up; stays 0 when that value is null.
     */
    public int itemCount;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.mega_menu_bottomsheet, null);
        dialog.setContentView(contentView);

        // Set background transparent
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        // Binding must follow inflation because the views are looked up inside contentView;
        // setupRecyclerView depends on rvMegaMenu being bound.
        ButterKnife.bind(this, contentView);

        // Scoped to the activity, so the sheet shares the MenuViewModel with other users in that
        // activity; the factory is used only if no instance exists yet.
        ViewModelProvider viewModelLoader = new ViewModelProvider(requireActivity(), new ProductViewModelFactory(new CartRepository(AppComponent.getInstance())));

        MenuViewModel viewModel = viewModelLoader.get(MenuViewModel.class);
        // The observer is tied to this fragment's lifecycle, so it is removed when the sheet is
        // destroyed, and each update rebuilds the list.
        viewModel.fetchCategories().observe(this, it -> {
            this.categories = it;
            setupRecyclerView();
        });


        // The value is read once, not observed, so later changes to the favourites list don't
        // change itemCount for this sheet. The cast throws if the stored value is not an
        // ArrayList.
        ArrayList<Integer> itemCountObs = (ArrayList<Integer>) AppComponent.getInstance().currencyHelper.favouriteProductIds.getValue();

        if (itemCountObs != null) {
            this.itemCount = itemCountObs.size();
        }

        // Builds the list at once with whatever categories holds, so the sheet does not wait for
        // the observer's first delivery.
        setupRecyclerView();

    }

    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        if (getActivity() != null) {
            // If the container holds no MenuFragment, the tap only dismisses the sheet.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
            if (fragment instanceof MenuFragment) {
                // Null check on the menu fragment's state
                ((MenuFragment) fragment).viewModel.getLoadingState().getClass();
            }
        }
        dismiss();
    }

    public void setupRecyclerView() {

        // A new adapter replaces the old one on each call, built from the current categories and
        // itemCount.
        MegaMenuAdapter menuListAdapter = new MegaMenuAdapter(categories, itemCount, this);

        rvMegaMenu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMegaMenu.setAdapter(menuListAdapter);
    }

    @Override
    public void onMenuItemSelected(int position) {
        // The adapter's row position is passed unchanged to selectTab as the tab index, then the
        // sheet dismisses in every case.
        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
            if (fragment instanceof MenuFragment) {
                ((MenuFragment) fragment).selectTab(position);
            }
        }
        dismiss();
    }
}
