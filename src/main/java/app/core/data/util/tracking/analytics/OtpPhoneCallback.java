/*
 * One class serves two callbacks, and its four untyped fields mean different things for each entry
 * point. As an OTP listener it requests an OTP for a phone number on the saved-cards screen. As an
 * Rx Action it posts a quantity change event for a product. Each entry point casts the fields to
 * its own types, so an instance works only with the method it was built for.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.sydevan.me.data.model.MultiProfileData;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.UserModel;
import io.reactivex.functions.Action;

public final class OtpPhoneCallback implements Action, DialogHelper.OtpListener {

    /**
     * Holds a SavedCardsFragment for onOtpSelected and an AddressHolder for run; the other three
     * fields likewise change meaning with the method used.
     */
    public final Object fragment;
    public final Object profile;
    public final Object phone;
    public final Object countryCode;

    public OtpPhoneCallback(
            Object fragment,
            Object profile,
            Object phone,
            Object countryCode) {
        this.fragment = fragment;
        this.profile = profile;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public final void onOtpSelected(String input) {
        final SavedCardsFragment savedCardsFragment = (SavedCardsFragment) this.fragment;
        final MultiProfileData multiProfileData = (MultiProfileData) this.profile;
        final String phone = (String) this.phone;
        final String countryCode = (String) this.countryCode;
        final int REQUEST_CODE = SavedCardsFragment.REQUEST_CODE;
        savedCardsFragment.showProgress();
        // Any case of "WHATSAPP" selects channel 1; every other choice, including null, selects 0.
        savedCardsFragment.viewModel.otpChannel = ("WHATSAPP").equalsIgnoreCase(input) ? 1 : 0;
        SavedCardsViewModel viewModel = savedCardsFragment.viewModel;
        String countryName = multiProfileData.getCountryName();
        SavedCardsModule securityManager = viewModel.repository;
        UserModel userModel = securityManager.dataSource.prefManager.getUser();
        // The stored user's social key, or null when no user is stored, goes to
        // TextChecks.isEmpty: an empty result selects "OTP", otherwise "SOCIAL".
        OTPRequestModel oTPRequestModel = new OTPRequestModel(phone, countryCode, countryName, "PHONE",
                TextChecks.isEmpty(userModel != null ? userModel.getSocialKey() : null) ? "OTP" : "SOCIAL",
                "", ("WHATSAPP").equalsIgnoreCase(input) ? 1 : 0);
        // A fresh live data object per request is filled by sendOTP and added as a source of
        // otpMediator, whose onOtpSent callback receives the outcome.
        MediatorLiveData<Result<OtpResponseData>> sendOTPMutableLiveData = new MediatorLiveData<>();
        securityManager.securityRepository.sendOTP(oTPRequestModel, sendOTPMutableLiveData);
        viewModel.otpMediator.addSource(sendOTPMutableLiveData, viewModel::onOtpSent);
    }



    @Override
    public final void run() {
        AddressHolder addressHolder = (AddressHolder) this.fragment;
        ProductDbDto productDbDto= (ProductDbDto) this.profile;
        CategoryModel categoryModel= (CategoryModel) this.phone;
        ResultLiveData quantityChangeLiveData = (ResultLiveData) this.countryCode;
        AppComponent appComponent = addressHolder.appComponent;
        // Looks up the row by the product's id when a ProductDbDto is supplied and by the category
        // model's id otherwise, with both ids turned into a key by CartSyncHelper.buildCountryKey.
        ProductTable productTable = (productDbDto == null) ? appComponent.adpDataManager.getDBManager().getProductTableDao().getProductByPrimaryId(CartSyncHelper.buildCountryKey(categoryModel.getId())) : appComponent.adpDataManager.getDBManager().getProductTableDao().getProductByPrimaryId(CartSyncHelper.buildCountryKey(productDbDto.getId()));
        // A stored row gives its quantity plus one, so a stored 2 posts 3; with no row the posted
        // quantity is 1.
        if (productTable != null) {
            Event<QuantityChange> quantityChangeEvent = new Event<>(
                    new QuantityChange(productTable.getQuantity() + 1, true));
            // postValue may be called from any thread and delivers the value on the main thread.
            quantityChangeLiveData.postValue(quantityChangeEvent);
        } else {
            Event<QuantityChange> quantityChangeEvent = new Event<>(
                    new QuantityChange(1, true));
            quantityChangeLiveData.postValue(quantityChangeEvent);
        }


    }


}
