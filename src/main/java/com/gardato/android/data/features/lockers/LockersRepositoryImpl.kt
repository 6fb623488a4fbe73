package com.gardato.android.data.features.lockers

import app.locker.LockersRepository
import app.lock.domain.BoxValidationDomainModel
import app.lock.domain.LockerReturnsDomainModel
import app.lock.domain.LockerTokenDomainModel
import com.gardato.android.data.features.lockers.mappers.toData
import com.gardato.android.data.features.lockers.mappers.toDomain
import com.gardato.android.data.features.lockers.sources.LockerRemoteDataSource

class LockersRepositoryImpl
(
    private val lockerRemoteDataSource: LockerRemoteDataSource
) : LockersRepository {


    // The remote assignment response is converted to LockerReturnsDomainModel before it is
    // returned.
    override suspend fun lockerAssignment(expeditionId: String, expeditionType: String): LockerReturnsDomainModel {
        return lockerRemoteDataSource.lockerAssignment(expeditionId, expeditionType).toDomain()
    }

    override suspend fun lockerConfirmAssignment(boxId: String) {
        lockerRemoteDataSource.lockerConfirmAssignment(boxId)
    }

    // boxOpened may be null and goes to the data source unchanged.
    override suspend fun dropOffCancel(returnId: String, boxOpened: String?) {
        lockerRemoteDataSource.dropOffCancel(returnId, boxOpened)
    }

    override suspend fun lockerUnassigned(returnId: String) {
        lockerRemoteDataSource.lockerUnassigned(returnId)
    }

    override suspend fun lockerVerify(validationData: BoxValidationDomainModel): LockerTokenDomainModel {
        // The box id is passed separately next to the mapped validation data, and the token that
        // comes back is converted to the domain model.
        return lockerRemoteDataSource.lockerVerify(boxId = validationData.boxId,
            data = validationData.toData()).toDomain() }
}
