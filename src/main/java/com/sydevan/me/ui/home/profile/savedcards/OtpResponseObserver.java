/*
 * Reacts to OTP responses for the saved-cards screen. Each change hides the fragment's progress.
 * Only an event that is not yet handled and carries data opens OTP verification through the
 * fragment's host. The call passes the phone, country code and OTP id from the response, the
 * fragment's Lightning tag and id, and the view model's OTP length.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.onboarding.OtpResponseData;

import app.core.data.util.tracking.analytics.LiveDataObserver;

public final class OtpResponseObserver implements LiveDataObserver {
    public final SavedCardsFragment fragment;

    public OtpResponseObserver(SavedCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SavedCardsFragment savedCardsFragment = fragment;


        Event event = (Event) obj;
        savedCardsFragment.hideProgress();
        if (event != null && !event.isAlreadyHandled()) {
            OtpResponseData otpResponseData = (OtpResponseData) event.getData();
            if (otpResponseData != null) {
                SavedCardsFragment.SavedCardsHost host = savedCardsFragment.host;
                String phnNo = otpResponseData.getPhnNo();
                String cCode = otpResponseData.getcCode();
                String str = savedCardsFragment.lightningTag;
                String id = savedCardsFragment.lightningId;
                String otpid = otpResponseData.getOtpid();
                // The two false arguments fill the forgotOTP and isResend parameters of
                // openVerifyOtp.
                host.openVerifyOtp(phnNo, cCode, str, false, false, id, otpid, savedCardsFragment.viewModel.otpLength);
            }
        }
    }
}
