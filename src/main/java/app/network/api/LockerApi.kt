/*
 * Declares Retrofit endpoints for locker boxes: creating access tokens, assigning and confirming
 * boxes, unassigning, and cancelling drop-offs. Status-only calls return Response<Unit>, while
 * assignLocker throws on a non-2xx status.
 */
package app.network.api

import com.gardato.android.data.features.lockers.models.BoxValidationApiModel
import com.gardato.android.data.features.lockers.models.LockerAssignApiModel
import com.gardato.android.data.features.lockers.models.LockerReturnsApiModel
import com.gardato.android.data.features.lockers.models.LockerTokenApiModel
import com.gardato.android.data.features.lockers.models.LockersUnassignApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LockerApi {
    /**
     * The nullable return lets an empty response body come back as null instead of failing.
     */
    @POST("/app_service/locations/v1/boxes/{id}/tokens")
    suspend fun createLockerToken(
        @Path("id") boxId: Long, @Body body: BoxValidationApiModel?
    ): LockerTokenApiModel?

    @PUT("/app_service/locations/v1/boxes/{returnId}/unassign")
    suspend fun lockerUnassigned(
        @Path("returnId") returnId: String
    ): Response<Unit>

    @POST("/app_service/locations/v1/boxes/{boxId}/confirm-assignment")
    suspend fun lockerConfirmAssignment(
        @Path("boxId") boxId: String
    ): Response<Unit>

    /**
     * Uses the v2 locations path, unlike the other v1 calls, and posts the assignment model as the
     * body.
     */
    @POST("/app_service/locations/v2/boxes/assign")
    suspend fun assignLocker(@Body body: LockerAssignApiModel): LockerReturnsApiModel

    @POST("/app_service/locations/v1/drop-offs/cancel")
    suspend fun cancelDropOff(@Body body: LockersUnassignApiModel): Response<Unit>
}
