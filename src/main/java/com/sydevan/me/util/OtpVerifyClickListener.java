/*
 * Click handler that joins four OTP boxes into one code and sends it for verification, but only
 * when the code is exactly four characters and a checkout holder is set. It resets the fragment's
 * OTP state and builds an OTPVerificationRequestModel from the stored mobile number, the
 * constructor's reference, a login medium and the saved address. It starts the request through
 * OnBoardingADPRepo. The reply arrives through a new ResultLiveData that is added as a source of
 * the view model's OTP result, and OtpResultObserver handles it.
 */
package com.sydevan.me.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.UserModel;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckOutFragmentHolder;
import app.core.data.util.tracking.analytics.CheckOutViewModel;
import app.core.data.util.tracking.analytics.OtpResultObserver;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.LiveDataCallback;
import app.core.data.util.tracking.analytics.UserRepository;
import com.torlevex.api.repo.OnBoardingADPRepo;

public final class OtpVerifyClickListener implements View.OnClickListener {

    public final AppCompatEditText firstBox;
    public final AppCompatEditText secondBox;
    public final AppCompatEditText thirdBox;
    public final AppCompatEditText fourthBox;
    public final String reference;
    
    /**
     * Stored as a DialogHelper.PopupMarker but must be a CheckOutFragmentHolder, because onClick
     * casts it back to reach the fragment; when it is null, clicks do nothing.
     */
    public final DialogHelper.PopupMarker listener;

    /**
     * The source added by the latest click, kept so the next click can remove it before adding its
     * own.
     */
    private ResultLiveData pendingResult;


    public OtpVerifyClickListener(AppCompatEditText firstBox, AppCompatEditText secondBox, AppCompatEditText thirdBox, AppCompatEditText fourthBox, CheckOutFragmentHolder dismissListener, String ref) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
        this.reference = ref;
        this.listener = dismissListener;
    }

    @Override
    public void onClick(View v) {
        // Each box is trimmed before joining, so "1", " 2", "3" and "4" give "1234"; an empty box
        // leaves the code shorter than 4, and the click is ignored.
        String otpToVerify = firstBox.getText().toString().trim() + secondBox.getText().toString().trim() +
                thirdBox.getText().toString().trim() + fourthBox.getText().toString().trim();
        if (!CartTextFormatter.isEmpty(otpToVerify) && otpToVerify.length() == 4 && listener != null){
            CheckOutFragment fragment = ((CheckOutFragmentHolder) listener).fragment;
            fragment.clearOtpState();
            fragment.checkoutStep = 6;
            CheckOutViewModel presenter = fragment.presenter;
            // The user is read from the repository's preferences; a null user makes the medium
            // "SOCIAL".
            UserModel userModel = presenter.getRepository().getDataManager().prefManager.getUser();
            // Users without a login medium verified through OTP, the rest through a social login
            String medium = userModel != null && CartTextFormatter.isEmpty(userModel.getMedium()) ? "OTP" : "SOCIAL";
            UserRepository repository = presenter.getRepository();
            ResultLiveData resultLiveData = new ResultLiveData<>();
            String mobileNumber = PrefManager.getInstance().getMobileNumber();
            OTPVerificationRequestModel requestModel = new OTPVerificationRequestModel(otpToVerify, 0, mobileNumber, 0, reference, medium);
            // Without a saved address, the request is sent without an address id or type.
            SavedAddress address = repository.getDataManager().prefManager.getSavedAddress();
            if (address != null) {
                // Delivery type 2 takes the id and type from the saved address; any other type
                // takes them from the saved store.
                requestModel.setAddressId(address.getDeliveryType() == 2 ? address.getAddress().getId()
                        : address.getStore().getId());
                requestModel.setAddressType(address.getDeliveryType() == 2 ? address.getAddress().getAddressType()
                        : address.getStore().getAddressType());
            }
            // resultLiveData is passed to the repository callback, and the view model only sees it
            // once it is added as a source below.
            LiveDataCallback callback = new LiveDataCallback(resultLiveData);
            new OnBoardingADPRepo(repository.getDataManager().adpDataManager).verifyOtp(requestModel, callback);
            OtpResultObserver observer = new OtpResultObserver(presenter);
            // The result reaches the view model only through this source; a repeated click replaces
            // the source added by the previous click.
            if (pendingResult != null) {
                presenter.getOtpVerifyResult().removeSource(pendingResult);
            }
            pendingResult = resultLiveData;
            presenter.getOtpVerifyResult().addSource(resultLiveData, observer);
        }
    }

}
