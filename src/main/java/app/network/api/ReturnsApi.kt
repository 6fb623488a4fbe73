/*
 * Declares Retrofit endpoints for returns: paging visible returns by offset and limit, fetching
 * one return by string id, and claiming it. The claim call returns Response<Unit>, so the caller
 * reads its status rather than catching an exception.
 */
package app.network.api

import com.gardato.android.data.features.returns.models.api.ReturnApiModel
import com.gardato.android.data.features.returns.models.api.ReturnsPageApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ReturnsApi {

    @GET("/app_service/returns/v1/returns/visible")
    suspend fun getVisibleReturns(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ReturnsPageApiModel

    @GET("/app_service/returns/v1/returns/{returnId}")
    suspend fun getReturn(
        @Path("returnId") returnId: String
    ): ReturnApiModel

    @POST("/app_service/returns/v1/returns/{returnId}/claim")
    suspend fun claimReturn(
        @Path("returnId") returnId: String
    ): Response<Unit>
}
