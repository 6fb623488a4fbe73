/*
 * Implements the locker data source by building request models and calling LockerApi. The calls
 * that return nothing check the response's success flag and throw toRuntimeException() when it is
 * false. Assignment and verification convert their responses with toData.
 */
package com.gardato.android.data.features.lockers.sources

import app.compose.screens.toRuntimeException
import app.network.api.LockerApi
import com.gardato.android.data.features.lockers.mappers.toApi
import com.gardato.android.data.features.lockers.mappers.toData
import com.gardato.android.data.features.lockers.models.LockerAssignApiModel
import com.gardato.android.data.features.lockers.models.LockersUnassignApiModel
import com.gardato.android.data.features.lockers.models.BoxValidationDataModel
import com.gardato.android.data.features.lockers.models.LockerReturnsDataModel
import com.gardato.android.data.features.lockers.models.LockerTokenDataModel

internal class LockerRemoteDataSourceImpl(
    private val lockerApiService: LockerApi
) : LockerRemoteDataSource {

    /**
     * boxOpened may be null; it becomes openedBox, which the JSON adapter writes as opened_box.
     */
    override suspend fun dropOffCancel(returnId: String, boxOpened: String?) {
        val result = lockerApiService.cancelDropOff(
            LockersUnassignApiModel(
                openedBox = boxOpened,
                expeditionId = returnId
            )
        )
        if (!result.raw().isSuccessful) throw result.toRuntimeException()
    }

    override suspend fun lockerAssignment(
        expeditionId: String,
        expeditionType: String
    ): LockerReturnsDataModel {
        // Unlike the other calls, this one has no success check; the response goes straight to
        // toData.
        return lockerApiService.assignLocker(
            LockerAssignApiModel(
                expeditionId = expeditionId,
                expeditionType = expeditionType
            )
        ).toData()
    }

    override suspend fun lockerConfirmAssignment(boxId: String) {
        val result = lockerApiService.lockerConfirmAssignment(boxId)
        if (!result.raw().isSuccessful) throw result.toRuntimeException()
    }

    override suspend fun lockerUnassigned(returnId: String) {
        val result = lockerApiService.lockerUnassigned(returnId)
        if (!result.raw().isSuccessful) throw result.toRuntimeException()
    }

    override suspend fun lockerVerify(boxId: Long, data: BoxValidationDataModel): LockerTokenDataModel {
        // The request body is data converted with toApi. The !! throws NullPointerException if
        // createLockerToken returns null.
        return lockerApiService.createLockerToken(boxId,data.toApi())!!.toData()
    }

}
