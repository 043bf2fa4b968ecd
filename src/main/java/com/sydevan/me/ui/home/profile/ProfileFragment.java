/*
 * Shows the signed-in user's name, email and saved phone numbers, read from PrefManager, and
 * switches between a read-only layout and an edit form by animating one of two ConstraintSets onto
 * clProfile. onAttach must run first and sets the host Callback, which handles every navigation
 * action. onCreateView binds the views, builds both scenes and registers the local broadcast
 * receiver. onViewCreated then creates the view models and attaches their observers, so later
 * updates arrive through LiveData. Saving sends an edit-profile request whose result is fed into
 * userEvents; that observer refreshes the views and, while a save is pending, pushes the new name
 * to the loyalty profile.
 */
package com.sydevan.me.ui.home.profile;

import app.core.data.util.tracking.analytics.AppUtils;

import androidx.transition.TransitionManager;

import app.core.data.util.tracking.analytics.Localizer;

import androidx.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydevan.me.App;
import com.torlevex.api.model.onboarding.EditProfileRequest;
import com.sydevan.me.data.model.MultiProfileData;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.db.entity.address.Address;
import com.sydevan.me.data.preference.PrefManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LoyaltyMemberRepositoryImpl;
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel;
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.pelrolia.sdk.presentation.member_profile.LoyaltyMemberViewModel;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.AccountRepository;
import app.core.data.util.tracking.analytics.AccountViewModel;
import app.core.data.util.tracking.analytics.AccountViewModelFactory;
import app.core.data.util.tracking.analytics.AddLocalNumberAction;
import app.core.data.util.tracking.analytics.AnalyticsLogger;
import app.core.data.util.tracking.analytics.AnalyticsUtils;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.DataManager;
import androidx.lifecycle.Observer;
import app.core.data.util.tracking.analytics.EditProfileCallback;
import com.bumptech.glide.Glide;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.MediatorLiveData;
import app.core.data.util.tracking.analytics.ProfileRepository;
import app.core.data.util.tracking.analytics.ProfileResponseObserver;
import app.core.data.util.tracking.analytics.ProfileViewModel;
import app.core.data.util.tracking.analytics.ProfileViewModelFactory;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Profile screen with two layout states, a read-only profile view and an inline edit form,
 * switched by applying one of two constraint sets to clProfile. The host activity must implement
 * Callback.
 */
public class ProfileFragment extends BaseFragment {
    public static final int STATE = 0;

    @BindView(R.id.tv_image)
    public AppCompatTextView tvImage;
    @BindView(R.id.et_name)
    public TextInputEditText etName;
    @BindView(R.id.et_email)
    public TextInputEditText etEmail;
    @BindView(R.id.tv_email)
    public AppCompatTextView tvEmail;
    @BindView(R.id.tv_name)
    public AppCompatTextView tvName;
    @BindView(R.id.ll_number)
    public LinearLayout llNumber;

    @BindView(R.id.bt_save)
    public AppCompatButton btSave;
    @BindView(R.id.bt_cancel)
    public AppCompatButton btCancel;
    @BindView(R.id.tv_add_new_number)
    public AppCompatTextView tvAddNewNumber;
    @BindView(R.id.cl_profile)
    public ConstraintLayout clProfile;
    @BindView(R.id.ns_container)
    public NestedScrollView nsContainer;
    @BindView(R.id.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tv_edit_profile)
    public AppCompatTextView tvEditProfile;
    @BindView(R.id.iv_back)
    public AppCompatImageView ivBack;
    @BindView(R.id.il_number)
    public LinearLayout tlNumber;
    @BindView(R.id.tv_complete_profile)
    public AppCompatTextView tvCompleteProfile;
    @BindView(R.id.il_email)
    public TextInputLayout tlEmail;
    @BindView(R.id.il_name)
    public TextInputLayout tlName;
    @BindView(R.id.ll_rewards)
    public LinearLayout llRewards;
    @BindView(R.id.tv_rewards_points)
    public AppCompatTextView tvRewardsPoints;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_edit)
    public AppCompatTextView tvEdit;
    @BindView(R.id.tv_fav)
    public AppCompatTextView tvFav;
    @BindView(R.id.tv_addresses)
    public AppCompatTextView tvAddresses;
    @BindView(R.id.tv_orders)
    public AppCompatTextView tvOrders;
    @BindView(R.id.tv_support)
    public AppCompatTextView tvSupport;
    @BindView(R.id.tv_logout)
    public AppCompatTextView tvLogout;
    public Unbinder butterKnifeUnbinder;
    public ProfileViewModel profileViewModel;
    public LoyaltyMemberViewModel loyaltyViewModel;
    public AccountViewModel accountViewModel;
    /**
     * Assigned in onAttach, which throws if the context does not implement Callback, so it is set
     * before any view code runs.
     */
    public Callback host;
    /**
     * Both scenes are cloned in onCreateView from separate layouts. Applying one to clProfile
     * moves only children whose ids match ids in that layout.
     */
    public ConstraintSet profileScene;
    public ConstraintSet editProfileScene;
    /**
     * Set by a verify link in populatePhoneNumbers: "SOCIAL" when the row's country name equals
     * "OMN" ignoring case, otherwise "ADD_NUMBER". Passed as the last argument of sendOtp.
     */
    public String selectedSource;
    /**
     * Country name of the row whose verify link was tapped last.
     */
    public String selectedCountryName;
    /**
     * Null until the first save is tapped; the userEvents observer treats null as false.
     */
    public Boolean saveRequested;

    /**
     * Registered for the "otp_verified" action in onCreateView. Intents without a "data" extra, or
     * whose parcelable is null, are ignored.
     */
    public BroadcastReceiver profileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("data")) {
                UserModel userModel = intent.getParcelableExtra("data");
                if (userModel != null) {
                    onUserUpdated(userModel);
                }
            }
        }
    };

    /**
     * Observer of saveEnabled. It hides any progress first, so a state change also ends a spinner
     * shown by the save tap. The Boolean is unboxed, so a null value would throw.
     */
    public void updateSaveButton(Boolean enabled) {
        hideProgress();
        if (enabled) {
            btSave.setEnabled(true);
            // Drawables and colours come from Localizer on the application context, not from the
            // fragment's context.
            btSave.setBackgroundDrawable(Localizer.getInstance(App.appContext).getDrawable(R.drawable.customize_btn_cont_bg));
            btSave.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.white));
        } else {
            btSave.setEnabled(false);
            btSave.setBackgroundDrawable(Localizer.getInstance(App.appContext).getDrawable(R.drawable.select_background));
            btSave.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.login_select_text_color));
        }
    }

    /**
     * Dynamically create numbers that have saved
     */
    public final void populatePhoneNumbers(List<MultiProfileData> profileModel) {
        // Both containers are cleared first, so repeated calls from refreshProfileInfo and
        // onActivityResult rebuild the rows instead of appending duplicates.
        llNumber.removeAllViews();
        tlNumber.removeAllViews();
        //check if numbers are saved or not
        if (profileModel != null && profileModel.size() != 0) {
            //if saved
            for (int i = 0; i < profileModel.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) App.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                tvAddNewNumber.setVisibility(View.VISIBLE);
                tvEditProfile.setVisibility(View.VISIBLE);
                tvCompleteProfile.setVisibility(View.GONE);
                View view = inflater.inflate(R.layout.item_mobile_number, null);
                // The leading "+" is stripped for the summary text, e.g. "+44" becomes "44" before
                // it is formatted with the number into set_phone_with_code.
                String countryCode = profileModel.get(i).getCountryCode().replace("+", "");
                if (!TextUtils.isEmpty(profileModel.get(i).getPhoneNumber())) {
                    ((AppCompatTextView) view.findViewById(R.id.tv_number)).setText(String.format(
                            Localizer.getInstance(App.appContext).getString(R.string.set_phone_with_code), countryCode, profileModel.get(i).getPhoneNumber()));
                } else {
                    ((AppCompatTextView) view.findViewById(R.id.tv_number)).setText(getString(R.string.add_local_number));
                }
                AppCompatImageView country_flag = view.findViewById(R.id.iv_flag);
                // The flag URL is built from the image base URL and the lowercased country name of
                // this profile.
                Glide.with(requireContext()).load(AppUtils.buildFlagIconUrl(DataManager.getInstance().prefManager.getImageBaseUrl(), profileModel.get(i).getCountryName().toLowerCase()))
                        .into(country_flag);
                llNumber.addView(view);

                View mobileNumberRow = inflater.inflate(R.layout.item_add_num_row, null);

                String countryCodeValue = profileModel.get(i).getCountryCode().replace("+", "");
                EditText etMobileNo = mobileNumberRow.findViewById(R.id.et_mobile_number);
                TextView verifyTv = mobileNumberRow.findViewById(R.id.tv_verify);

                if (!TextUtils.isEmpty(profileModel.get(i).getPhoneNumber())) {
                    etMobileNo.setText(profileModel.get(i).getPhoneNumber());
                    // Only the value 1 counts as verified, which shows a green check and hides the
                    // verify link. Any other value clears the icon and shows the link.
                    if (profileModel.get(i).getIsPhoneVerified() == 1) {
                        etMobileNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
                        verifyTv.setVisibility(View.GONE);
                    } else {
                        etMobileNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        verifyTv.setVisibility(View.VISIBLE);
                    }

                    ((AppCompatTextView) mobileNumberRow.findViewById(R.id.s_country_code)).setText("+" + countryCodeValue);
                    // Copies the loop index into a variable the lambda can capture, so the click
                    // handler reads the right profile.
                    int finalI = i;
                    verifyTv.setOnClickListener(v -> {
                        selectedCountryName = profileModel.get(finalI).getCountryName();
                        selectedSource = profileModel.get(finalI).getCountryName().equalsIgnoreCase("OMN") ? "SOCIAL" :
                                "ADD_NUMBER";
                        // Progress is shown before the OTP request; sendOtp receives the country
                        // name, country code, number, the type "PHONE" and the chosen source.
                        showProgress();
                        profileViewModel.sendOtp(profileModel.get(finalI).getCountryName(),
                                profileModel.get(finalI).getCountryCode(),
                                profileModel.get(finalI).getPhoneNumber(),
                                "PHONE",
                                selectedSource);
                    });

                    // The add-number link appears only on the last row, and only while fewer
                    // numbers are saved than the config has country-specific validations. For
                    // example, with 2 saved numbers and 3 configured countries it shows on row
                    // index 1; with 3 saved numbers it stays hidden. If any part of the config
                    // chain is null, it is hidden.
                    if (DataManager.getInstance().currencyHelper.getConfig() != null && DataManager.getInstance().currencyHelper.getConfig().getConfigModel() != null && DataManager.getInstance().currencyHelper.getConfig().getConfigModel().getContrySpecificValidation() != null) {
                        mobileNumberRow.findViewById(R.id.tv_add_number_edit_screen).setVisibility((i == profileModel.size() - 1) && profileModel.size() < DataManager.getInstance().currencyHelper.getConfig().getConfigModel().getContrySpecificValidation().size() ? View.VISIBLE : View.GONE);
                    } else {
                        mobileNumberRow.findViewById(R.id.tv_add_number_edit_screen).setVisibility(View.GONE);
                    }

                    country_flag = mobileNumberRow.findViewById(R.id.iv_flag);
                    Glide.with(requireContext()).load(AppUtils.buildFlagIconUrl(DataManager.getInstance().prefManager.getImageBaseUrl(), profileModel.get(i).getCountryName().toLowerCase()))
                            .into(country_flag);
                    ((AppCompatTextView) mobileNumberRow.findViewById(R.id.tv_add_number_edit_screen)).setOnClickListener(v -> host.openAddNumber(true));
                    tlNumber.addView(mobileNumberRow);
                }
            }
        } else {
            // if not saved
            LayoutInflater inflater = (LayoutInflater) App.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_mobile_number, null);
            ((AppCompatTextView) view.findViewById(R.id.tv_number)).setText(getString(R.string.add_local_number));
            AppCompatImageView country_flag = view.findViewById(R.id.iv_flag);
            Glide.with(requireContext()).
                    load(AppUtils.buildFlagIconUrl(DataManager.getInstance().prefManager.getImageBaseUrl(), PrefManager.getInstance().getCountry().toLowerCase()))
                    .into(country_flag);
            llNumber.addView(view);

            tvAddNewNumber.setVisibility(View.GONE);
            tvEditProfile.setVisibility(View.GONE);
            tvCompleteProfile.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The add-number link is clickable and fully opaque only when the view model reports
     * country-specific validation. Otherwise it is dimmed to 0.3 and not clickable.
     */
    public final void updateAddNumberState() {
        tvAddNewNumber.setClickable(profileViewModel.hasCountrySpecificValidation());
        tvAddNewNumber.setAlpha(profileViewModel.hasCountrySpecificValidation() ? 1.0f : 0.3f);
    }

    /**
     * Set profile information from preferences
     */
    public final void refreshProfileInfo() {
        // Runs only when the stored profile status equals "success" ignoring case. Otherwise every
        // view keeps its current content.
        if (PrefManager.getInstance().getProfileStatus().equalsIgnoreCase("success")) {
            // The avatar shows the first character of the stored name, or nothing when the name is
            // empty.
            tvImage.setText(TextUtils.isEmpty(PrefManager.getInstance().getUserName()) ? "" : "" + PrefManager.getInstance().getUserName().charAt(0));
            tvEmail.setText(PrefManager.getInstance().getUserEmail());
            tvName.setText(TextUtils.isEmpty(PrefManager.getInstance().getUserName()) ? "" : PrefManager.getInstance().getUserName());
            populatePhoneNumbers(PrefManager.getInstance().getMultiProfileData());
            etEmail.setText(PrefManager.getInstance().getUserEmail());
            // The email check mark depends on the raw IS_EMAIL_VERIFIED preference, where the
            // default 0 means not verified.
            if (PrefManager.getInstance().preferences.getInt("IS_EMAIL_VERIFIED", 0) == 1) {
                etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_green_checkbox, 0);
            } else {
                etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            etName.setText(!TextUtils.isEmpty(PrefManager.getInstance().getUserName()) ? PrefManager.getInstance().getUserName() : "");
            ProfileViewModel viewModel = profileViewModel;
            // userIds is set to a one-element list holding the current user id from the
            // repository's preferences. The observer attached next has an empty body and uses this
            // fragment as owner.
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(viewModel.repository.dataManager.prefManager.getUserId());
            viewModel.userIds.setValue(userIds);
            profileViewModel.userIds.observe(this, ids -> {
            });
            updateAddNumberState();
        }
    }

    /**
     * Refreshes the profile views when a user update arrives.
     */
    public final void onUserUpdated(UserModel user) {
        // Null users are ignored. Otherwise the views are rebuilt from preferences, not from the
        // passed model, and the read-only scene is shown again.
        if (user == null) {
            return;
        }
        refreshProfileInfo();
        showProfileScene();
        updateAddNumberState();
    }

    /**
     * Hides the cancel button, then animates bounds changes over 300 ms. beginDelayedTransition
     * must come before applyTo so the transition captures the starting layout.
     */
    public final void showProfileScene() {
        btCancel.setVisibility(View.GONE);
        Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(300L);
        changeBounds.setInterpolator(new FastOutSlowInInterpolator());
        TransitionManager.beginDelayedTransition(clProfile, changeBounds);
        profileScene.applyTo(clProfile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10909 is handled. populatePhoneNumbers is called again directly
        // because refreshProfileInfo skips it when the profile status is not "success".
        if (requestCode == 10909) {
            refreshProfileInfo();
            populatePhoneNumbers(PrefManager.getInstance().getMultiProfileData());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without Callback makes attachment fail with an IllegalStateException whose
        // message comes from resources.
        if (context instanceof Callback) {
            host = (Callback) context;
        } else {
            throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The scenes are cloned after binding, so clProfile's children already exist when either
        // scene is applied later.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        profileScene = new ConstraintSet();
        editProfileScene = new ConstraintSet();
        profileScene.clone(getContext(), R.layout.item_profile);
        editProfileScene.clone(getContext(), R.layout.item_edit_profile);

        // Registered on the activity's LocalBroadcastManager, matching the unregister in
        // onDestroyView, so the receiver lives as long as the view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdateReceiver, new IntentFilter("otp_verified"));
        // Characters in the given set are filtered out of the name, and its length is capped by
        // the maximum_name_chars integer resource.
        CommonUtils.setInputFilters(etName,
                "\u00a3\u20a9\u00a4\u2661\u300a\u300b\u00a1\u00bf\u00a6\u00ac\u00a7\u20b9\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u20ac\u00a5\u00a2\u00b0\u00a9\u00ae\u2122\u2713[`~!@#_$%^&*()+=|{}':;',\\[\\]1234567890.<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014+-|{}\u3010\u3011[]\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]\"",
                getResources().getInteger(R.integer.maximum_name_chars));
        // Text selection is turned off for the name field after its filters are set.
        CommonUtils.disableTextSelection(etName);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before super.onDestroyView, and the views are unbound last.
        if (profileUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdateReceiver);
        }
        super.onDestroyView();
        butterKnifeUnbinder.unbind();
    }

    @OnClick({R.id.tv_support, R.id.bt_save, R.id.bt_cancel, R.id.tv_logout, R.id.tv_delete_acc, R.id.tv_orders,
            R.id.tv_addresses, R.id.tv_fav, R.id.tv_save_cards, R.id.iv_back, R.id.tv_edit_profile, R.id.tv_add_new_number,
            R.id.tv_complete_profile, R.id.ll_rewards})
    public void onViewClicked(View view) {

        // A single handler serves every clickable id listed in the annotation; ids without a case
        // do nothing.
        switch (view.getId()) {

            case R.id.tv_complete_profile:
                // A funnel event is logged with the stored country, then onboarding opens with
                // source "SOCIAL", this class's simple name and verify-later set to true.
                AnalyticsUtils.trackFunnelEvent("COMPLETE_PROFILE", "INITIATE", "ClickOnCompleteProfile", PrefManager.getInstance().getCountry(), null, null, null,
                        "Profile");
                host.openOnBoarding("SOCIAL", ProfileFragment.class.getSimpleName(), true);
                break;
            case R.id.tv_support:
                host.callSupport();
                break;
            case R.id.ll_rewards:
                // Rewards open only when the account has a local number. Otherwise a dialog is
                // shown whose action, AddLocalNumberAction, is bound to this fragment.
                if (!TextUtils.isEmpty(accountViewModel.getLocalNumber())) {
                    host.openLoyaltyHome(accountViewModel.getMemberId(), accountViewModel.loyaltyEnabled);
                } else {
                    LoyaltyDialogUtils.INSTANCE.showFailureDialog(getActivity(), getString(R.string.add_local_number_), getString(R.string.please_add_your_local_number_to_access_kfc_rewards), "", getString(R.string.add_number), false,
                            false, new AddLocalNumberAction(this));
                }
                break;
            case R.id.tv_logout:
                host.logout();
                break;
            case R.id.tv_orders:
                host.openOrderHistory();
                break;
            case R.id.tv_addresses:
                host.openMyAddresses();
                break;
            case R.id.tv_fav:
                host.openFavorites();
                break;
            case R.id.tv_save_cards:
                host.openSavedCards();
                // The saved-cards event carries a category and an "EventAction" of "Click", logged
                // under "PaymentMethod" with screen "Profile".
                Bundle savedCards = BundleFactory.bundleOf("EventCategory", "\u2013ViewSavedCardFromProfile");
                savedCards.putString("EventAction", "Click");
                AnalyticsLogger.logEvent("PaymentMethod", "Profile", savedCards);
                break;
            case R.id.iv_back:
                // The shared account state is reset and refreshed, and the keyboard hidden, before
                // the host navigates back.
                accountViewModel.resetState();
                accountViewModel.refreshState();
                hideKeyboard();
                host.navigateBack();
                break;
            case R.id.tv_delete_acc:
                host.onDeleteAccountClicked();
                break;
            case R.id.tv_edit_profile:
                // Uses the same 300 ms transition as showProfileScene, but applies the edit scene.
                Transition changeBounds = new ChangeBounds();
                changeBounds.setDuration(300L);
                changeBounds.setInterpolator(new FastOutSlowInInterpolator());
                TransitionManager.beginDelayedTransition(clProfile, changeBounds);
                editProfileScene.applyTo(clProfile);
                if (PrefManager.getInstance().isLoggedIn()) {
                    // For logged-in users, the cancel button and the field values are set once the
                    // 300 ms animation has run. The guard skips this if the fragment lost its
                    // activity or view during the delay.
                    new Handler().postDelayed(() -> {
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        btCancel.setVisibility(View.VISIBLE);
                        refreshProfileInfo();
                    }, 300L);
                }

                break;
            case R.id.bt_cancel:
                // Returning to the read-only scene and reloading from preferences throws away any
                // unsaved edits in the form.
                showProfileScene();
                refreshProfileInfo();
                break;
            case R.id.bt_save:
                showProgress();

                // Set before the request so the userEvents observer knows a save is pending and
                // forwards the new name to the loyalty profile.
                saveRequested = true;

                ProfileViewModel viewModel = profileViewModel;
                EditProfileRequest request = new EditProfileRequest(EditTextUtils.getText(etName));
                // The request state code is set to 2001 before the name is checked.
                viewModel.requestState.setCode(2001);
                // An empty name sends no request. saveEnabled becomes false instead, which
                // disables the button and hides the progress through updateSaveButton.
                if (!request.getName().isEmpty()) {
                    MediatorLiveData<Result> editProfileData = new MediatorLiveData<>();
                    // The call is enqueued with an EditProfileCallback that receives the
                    // repository and a fresh mediator for this save.
                    com.torlevex.api.network.ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient().hitEditProfileAPI(request).enqueue(new EditProfileCallback(viewModel.repository, editProfileData));
                    // The edit result is fed into userEvents, so the userEvents observer
                    // in onViewCreated handles both the view refresh and the loyalty profile
                    // update.
                    viewModel.userEvents.addSource(editProfileData, (Observer<Result>) result -> viewModel.onEditProfileResult(result));
                } else {
                    viewModel.saveEnabled.setValue(Boolean.FALSE);
                }

                // The form scrolls back to the top whether or not a request was sent.
                nsContainer.smoothScrollTo(0, 0);
                break;
            case R.id.tv_add_new_number:
                host.openAddNumber(true);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolbarTitle.setText(getString(R.string.my_profile));

        // The account model is scoped to the activity, the profile model to this fragment.
        AccountViewModelFactory accountFactory = new AccountViewModelFactory(new AccountRepository(DataManager.getInstance()));
        // The account model comes from the activity's ViewModelProvider, so other fragments of the
        // activity share the same instance.
        accountViewModel = new ViewModelProvider(requireActivity(), accountFactory).get(AccountViewModel.class);
        ProfileViewModelFactory profileFactory = new ProfileViewModelFactory(new ProfileRepository(DataManager.getInstance()));
        profileViewModel = new ViewModelProvider(this, profileFactory).get(ProfileViewModel.class);

        // Built directly rather than through ViewModelProvider, so each onViewCreated makes a new
        // instance that is not retained across configuration changes.
        loyaltyViewModel = new LoyaltyMemberViewModel(new LoyaltyMemberProfileUseCase(
                new LoyaltyMemberRepositoryImpl(
                        ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService()
                )
        ));
        profileViewModel.setScreenClass("Profile");
        profileViewModel.setScreenName("My Profile");
        // Must follow the creation of profileViewModel, since refreshProfileInfo reads its
        // repository and userIds.
        refreshProfileInfo();

        // Validation messages from the view model are shown as errors on the matching input
        // layouts.
        profileViewModel.nameError.observe(this,
                stringEvent -> tlName.setError(stringEvent.getData()));

        profileViewModel.emailError.observe(this,
                stringEvent -> tlEmail.setError(stringEvent.getData()));

        // Changes to saveEnabled are passed straight to updateSaveButton.
        profileViewModel.saveEnabled.observe(this, this::updateSaveButton);

        // Each user event hides the progress and rebuilds the read-only views. onUserUpdated does
        // nothing when the event carries no user.
        profileViewModel.userEvents.observe(this, userModelEvent -> {
            hideProgress();
            onUserUpdated(userModelEvent.getData());
            // saveRequested is a boxed Boolean that is null until the first save, so a null value
            // counts as no pending save. It is cleared only when the
            // result carries content, and failureEvent also clears it.
            if (Boolean.TRUE.equals(saveRequested)) {
                if (userModelEvent.peekContent() != null) {
                    saveRequested = false;
                    loyaltyViewModel.updateMemberProfile(new LoyaltyUpdateProfileRequestModel(null,
                            userModelEvent.peekContent().getName(), null));
                }
            }

        });

        // A failure ends any pending save and hides the progress. The error is handed to
        // handleFailureResponse only if the event has not already been handled.
        profileViewModel.failureEvent.observe(this, userModelEvent -> {
            saveRequested = false;
            hideProgress();
            if (userModelEvent != null && !userModelEvent.isAlreadyHandled()) {
                handleFailureResponse(userModelEvent.getData());
            }
        });

        // true shows the progress and false hides it. The value is unboxed, so null would throw.
        profileViewModel.loadingState.observe(this, aBoolean -> {
            if (aBoolean) {
                showProgress();
            } else {
                hideProgress();
            }
        });

        // OTP responses, such as those started by a verify link, go to a ProfileResponseObserver
        // bound to this fragment.
        profileViewModel.otpEvents.observe(this, new ProfileResponseObserver(this));

        // The rewards row is visible only for loyalty users. The points label always ends up
        // visible, e.g. 120 points shows "120 " followed by the points string.
        llRewards.setVisibility(loyaltyViewModel.isLoyaltyUser() ? View.VISIBLE : View.GONE);
        tvRewardsPoints.setVisibility(View.GONE);
        int points = loyaltyViewModel.getPelroliaRewardsPoints();
        tvRewardsPoints.setVisibility(View.VISIBLE);
        tvRewardsPoints.setText(String.valueOf(points).concat(" ").concat(getString(R.string.points)));
        // The entry-point-viewed event fires only for loyalty users, using the current points
        // balance.
        if (loyaltyViewModel.isLoyaltyUser()) {
            loyaltyViewModel.fireKFcEntryPointViewed("ProfilePage", "RedeemNow", loyaltyViewModel.getPelroliaRewardsPoints());
        }

        observeProfileStatus();

        // Each field's watcher is bound to this fragment.
        etName.addTextChangedListener(new ProfileNameWatcher(this));
        etEmail.addTextChangedListener(new EmailTextWatcher(this));

        // IME "next" on the name field moves focus to email, and on the email field hides the
        // keyboard. Both return false, so default handling still runs.
        etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                etEmail.requestFocus();
            }
            return false;
        });

        etEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideKeyboard();
            }
            return false;
        });

        // The font is set after setInputType, because giving a password variation to setInputType
        // can replace the typeface.
        etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        Typeface typeface = Localizer.getInstance(App.appContext).getFont(R.font.rubik_bold);
        etName.setTypeface(typeface);
    }

    public final void observeProfileStatus() {
        ProfileViewModel viewModel = profileViewModel;
        // When the stored status is "failure", loading is turned on and multiProfiles is replaced
        // by a fresh fetch. In every case multiProfiles is then observed into
        // onPhoneNumbersLoaded.
        if (viewModel.repository.dataManager.prefManager.getProfileStatus().equalsIgnoreCase("failure")) {
            viewModel.loadingState.setValue(Boolean.TRUE);
            viewModel.multiProfiles = viewModel.repository.fetchMultiProfiles();
        }
        viewModel.multiProfiles.observe(this,
                this::onPhoneNumbersLoaded);
    }

    /** Loads the profiles (one number each) from the backend again; onPhoneNumbersLoaded shows them. */
    public final void refreshProfile() {
        // Replaces the LiveData with a new fetch and observes it with this fragment as owner.
        profileViewModel.multiProfiles = profileViewModel.repository.fetchMultiProfiles();
        profileViewModel.multiProfiles.observe(this, this::onPhoneNumbersLoaded);
    }

    /** The profile was saved elsewhere (the onboarding screens): the host hears it. */
    public void onProfileUpdated() {
        host.onProfileUpdated();
    }

    public void onPhoneNumbersLoaded(List profile) {
        // Loading is always cleared. A null list leaves the views unchanged and the host
        // unnotified; otherwise the views reload from preferences, not from the list.
        profileViewModel.loadingState.setValue(false);
        if (profile != null) {
            refreshProfileInfo();
            host.onProfileUpdated();
        }
    }

    /**
     * The contract the host activity must meet, checked in onAttach. Every navigation action in
     * onViewClicked goes through it.
     */
    public interface Callback extends BaseListener {
        void openOrderHistory();

        void openMyAddresses();

        void openFavorites();

        void callSupport();

        void logout();

        void onDeleteAccountClicked();

        void openSavedCards();

        void openAddNumber(boolean isProfile);

        void openLoyaltyHome(String storeId, boolean isStoreEnable);

        void onProfileUpdated();

        void openOnBoarding(String profileVia, String screen, boolean verifyLater);

        void openOtpVerification(String mobile, String countryCode, String country, boolean isNumberAlreadyExist,
                                 boolean isFromAddNumber, String profileVia, String otpId, int isFromWhatsapp);
    }

    /** A saved address arriving on the profile (ResultObserver kind 7): the profile views are refreshed once per event. */
    public static void onAddressEvent(ProfileFragment fragment, Event<Address> event) {
        // Null arguments or an already-handled event do nothing. The address itself is not used:
        // the views reload from preferences.
        if (fragment != null && event != null && !event.isAlreadyHandled()) {
            event.getData();
            fragment.refreshProfileInfo();
        }
    }
}
