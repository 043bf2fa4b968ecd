/*
 * Routes member-account requests to the shared LoyaltyService, which adds a number, fetches
 * details or updates a profile. All three return the same LoyaltyMemberDetailModel inside
 * BaseResponse, so callers can handle every result with one code path. Each call is returned
 * unexecuted, and the caller must execute or enqueue it.
 */
package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import com.pelrolia.sdk.domain.repository.LoyaltyMemberRepositry
import retrofit2.Call

class LoyaltyMemberRepositoryImpl(
    private val api: LoyaltyService
) : LoyaltyMemberRepositry {

    override fun addNumberApi(requestModel: LoyaltyAddNumberRequest): Call<BaseResponse<LoyaltyMemberDetailModel>> {
        return api.callAddNumberApi(requestModel)
    }

    /**
     * Takes no arguments and sends no member identifier from this class, so which member comes
     * back is decided entirely by the service call.
     */
    override fun getMemberDetails(): Call<BaseResponse<LoyaltyMemberDetailModel>> {
        return api.callMemberDetailsApi()
    }

    /**
     * The request model is passed through unchanged, and nothing is checked or filled in here.
     */
    override fun updateMemberProfile(requestModel: LoyaltyUpdateProfileRequestModel): Call<BaseResponse<LoyaltyMemberDetailModel>> {
        return api.callUpdateUserProfile(requestModel)
    }

}
