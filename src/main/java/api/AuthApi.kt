/*
 * Declares the Retrofit endpoints for authentication: requesting and checking a phone verification
 * code, logging in with credentials, refreshing tokens, logging out and resetting a password. Most
 * calls send form-encoded fields and are suspend functions, so Retrofit runs them inside the
 * caller's coroutine.
 */
package api

import com.gardato.auth.data.login.models.TokensApiModel
import com.gardato.auth.data.phone.models.PhoneVerificationApiModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response as ApiResponse
import retrofit2.Call

/**
 * Suspend calls with a body type throw on an HTTP error status, while resetPassword returns the
 * raw Response so the caller checks the status itself. refreshToken returns a Call so it can be
 * executed synchronously.
 */
interface AuthApi {
    // Solicitar código OTP/verificación
    @POST("otp-verifications")
    @FormUrlEncoded
    suspend fun requestOtp(
        @Field("phone") phone: String,
        @Field("is_registering") isRegistering: Boolean
    )

    // Verificación de OTP/verificación
    @GET("otp-verifications")
    suspend fun verifyOtp(
        @Query("phone") phone: String,
        @Query("introduced_pin") code: String
    ): PhoneVerificationApiModel

    // Login con usuario y contraseña
    @POST("login")
    @FormUrlEncoded
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("scope") scope: String
    ): TokensApiModel

    // Refresh de tokens (síncrono, devuelve un Call)
    @POST("refresh-token")
    @FormUrlEncoded
    fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): Call<TokensApiModel>

    // Logout
    @POST("logout")
    suspend fun logout(@Header("Authorization") token: String)

    // Reset de contraseña
    @FormUrlEncoded
    @POST("reset-password")
    suspend fun resetPassword(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): ApiResponse<Unit>
}
