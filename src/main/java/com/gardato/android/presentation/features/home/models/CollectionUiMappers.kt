package com.gardato.android.presentation.features.home.models

import app.domain.CollectionDomainModel
import app.domain.CollectionStatus
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The home list's view of a collection. The address is not part of the domain model, so it stays
 * null; days in locker count whole days since the parcel was left (0 while pendingAt is unknown).
 */
fun CollectionDomainModel.toCollectionUiModel(): CollectionUiModel = CollectionUiModel(
    id = id,
    lockerNumber = box.number,
    openCode = openCode,
    lockId = box.lock.id,
    boxId = box.id,
    boxCode = box.code,
    locationCode = box.locationCode,
    formattedAddress = null,
    lockControlMethods = box.lock.controlMethods,
    daysInLocker = pendingAt?.let { ChronoUnit.DAYS.between(it, LocalDateTime.now()).toInt() } ?: 0,
    deliveryDate = pendingAt,
    status = collectionStatusUiModel(status, dateChangedTo != null),
    dateChangedTo = dateChangedTo,
    expirationDate = expirationDate,
    finishedAt = finishedAt,
    carrier = carrier?.let { CarrierUiModel(it.id, it.name) },
    trackingId = trackingId,
    isConciergeCollection = false,
    bleAvailability = box.lock.bleSsid != null,
    bleSsid = box.lock.bleSsid,
    bleMac = box.lock.bleMac,
)

/**
 * A collection still waiting in its locker shows as postponed once its date was changed.
 */
internal fun collectionStatusUiModel(status: CollectionStatus, dateChanged: Boolean): CollectionStatusUiModel = when (status) {
    CollectionStatus.PENDING,
    CollectionStatus.RETRIEVED,
    CollectionStatus.SHIPPED ->
        if (dateChanged) CollectionStatusUiModel.POSTPONED else CollectionStatusUiModel.PENDING
    CollectionStatus.EXPIRED -> CollectionStatusUiModel.EXPIRED
    CollectionStatus.FINISHED -> CollectionStatusUiModel.FINISHED
    CollectionStatus.ERROR -> CollectionStatusUiModel.ERROR
    CollectionStatus.EMPTY_RETRIEVAL -> CollectionStatusUiModel.EMPTY_RETRIEVAL
}
