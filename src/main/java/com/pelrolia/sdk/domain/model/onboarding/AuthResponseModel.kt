/*
 * Gson maps the login response's loyalty and store flags and member info into AuthResponseModel;
 * the last three fields carry no annotation, so their JSON keys are the property names.
 * loyaltyWidgetContentsSame compares membership and member details between two instances.
 */
package com.pelrolia.sdk.domain.model.onboarding

import com.google.gson.annotations.SerializedName
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.member.response.member.PointMetrics

data class AuthResponseModel(
    @SerializedName("isLoyaltyMember")
    var isLoyaltyMember: Boolean,
    @SerializedName("isStoreEnabled")
    val isStoreEnabled: Boolean,
    @SerializedName("memberInfo")
    var memberDetailModel: LoyaltyMemberDetailModel?,
    var tempDataHolder: Any?,
    var redemptionThreshold: Int,
    var mediaType: String
) {
    /**
     * Returns false for null or any other type; otherwise requires equal isLoyaltyMember and
     * memberDetailModel, then equal pointMetrics and pointBalance.
     */
    fun loyaltyWidgetContentsSame(oldItem: Any?): Boolean {
        if (oldItem != null && (oldItem) is AuthResponseModel) {
            return this.isLoyaltyMember == oldItem.isLoyaltyMember
                    && this.memberDetailModel == oldItem.memberDetailModel
                    && this.memberDetailModel?.pointMetrics == oldItem.memberDetailModel?.pointMetrics
                    && this.memberDetailModel?.pointMetrics?.pointBalance == oldItem.memberDetailModel?.pointMetrics?.pointBalance
        }
        return false
    }
}
