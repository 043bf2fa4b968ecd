/*
 * Contract for onboarding: registering a member returns member details, and the auth call returns
 * an auth model; both return Retrofit Calls that run only once enqueued or executed.
 */
package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel
import retrofit2.Call

interface LoyaltyOnBoardingRepository {
    fun registerMember(request: LoyaltyMemberRegisterRequestModel):Call<BaseResponse<LoyaltyMemberDetailModel>>
    fun callAuthApi(request: AuthRequestModel):Call<BaseResponse<AuthResponseModel>>
}
