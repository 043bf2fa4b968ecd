/*
 * Carries the onboarding steps, authentication and member registration, by delegating each to
 * LoyaltyService and returning the Retrofit call unexecuted. Registration yields the same member
 * detail model used by the member repository, so its result can be handled like any other member
 * response.
 */
package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel
import com.pelrolia.sdk.domain.repository.LoyaltyOnBoardingRepository
import retrofit2.Call

class LoyaltyOnBoardingRepositoryImpl(
    private val api: LoyaltyService
) : LoyaltyOnBoardingRepository {

    /**
     * Authentication result arrives wrapped as BaseResponse<AuthResponseModel>, and nothing from
     * it is stored by this class.
     */
    override fun callAuthApi(authRequestModel: AuthRequestModel): Call<BaseResponse<AuthResponseModel>> {
        return api.callAuthApi(authRequestModel)
    }

    override fun registerMember(memberRegisterRequestModel: LoyaltyMemberRegisterRequestModel): Call<BaseResponse<LoyaltyMemberDetailModel>> {
        return api.registerMember(memberRegisterRequestModel)
    }
}
