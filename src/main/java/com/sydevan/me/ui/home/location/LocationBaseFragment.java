/*
 * Base screen for picking an order mode and location: it builds one tab per visible address sub
 * type, styles selected and disabled tabs, and hosts a subclass's content layout plus a map store
 * picker. onCreateView inflates the shared layout, inserts the subclass layout and binds the
 * views. onViewCreated then gets activity-scoped view models, registers LocationTabListener and
 * calls loadTabs. Tab positions equal indices in addressSubTypes, which updateTabView and
 * LocationTabListener rely on. The ignoreTabSelection flag lets a tab be styled here without the
 * listener styling it again when it becomes selected.
 */
package com.sydevan.me.ui.home.location;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.pelrolia.sdk.domain.model.config.ActiveCampaignsData;
import com.pelrolia.sdk.domain.model.config.Modes;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.AddressHolder;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.NoOpTouchListener;
import app.core.data.util.tracking.analytics.OrderModeClickListener;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.ResultObserver;
import app.core.data.util.tracking.analytics.TabAnimationRunnable;
import app.core.data.util.tracking.analytics.TabSelectRunnable;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.Localizer;

public abstract class LocationBaseFragment extends BaseFragment {
    public static final int defaultPosition = 0;
    /**
     * Visible sub types in sorted order, rebuilt by each loadTabs call; index i is the sub type of
     * the tab at position i.
     */
    public ArrayList<AddressSubType> addressSubTypes;
    public HomeViewModel locationViewModel;
    public LocationViewModel orderModeViewModel;
    @BindView(R.id.ll_location_container)
    LinearLayout llLocationContainer;
    @BindView(R.id.tb_delivery_type)
    TabLayout tbDeliveryType;
    @BindView(R.id.rl_order_mode_not_available_header)
    LinearLayout rlOrderModeNotAvailableHeader;
    @BindView(R.id.rl_order_mode_not_available_footer)
    LinearLayout rlOrderModeNotAvailable;
    @BindView(R.id.iv_order_mode_not_available)
    AppCompatImageView ivOrderModeNotAvailable;
    @BindView(R.id.tv_order_mode_not_available)
    AppCompatTextView tvOrderModeNotAvailable;
    /**
     * While true, the next onTabSelected only clears this flag instead of restyling, because the
     * tab was already styled by loadTabs.
     */
    public boolean ignoreTabSelection;
    /**
     * One shared instance is attached to every disabled tab's custom view.
     */
    public final DisabledTabTouchListener disabledTabTouchListener = new DisabledTabTouchListener(this);

    /**
     * Packs the city, store and preselected order mode into the new fragment's arguments; callers
     * pass the result to showMapStoreFragment.
     */
    public static MapStoreSelectionFragment createMapStoreFragment(int preSelectedOrderMode, int cityId, int storeId) {
        MapStoreSelectionFragment fragment = new MapStoreSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CITY_ID", cityId);
        bundle.putInt("STORE_ID", storeId);
        bundle.putInt("selectedOrderMode", preSelectedOrderMode);
        bundle.putString("CARHOP_DESCRIPTION", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_location, container, false);
        llLocationContainer = view.findViewById(R.id.ll_location_container);
        view.setOnTouchListener(new NoOpTouchListener());
        // A getContentLayoutRes value of -1 means the subclass adds no content, and the container
        // is left as inflated.
        if (getContentLayoutRes() != -1) {
            // Empties the container before adding, so it holds only the subclass layout, sized to
            // fill it.
            if (llLocationContainer != null && llLocationContainer.getChildCount() >= 1) {
                llLocationContainer.removeAllViews();
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            LayoutInflater layoutInflater =
                    (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView;
            if (layoutInflater != null) {
                addView = layoutInflater.inflate(getContentLayoutRes(), null);
                llLocationContainer.addView(addView, params);
            }
        }
        // Binding runs after the subclass layout is added, so the annotated fields point into the
        // final view tree.
        ButterKnife.bind(this, view);
        return view;
    }

    /* Returns the main order mode type of this screen. */
    public abstract String getOrderMode();

    /* Returns the view mode of the screen, "MapView" or "ListView". */
    public abstract String getViewModeName();

    /**
     * Layout resource inflated into the location container, or -1 for none.
     */
    public abstract int getContentLayoutRes();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the listener is registered and the tabs are built, so the first selection
        // event is skipped by LocationTabListener.
        ignoreTabSelection = true;
        ConfigRepositoryWrapper configRepository = new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance()));
        // Both view models are scoped to the host activity, so other fragments in the same
        // activity that ask for these classes get the same instances.
        locationViewModel = new ViewModelProvider(getActivity(), configRepository).get(HomeViewModel.class);
        orderModeViewModel = new ViewModelProvider(requireActivity(), configRepository).get(LocationViewModel.class);
        orderModeViewModel.refreshTrigger.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        // The listener is added before loadTabs, so selections caused while the tabs load reach
        // it.
        tbDeliveryType.addOnTabSelectedListener(new LocationTabListener(this));
        loadTabs();
        OrderModeClickListener orderModeClickListener = new OrderModeClickListener(this, 2);
        // Header and footer share one click listener instance.
        rlOrderModeNotAvailableHeader.setOnClickListener(orderModeClickListener);
        rlOrderModeNotAvailable.setOnClickListener(orderModeClickListener);
    }

    /**
     * Called by LocationTabListener with the type of the newly selected tab after a tab change has
     * been logged.
     */
    public abstract void onOrderModeSelected(String newOrderMode);

    /**
     * Load Order Mode Tabs
     */
    public final void loadTabs() {
        // Old tabs are cleared only while the fragment has an activity and a view. The sub type
        // list is rebuilt either way.
        if (getActivity() != null && getView() != null) {
            if (tbDeliveryType != null) {
                tbDeliveryType.removeAllTabs();
            }
        }

        List<AddressTypeConfig> addressSubTypeConfigs = PrefManager.getInstance().getAddressTypeConfigs();
        addressSubTypes = new ArrayList<>();
        // Sub types from all configs are merged into one list, and configs with a null or empty
        // sub type list are skipped. If there are no configs, the list stays empty and no tabs are
        // made.
        if (addressSubTypeConfigs != null && addressSubTypeConfigs.size() > 0) {
            for (int addressRange = 0; addressRange < addressSubTypeConfigs.size(); addressRange++) {
                if (addressSubTypeConfigs.get(addressRange).getSubType() != null && addressSubTypeConfigs.get(addressRange).getSubType().size() > 0)
                    addressSubTypes.addAll(addressSubTypeConfigs.get(addressRange).getSubType());
            }

            if (addressSubTypes.size() > 0) {
                // Drop the sub types that are not visible and sort the rest
                ArrayList<AddressSubType> nonVisibleItems = new ArrayList<>();
                for (int index = 0; index < addressSubTypes.size(); index++) {
                    if (!addressSubTypes.get(index).isVisible()) {
                        nonVisibleItems.add(addressSubTypes.get(index));
                    }
                }
                // Hidden sub types are removed before sorting, so every remaining entry gets a tab
                // and tab positions line up with list indices.
                addressSubTypes.removeAll(nonVisibleItems);
                Collections.sort(addressSubTypes);
                for (int i = 0; i < addressSubTypes.size(); i++) {
                    if (addressSubTypes.get(i).isVisible()) {
                        TabLayout.Tab tab = tbDeliveryType.newTab();
                        // Each tab uses its own inflated custom view. All later lookups of text,
                        // icon, reward label and shimmer go through it.
                        tab.setCustomView(R.layout.layout_custom_view);

                        if (tab.getCustomView() != null) {


                            AppCompatTextView tvTabText = tab.getCustomView().findViewById(R.id.tv_tab_text);
                            AppCompatImageView ivTabImage = tab.getCustomView().findViewById(R.id.iv_tab_image);
                            AppCompatTextView tvReward = tab.getCustomView().findViewById(R.id.tv_reward);
                            ShimmerFrameLayout shimmerFrameLayout = tab.getCustomView().findViewById(R.id.shimmer_layout);

                            // Every tab starts at the default icon size; only the selected tab is
                            // enlarged later.
                            setTabIconSize(false, ivTabImage);

                            tvTabText.setText(addressSubTypes.get(i).getLocalizedName());

                            // When the loyalty store preference is on, a tab shows its reward
                            // badge only if an active campaign (active == 1) has a mode that
                            // CheckoutHelper matches to this sub type's name with a non-zero
                            // bonus. With a bonus of 2, the label reads "2" followed by the
                            // rewards string, and the shimmer is shown, started and scaled up.
                            if (PrefManager.getInstance().preferences.getBoolean("Loyalty_store_enable", false)) {
                                ArrayList<ActiveCampaignsData> activeCampaignsData = LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().getActiveCampaignsData();


                                if (activeCampaignsData != null) {
                                    for (ActiveCampaignsData activeCampaignsData1 : activeCampaignsData)
                                        if (activeCampaignsData1.getActive() != null && activeCampaignsData1.getActive() == 1) {
                                            if (activeCampaignsData1.getConfig() != null && activeCampaignsData1.getConfig().getModes() != null && !activeCampaignsData1.getConfig().getModes().isEmpty()) {
                                                for (Modes mode : activeCampaignsData1.getConfig().getModes()) {
                                                    if (CheckoutHelper.isModeActive(mode, addressSubTypes.get(i).getName())) {
                                                        if (mode.getConfig() != null
                                                                && mode.getConfig().getBonus() != 0) {
                                                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                                                            tvReward.setText(String.format("%sx", mode.getConfig().getBonus()));
                                                            shimmerFrameLayout.startShimmer();
                                                            tvReward.setText(mode.getConfig().getBonus() + getString(R.string.rewards));
                                                            Animation scaleAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.scaleup);
                                                            shimmerFrameLayout.startAnimation(scaleAnimation);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                }

                            } else {
                                // With the loyalty flag off, the reward badge is hidden.
                                shimmerFrameLayout.setVisibility(View.GONE);
                            }


                            setTabIcon(ivTabImage, addressSubTypes.get(i), false);

                            // Added at the end without selecting it, so insertion alone fires no
                            // selection. The tag is set afterwards for DisabledTabTouchListener to
                            // read.
                            tbDeliveryType.addTab(tab, tbDeliveryType.getTabCount(), false);
                            tab.getCustomView().setTag(addressSubTypes.get(i));
                            // A disabled tab is still shown, at half opacity, but its touch
                            // listener consumes all touches so it cannot be picked by touch.
                            if (!addressSubTypes.get(i).isEnable()) {
                                tab.getCustomView().setAlpha(0.5f);
                                tab.getCustomView().setOnTouchListener(disabledTabTouchListener);
                            }
                            // The tab whose type matches getOrderMode(), compared ignoring case,
                            // is styled at once without animation. It runs after addTab, so
                            // tab.getPosition() equals i inside updateTabView. A runnable is then
                            // posted with a 50 ms delay, and the raised flag makes the listener
                            // skip restyling on the next selection.
                            if (addressSubTypes.get(i).getType().equalsIgnoreCase(getOrderMode())) {
                                ignoreTabSelection = true;
                                updateTabView(tab.getCustomView(), tab, i, false);
                                Handler handler = new Handler();
                                handler.postDelayed(new TabSelectRunnable(3, this, tab), 50);
                            }
                        }
                    }
                }

                // More than three tabs, or exactly one, scroll and are centered. Two or three tabs
                // are fixed and fill the width. For example, four tabs scroll and three fill; zero
                // tabs also fall into the fixed branch.
                if (tbDeliveryType.getTabCount() > 3 || tbDeliveryType.getTabCount() == 1) {
                    tbDeliveryType.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tbDeliveryType.setTabGravity(TabLayout.GRAVITY_CENTER);
                } else {
                    tbDeliveryType.setTabMode(TabLayout.MODE_FIXED);
                    tbDeliveryType.setTabGravity(TabLayout.GRAVITY_FILL);
                }
            }
        }
    }

    /**
     * True only while the fragment has a view, is added, and its activity exists and is not
     * finishing.
     */
    public final boolean isFragmentReady() {
        Activity activity = getActivity();

        return getView() != null && isAdded() && activity != null && !activity.isFinishing();
    }

    /**
     * Replaces the store map container's content and adds the change to the back stack, using the
     * class's simple name as both the fragment tag and the back stack entry name.
     */
    public final void showMapStoreFragment(MapStoreSelectionFragment mapStoreFragment) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_storemap_container, mapStoreFragment, MapStoreSelectionFragment.class.getSimpleName());
        transaction.addToBackStack(MapStoreSelectionFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * Sets the tab icon
     *
     * @param ivTabImage     image view showing the icon
     * @param addressSubType tab model
     * @param isSelected     selected state
     */
    public final void setTabIcon(@NonNull AppCompatImageView ivTabImage,
                                 @NonNull AddressSubType addressSubType,
                                 boolean isSelected) {
        // The icon resource depends on the sub type and the selected state. It is loaded through
        // Localizer and set as the view's background, not its image.
        int resourceId = CheckoutHelper.getSubTypeIconRes(addressSubType, isSelected);
        Drawable image = Localizer.getInstance(ivTabImage.getContext()).getDrawable(resourceId);
        ivTabImage.setBackgroundDrawable(image);

    }

    /**
     * Update Tabs view on select
     *
     * @param customView custom tab view
     * @param tab        corresponding tab
     * @param position   tab item position
     * @param animate    want to animate tab or not
     */
    public final void updateTabView(View customView, TabLayout.Tab tab, int position,
                                    boolean animate) {
        AppCompatTextView tvTabText = customView.findViewById(R.id.tv_tab_text);
        AppCompatImageView ivTabImage = customView.findViewById(R.id.iv_tab_image);

        // Marks the tab as selected with red text.
        tvTabText.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.red));
        tvTabText.setCompoundDrawablePadding(0);
        // Publishes the selected tab's localized name to the order mode view model, when both the
        // view model and its live data exist. The name is looked up by tab.getPosition(), so the
        // tab must already be in the layout.
        if (orderModeViewModel != null) {
            String addressName = addressSubTypes.get(tab.getPosition()).getLocalizedName();
            ResultLiveData<String> messageLiveData = orderModeViewModel.messageLiveData;
            if (messageLiveData != null) {
                messageLiveData.setValue(addressName);
            }
        }
        if (addressSubTypes.get(position).isVisible()) {
            // The selected icon is used only when the sub type has a non-empty alternate image.
            // Otherwise the icon set while building the tab stays.
            if (!CartTextFormatter.isEmpty(addressSubTypes.get(position).getImageAlt())) {
                setTabIcon(ivTabImage, addressSubTypes.get(position), true);
            }
        }
        // Animated selection plays a zoom-in and hands the icon and tab to a runnable after 150
        // ms. Non-animated selection enlarges the icon right away.
        if (animate) {
            Animation zoomIn = AnimationUtils.loadAnimation(App.getAppContext(), R.anim.zoom_in);
            ivTabImage.startAnimation(zoomIn);
            new Handler().postDelayed(new TabAnimationRunnable(this, 0, ivTabImage, tab), 150);
        } else {
            setTabIconSize(true, ivTabImage);
        }
    }

    /**
     * Selects the given tab in the order mode tab layout
     */
    public static void selectTab(LocationBaseFragment fragment, TabLayout.Tab tab) {
        fragment.tbDeliveryType.selectTab(tab, true);
    }

    /**
     * Hides order mode not available view footer and header
     */
    public static void hideOrderModeNotAvailable(LocationBaseFragment fragment) {
        // Both views are hidden only when the footer is currently visible. A visible header with a
        // hidden footer is left as is.
        if (fragment.rlOrderModeNotAvailable.getVisibility() == View.VISIBLE) {
            fragment.rlOrderModeNotAvailable.setVisibility(View.GONE);
            fragment.rlOrderModeNotAvailableHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Sets size of the tab icon
     *
     * @param isSelected tab icon selected or not
     * @param ivTabImage tab icon view
     */
    public final void setTabIconSize(boolean isSelected, AppCompatImageView ivTabImage) {
        // Width and height both come from one integer resource in dp, converted to pixels.
        // requestLayout makes the changed params take effect. A null view is ignored.
        if (ivTabImage != null) {
            if (isSelected) {
                ivTabImage.getLayoutParams().height = CheckoutHelper.dpToPixels(App.appContext.getResources().getInteger(R.integer.selected_tab_w_h));
                ivTabImage.getLayoutParams().width = CheckoutHelper.dpToPixels(App.appContext.getResources().getInteger(R.integer.selected_tab_w_h));
            } else {
                ivTabImage.getLayoutParams().height = CheckoutHelper.dpToPixels(App.appContext.getResources().getInteger(R.integer.default_tab_w_h));
                ivTabImage.getLayoutParams().width = CheckoutHelper.dpToPixels(App.appContext.getResources().getInteger(R.integer.default_tab_w_h));
            }
            ivTabImage.requestLayout();
        }
    }
}
