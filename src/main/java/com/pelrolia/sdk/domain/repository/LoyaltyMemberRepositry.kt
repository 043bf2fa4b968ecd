/*
 * Contract for member profile calls: reading details, updating the profile and adding a number all
 * return the same member detail model wrapped in BaseResponse, as Retrofit Calls.
 */
package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import retrofit2.Call

interface LoyaltyMemberRepositry {
    fun getMemberDetails():Call<BaseResponse<LoyaltyMemberDetailModel>>
    fun updateMemberProfile(request: LoyaltyUpdateProfileRequestModel):Call<BaseResponse<LoyaltyMemberDetailModel>>
    fun addNumberApi(request: LoyaltyAddNumberRequest):Call<BaseResponse<LoyaltyMemberDetailModel>>
}
