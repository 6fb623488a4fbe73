/*
 * Declares Retrofit endpoints for the user: registering a device token, checking an email, looking
 * up locations near coordinates, reading and patching the profile, and handling the NPS review.
 * Every call returns Unit or a model, so a non-2xx status is thrown.
 */
package app.network.api

import com.gardato.android.data.features.locations.models.LocationResultApiModel
import com.gardato.android.data.features.user.models.UserInfoApiModel
import com.gardato.android.data.features.user.models.UserInfoUpdateApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

internal interface UserApi {

    @FormUrlEncoded
    @POST("/customers/v1/users/info")
    suspend fun updateDeviceInfo(
        @Field("device_token") token: String,
        @Field("device_os") deviceOs: String
    )

    /**
     * Unlike AuthApi.checkEmail, this returns Unit, so any non-2xx status surfaces as an exception
     * rather than a value.
     */
    @FormUrlEncoded
    @POST("/customers/v1/users/check-email")
    suspend fun checkEmail(
        @Field("email") email: String
    )

    @GET("/consumers/v1/locations")
    suspend fun getLocations(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): LocationResultApiModel

    @GET("/consumers/v2/me")
    suspend fun getUserInfo(): UserInfoApiModel

    @PATCH("/consumers/v2/me")
    suspend fun updateUserInfo(
        @Body userInfo: UserInfoUpdateApiModel
    )

    @GET("/consumers/v1/nps-review")
    suspend fun getNpsReview()

    /**
     * The timestamp goes in the query string, and the nullable survey fields are left out of the
     * form when null.
     */
    @Headers("Use-Idempotence: true")
    @FormUrlEncoded
    @POST("/consumers/v1/nps-response")
    suspend fun sendNpsResponse(
        @Field("score") score: Int,
        @Field("pre_msg_key") surveyOption: String?,
        @Field("message") surveyMessage: String?,
        @Query("timestamp") timestamp: Long
    )

    @DELETE("/consumers/v1/nps-review")
    suspend fun deleteNpsReview()
}
