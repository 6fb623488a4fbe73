/*
 * Updates the language on the server through a form-encoded PUT, returning the raw Retrofit
 * response.
 */
package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.Response as ApiResponse

interface LanguageApi {
    @PUT("me/language")
    @FormUrlEncoded
    suspend fun updateLanguage(@Field("language") language: String): ApiResponse<Unit>
}
