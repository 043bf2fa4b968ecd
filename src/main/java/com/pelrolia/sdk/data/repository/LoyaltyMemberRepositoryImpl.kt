package com.pelrolia.sdk.data.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.data.LoyaltyService
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import com.pelrolia.sdk.domain.repository.LoyaltyMemberRepositry
import app.core.data.util.tracking.analytics.tq

class LoyaltyMemberRepositoryImpl(
    private val api: LoyaltyService
) : LoyaltyMemberRepositry {

    /**
     * All three member calls return the same member detail model, so callers can treat the result
     * of each one the same way.
     */
    override fun addNumberApi(requestModel: LoyaltyAddNumberRequest): tq<BaseResponse<LoyaltyMemberDetailModel>> {
        return api.callAddNumberApi(requestModel)
    }

    override fun getMemberDetails(): tq<BaseResponse<LoyaltyMemberDetailModel>> {
        return api.callMemberDetailsApi()
    }

    override fun updateMemberProfile(requestModel: LoyaltyUpdateProfileRequestModel): tq<BaseResponse<LoyaltyMemberDetailModel>> {
        return api.callUpdateUserProfile(requestModel)
    }

}
