package com.pelrolia.sdk.domain.repository

import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import thirdparty.lib.core.support.common.util.ApiCall

/**
 * Member endpoints; every call here yields the full member detail model, including after an
 * update.
 */
internal interface LoyaltyMemberRepositry {
    fun getMemberDetails():ApiCall<BaseResponse<LoyaltyMemberDetailModel>>
    fun updateMemberProfile(request: LoyaltyUpdateProfileRequestModel):ApiCall<BaseResponse<LoyaltyMemberDetailModel>>
    /**
     * Returns the refreshed member details rather than a plain acknowledgement.
     */
    fun addNumberApi(request: LoyaltyAddNumberRequest):ApiCall<BaseResponse<LoyaltyMemberDetailModel>>
}
