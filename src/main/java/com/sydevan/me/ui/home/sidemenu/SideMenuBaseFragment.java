/*
 * Drives the home side menu. setupSideMenu reads the login state from PrefManager, shows either
 * the user header or the login rows, and builds a nine-entry or eight-entry list for
 * SideMenuAdapter. Row taps come back through onMenuItemClicked, which maps the adapter position
 * onto one fixed numbering. The header, language, contact, rewards and notification views go
 * through onViewClicked. Both handlers pass the action to the activity's Callback, so they do
 * nothing when the attached context does not implement it.
 */
package com.sydevan.me.ui.home.sidemenu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.FailureResponse;

import app.core.data.util.tracking.analytics.BaseFragment;

/**
 * The side menu of the home screen: user header, guest and login rows, country and language,
 * contact, rewards, notifications and the list of menu rows. HomeFragment extends it, and its
 * layout holds these views.
 */
public class SideMenuBaseFragment extends BaseFragment implements SideMenuAdapter.OnMenuItemListener {
    public static final int DEFAULT_POSITION = 0;

    public RecyclerView rvSideMenu;
    public AppCompatTextView tvImage;
    public AppCompatTextView tvName;
    public AppCompatTextView tvPhone;
    public AppCompatImageView ivNoti;
    public RelativeLayout rlGuestLogin;
    public RelativeLayout rlLogin;
    public AppCompatTextView tvLogin;
    public AppCompatImageView ivImage;
    public AppCompatTextView tvText;
    public FrameLayout flHeader;
    public AppCompatTextView tvChange;
    public AppCompatTextView tvLanguage;
    public AppCompatTextView tvCountry;
    public AppCompatImageView ivFlag;
    public View v;
    public View v2;
    public AppCompatTextView tvContact;
    public AppCompatImageView tvFooter;
    public AppCompatTextView tvVersion;
    public ConstraintLayout rlSideMenuContainer;
    public AppCompatTextView tvCountryName;
    public FrameLayout sideMenuContainer;
    public AppCompatImageView ivKfcCr;
    public AppCompatTextView tvRewardsPoints;
    public LinearLayout llRewards;
    public FrameLayout frameNoti;
    public NestedScrollView nestedScrollView;

    /**
     * Null when the host activity is not a Callback; both click handlers then return at once.
     */
    public Callback sideMenuHost;
    /**
     * Rebuilt on each setupSideMenu call; its loggedIn flag, not PrefManager, decides how clicks
     * are mapped.
     */
    public SideMenuAdapter sideMenuAdapter;

    /** What the side menu asks of its activity (HomeActivity). */
    public interface Callback {
        void openLogin();

        void openTrackOrder();

        void openOrderHistory();

        void openFavorites();

        void openMyAddresses();

        void openProfile();

        void openFaqCategories();

        void openTermsInfo();

        void openFeedback();

        void openHelp();

        void openPrivacyPolicy();

        void openNotificationCentre();

        void openRewardsHistory();

        void callSupport();

        void openCustomerCare(boolean fromClick, boolean fromSideMenu);

        void countryChanged(String language);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement Callback leaves sideMenuHost null instead of failing
        // here.
        if (context instanceof Callback) {
            sideMenuHost = (Callback) context;
        }
    }

    /** Fills the header and the rows for the current login state. */
    public void setupSideMenu() {
        boolean loggedIn = PrefManager.getInstance().isLoggedIn();
        updateLoginViews(loggedIn);
        // The logged-out list drops only the profile entry, so it is one entry shorter;
        // onMenuItemClicked relies on that gap at index 4.
        String[] items = loggedIn
                ? new String[]{getString(R.string.track_order), getString(R.string.orders), getString(R.string.my_favourites),
                getString(R.string.my_addresses), getString(R.string.my_profile), getString(R.string.faq),
                getString(R.string.terms_amp_conditions), getString(R.string.privacy_policy), getString(R.string.help)}
                : new String[]{getString(R.string.track_order), getString(R.string.orders), getString(R.string.my_favourites),
                getString(R.string.my_addresses), getString(R.string.faq), getString(R.string.terms_amp_conditions),
                getString(R.string.privacy_policy), getString(R.string.help)};
        sideMenuAdapter = new SideMenuAdapter(loggedIn, items, this);
        rvSideMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSideMenu.setAdapter(sideMenuAdapter);
        tvCountryName.setText(PrefManager.getCountryFullName());
        // The button shows the language to switch to, written in that language: English when the
        // app is in Arabic, Arabic otherwise.
        tvLanguage.setText(PrefManager.isArabicLanguage() ? "English" : "العربية");
    }

    public void updateLoginViews(Boolean loggedIn) {
        // A null flag counts as logged out.
        boolean isLoggedIn = loggedIn != null && loggedIn;
        rlLogin.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        rlGuestLogin.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        flHeader.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        if (isLoggedIn) {
            String name = PrefManager.getInstance().getUserName();
            tvName.setText(name);
            // The avatar letter is the upper-cased first character of the name, for example "user"
            // gives "U"; a null or empty name leaves it blank.
            tvImage.setText(name != null && !name.isEmpty() ? name.substring(0, 1).toUpperCase() : "");
            tvPhone.setText(PrefManager.getInstance().getMobileNumber());
        }
    }

    /** Rows above the separator, then (position 5 logged in, 4 logged out) the separator, then the pages. */
    @Override
    public void onMenuItemClicked(int position) {
        if (sideMenuHost == null) {
            return;
        }
        // The adapter's own flag is used so that the mapping matches the list it is showing, even
        // if the login state has changed since. With no adapter yet, the menu is treated as logged
        // out.
        boolean loggedIn = sideMenuAdapter != null && sideMenuAdapter.loggedIn;
        // Logged-out positions from 4 up shift by one to skip the missing profile row. Logged out,
        // position 5 becomes row 6 (FAQ) and position 4 becomes row 5, which no case handles;
        // logged in, positions pass through unchanged.
        int row = loggedIn || position < 4 ? position : position + 1;
        switch (row) {
            case 0:
                sideMenuHost.openTrackOrder();
                break;
            case 1:
                // Orders, favourites and addresses need an account, so a guest is sent to login
                // instead.
                if (loggedIn) sideMenuHost.openOrderHistory(); else sideMenuHost.openLogin();
                break;
            case 2:
                if (loggedIn) sideMenuHost.openFavorites(); else sideMenuHost.openLogin();
                break;
            case 3:
                if (loggedIn) sideMenuHost.openMyAddresses(); else sideMenuHost.openLogin();
                break;
            case 4:
                sideMenuHost.openProfile();
                break;
            case 6:
                sideMenuHost.openFaqCategories();
                break;
            case 7:
                sideMenuHost.openTermsInfo();
                break;
            case 8:
                sideMenuHost.openPrivacyPolicy();
                break;
            case 9:
                sideMenuHost.openHelp();
                break;
            // Row 5 and any row above 9 are ignored.
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        if (sideMenuHost == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_login || id == R.id.rl_guest_login) {
            sideMenuHost.openLogin();
        } else if (id == R.id.tv_language) {
            // Asks for the other language: "En" while Arabic is active, "Ar" otherwise.
            sideMenuHost.countryChanged(PrefManager.isArabicLanguage() ? "En" : "Ar");
        } else if (id == R.id.tv_contact) {
            sideMenuHost.callSupport();
        } else if (id == R.id.iv_kfc_cr) {
            sideMenuHost.openCustomerCare(true, true);
        } else if (id == R.id.ll_rewards) {
            sideMenuHost.openRewardsHistory();
        } else if (id == R.id.frame_noti) {
            sideMenuHost.openNotificationCentre();
        }
    }

    public void hideLoading() {
        hideProgress();
    }

    public void onFailure(FailureResponse failureResponse) {
        // A failure without a message shows nothing.
        if (failureResponse.getMessage() != null) {
            showErrorMessage(failureResponse.getMessage());
        }
    }
}
