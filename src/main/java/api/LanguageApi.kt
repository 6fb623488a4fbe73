package api

import http.Field
import http.FormUrlEncoded
import http.PUT
import net.ApiResponse

interface LanguageApi {
    /**
     * The language is sent as a form field. The response carries no data, only the ApiResponse
     * wrapper.
     */
    @PUT("me/language")
    @FormUrlEncoded
    suspend fun updateLanguage(@Field("language") language: String): ApiResponse<Unit>
}
