/*
 * Declares Retrofit endpoints for sign-up, email and phone availability checks, and account
 * removal, all sent as form-encoded POSTs. Sign-up calls return a parsed SignUpApiModel and throw
 * on an error status through Retrofit's suspend handling. The check calls return Response<Unit>,
 * so callers read the status code themselves.
 */
package app.network.api

import com.gardato.android.data.features.auth.models.SignUpApiModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    /**
     * Both sign-up variants post to the same path with different field sets; here the verification
     * code goes in introduced_pin and booleans are form-encoded as true or false. A null
     * locationId or campaign is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/consumers/v1/signup")
    suspend fun signUp(
        @Field("phone") phone: String,
        @Field("introduced_pin") verificationCode: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("full_name") fullName: String,
        @Field("location_id") locationId: Long?,
        @Field("tos") acceptsTermsAndConditions: Boolean,
        @Field("advertisement") acceptsCommunications: Boolean,
        @Field("third_party_ads") acceptsThirdPartyCommunications: Boolean,
        @Field("client_id") clientId: String,
        @Field("language") language: String,
        @Field("campaign") campaign: String?
    ): SignUpApiModel

    /**
     * Sign-up form that carries a referral code instead of a verification code. Null fields are
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("/consumers/v1/signup")
    suspend fun signUpWithReferral(
        @Field("full_name") name: String?,
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("phone") phone: String?,
        @Field("location_code") locationCode: String?,
        @Field("location_id") locationAddressId: Long?,
        @Field("receive_emails") acceptsEmailCommunications: Boolean,
        @Field("advertisement") acceptsBrandCommunications: Boolean,
        @Field("third_party_ads") acceptsThirdPartyCommunications: Boolean,
        @Field("client_id") clientId: String,
        @Field("referral_code") referralCode: String?,
        @Field("campaign") campaignCode: String?
    ): SignUpApiModel

    /**
     * A non-2xx status, such as for an email already in use, comes back as a value.
     */
    @FormUrlEncoded
    @POST("/customers/v1/users/check-email")
    suspend fun checkEmail(
        @Field("email") email: String?
    ): Response<Unit>

    /**
     * As with checkEmail, a non-2xx status comes back as a value; phone is non-null here, so
     * phone_number is always sent.
     */
    @FormUrlEncoded
    @POST("/users/v1/check-phone")
    suspend fun checkPhone(
        @Field("phone_number") phone: String
    ): Response<Unit>

    /**
     * Returns Unit, so an error status surfaces as a thrown exception rather than a value.
     */
    @FormUrlEncoded
    @POST("/users/v1/me/remove-user")
    suspend fun removeUser(
        @Field("reason") reason: String
    )
}
