/*
 * Declares the suspend remote calls for assigning, verifying, confirming, releasing and cancelling
 * locker drop-offs; LockerRemoteDataSourceImpl runs them against LockerApi.
 */
package com.gardato.android.data.features.lockers.sources

import com.gardato.android.data.features.lockers.models.BoxValidationDataModel
import com.gardato.android.data.features.lockers.models.LockerReturnsDataModel
import com.gardato.android.data.features.lockers.models.LockerTokenDataModel

interface LockerRemoteDataSource {
    suspend fun lockerAssignment(
        expeditionId: String,
        expeditionType: String
    ): LockerReturnsDataModel

    suspend fun lockerVerify(boxId: Long, data: BoxValidationDataModel): LockerTokenDataModel

    suspend fun lockerUnassigned(returnId: String)
    suspend fun lockerConfirmAssignment(boxId: String)
    /**
     * boxOpened may be null; the implementation sends it as opened_box.
     */
    suspend fun dropOffCancel(returnId: String, boxOpened: String?)

}
