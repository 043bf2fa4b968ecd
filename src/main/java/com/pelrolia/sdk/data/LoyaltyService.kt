/*
 * Declares the SDK's HTTP endpoints as a Retrofit interface, which NetworkManager turns into a
 * live client whose Gson converter parses each reply. Every method but callLottie returns a
 * BaseResponse wrapper around the model named in its return type. Each method returns an
 * unexecuted Call, so the caller picks synchronous execute or async enqueue and can cancel it.
 * Sign-in goes through callAuthApi. AccessTokenAuthenticator reaches refreshToken through
 * NetworkManager's delegate when a request comes back 401.
 */
package com.pelrolia.sdk.data

import com.google.gson.JsonObject
import com.pelrolia.sdk.common.base_response.BaseResponse
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerResponse
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.model.reward_offer.request.RedemptionRequestModel
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LoyaltyService {
    /**
     * Brand and country go out as query parameters, and the NetworkManager headers interceptor
     * also sends them as headers.
     */
    @GET("account-service/v2/account/config")
    fun callPelroliaConfig(@Query("brand") brandName: String, @Query("country") countryName: String
    ): Call<BaseResponse<LoyaltyConfigResponse>>

    /**
     * Same endpoint as callPelroliaConfig; the extra "type" query selects the banner payload, parsed
     * here as RewardBannerResponse.
     */
    @GET("account-service/v2/account/config")
    fun getRewardBanner(@Query("brand") brandName: String, @Query("country") countryName: String, @Query("type") type: String
    ): Call<BaseResponse<RewardBannerResponse>>

    /**
     * The Gson converter serializes the request model into the JSON body, and the reply carries
     * AuthResponseModel.
     */
    @POST("auth-service/v1/auth")
    fun callAuthApi(@Body authRequestModel: AuthRequestModel)
    : Call<BaseResponse<AuthResponseModel>>

    /**
     * Has no body; AccessTokenAuthenticator looks only at this call's status code and its
     * accessToken response header.
     */
    @POST("auth-service/v1/auth/refresh")
    fun refreshToken(): Call<BaseResponse<Void>>

    @POST("member-service/v1/member/register")
    fun registerMember(@Body memberDetailModelRequest: LoyaltyMemberRegisterRequestModel): Call<BaseResponse<LoyaltyMemberDetailModel>>

    /**
     * Takes no parameters and relies on the headers NetworkManager adds, including the bearer
     * access token when one is stored.
     */
    @GET("member-service/v1/member")
    fun callMemberDetailsApi(): Call<BaseResponse<LoyaltyMemberDetailModel>>

    /**
     * Paged: page and perPage become query parameters, for example page=2&perPage=10.
     */
    @GET("member-service/v1/member/reward-history")
    fun callRewardsHistory(@Query("page") page: Int,
                           @Query("perPage") perPage: Int
    ): Call<BaseResponse<LoyaltyRewardsHistoryResponse>>

    @GET("reward-service/v1/vouchers")
    fun callVoucherList(): Call<BaseResponse<LoyaltyVouchersResponse>>

    /**
     * couponId fills the path segment, which Retrofit URL-encodes.
     */
    @GET("reward-service/v1/voucher/{couponId}")
    fun callVoucherDetail(@Path("couponId") couponId: String): Call<BaseResponse<Voucher>>

    /**
     * Version 2 of the rewards list, scoped by brand and country and paged like
     * callRewardsHistory.
     */
    @GET("reward-service/v2/rewards")
    fun callRewardsOffers(@Query("brand") brandName: String, @Query("country") countryName: String,
                          @Query("page") page: Int,
                          @Query("perPage") perPage: Int): Call<BaseResponse<LoyaltyRewardOfferResponse>>

    @GET("reward-service/v1/reward/{id}")
    fun callRewardOfferDetails(@Path("id") id: Int
    ): Call<BaseResponse<Reward>>

    /**
     * Redeems the reward whose numeric id fills the path, sending RedemptionRequestModel as the
     * JSON body.
     */
    @POST("reward-service/v1/reward/{id}/redeem")
    fun callRewardOfferRedemption(@Path("id") id: Int,
                                  @Body requestModel: RedemptionRequestModel
    ): Call<BaseResponse<LoyaltyRewardRedemptionResponse>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL, unlike the relative paths above.
     */
    @POST("/member-service/v1/add-number")
    fun callAddNumberApi(@Body addNumberRequest: LoyaltyAddNumberRequest)
    : Call<BaseResponse<LoyaltyMemberDetailModel>>

    @PUT("/member-service/v1/member")
    fun callUpdateUserProfile(@Body updateProfileRequest: LoyaltyUpdateProfileRequestModel)
    : Call<BaseResponse<LoyaltyMemberDetailModel>>

    @POST("reward-service/v1/rule/get-potential-earning")
    fun callGetPotentialEarningApi(@Body potentialEarningRequest: LoyaltyPotentialEarningRequest)
    : Call<BaseResponse<LoyaltyPotentialEarningResponse>>

    /**
     * Also rooted at the host, with orderId filling the path segment.
     */
    @GET("/transaction-service/v1/order/{orderId}")
    fun callGetEarningBasedOnOrderId(@Path("orderId")  orderId : String)
            : Call<BaseResponse<LoyaltyActualEarningResponse>>

    /**
     * A full URL passed here replaces the base URL, and the reply is parsed as a raw JsonObject
     * rather than a BaseResponse.
     */
    @GET
    fun callLottie(@Url url: String) :Call<JsonObject>

}
