/*
 * Observes values for a HomeFragment, and type selects how each value is read: 0 means a loyalty
 * member Result, and any other value means an Address to show. For type 0, every call hides the
 * loading dialog and rebuilds the home widgets. Only with non-null data does it go on to update
 * the points, the stored auth response and the loyalty section, then open the welcome popup and
 * select the first tab.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import com.sydevan.me.ui.home.HomeFragment;
import com.pelrolia.sdk.common.base_response.Result;
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader;
import com.pelrolia.sdk.presentation.onboarding.WelcomePopupDialogFragment;
import com.torlevex.api.db.entity.address.Address;

import java.util.ArrayList;

public final class HomeFragmentObserver implements LiveDataObserver {
    public final HomeFragment fragment;

    /**
     * i becomes type for this instance and decides which branch onChanged runs.
     */
    public HomeFragmentObserver(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    public final int type;


    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Result result = (Result) obj;
                HomeFragment homeFragment = this.fragment;
                LoyaltyProgressLoader.INSTANCE.hideProgressDialog(homeFragment.getActivity());
                // The adapter receives a copy of homeWidgets, not the list itself.
                homeFragment.homeAdapter.updateWidgets(new ArrayList<>(homeFragment.homeWidgets),
                        homeFragment.orderHistory, homeFragment.selectedOrderHistory, null);
                // The steps above run before this check, so a null result or missing data still
                // clears the progress dialog and refreshes the widgets.
                if (result != null && result.getData() != null) {
                    boolean loyaltyUser = homeFragment.loyaltyConfig.isLoyaltyUser();
                    // Missing point metrics count as a balance of 0.
                    homeFragment.updateLoyaltyPoints(
                            ((LoyaltyMemberDetailModel) result.getData()).getPointMetrics() != null
                                    ? ((LoyaltyMemberDetailModel) result.getData()).getPointMetrics()
                                    .getPointBalance().intValue() : 0, loyaltyUser);
                    AuthResponseModel model = homeFragment.authResponse;
                    // The first result creates the auth response with all the loyalty settings.
                    // Later results refresh only the membership flag, banner and member details,
                    // and keep the other values from creation.
                    if (model == null) {
                        homeFragment.authResponse = new AuthResponseModel(
                                homeFragment.loyaltyConfig.isLoyaltyUser(), homeFragment.loyaltyAuthData,
                                (LoyaltyMemberDetailModel) result.getData(),
                                homeFragment.loyaltyConfig.getLoyaltyUserBanner(),
                                homeFragment.loyaltyConfig.redemptionThreshold(),
                                homeFragment.loyaltyConfig.getBannerMediaType());
                    } else {
                        model.setLoyaltyMember(homeFragment.loyaltyConfig.isLoyaltyUser());
                        homeFragment.authResponse.setTempDataHolder(
                                homeFragment.loyaltyConfig.getLoyaltyUserBanner());
                        homeFragment.authResponse.setMemberDetailModel(
                                (LoyaltyMemberDetailModel) result.getData());
                    }
                    homeFragment.refreshLoyaltySection();
                    // Handler() binds to the calling thread's looper, and the refresh runs about
                    // one second later.
                    new Handler().postDelayed(new RefreshRunnable(homeFragment), 1000L);
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException if the member detail data is not
                    // Parcelable.
                    bundle.putParcelable("MEMBER_DETAILS", (Parcelable) result.getData());
                    // Status code 211 marks an already registered user; any other code passes
                    // false.
                    bundle.putBoolean("IS_ALREADY_REGISTER_USER", result.getStatusCode() == 211);
                    bundle.putParcelable("WELCOME_POP_DATA", homeFragment.loyaltyConfig.getWelcomePopUpData());
                    WelcomePopupDialogFragment dialogFragment = new WelcomePopupDialogFragment();
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(homeFragment.getChildFragmentManager(), "WelcomePopupDialogFragment");
                    homeFragment.updateTab(0, false);
                }
                return;
            }
            // Any type other than 0 casts the value to Address, so a mismatched value throws
            // ClassCastException.
            default: {
                HomeFragment homeFragment = this.fragment;
                homeFragment.showSavedAddress((Address) obj);
                return;
            }
        }
    }
}
