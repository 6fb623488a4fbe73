package app.collection.detail

import app.domain.CollectionDetailDomainModel
import com.gardato.android.presentation.features.home.models.CarrierUiModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.home.models.collectionStatusUiModel
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The collection as the detail screen and the screens it opens use it. The detail's answer carries
 * no open code, so it stays empty as in the list; days in locker count whole days since the parcel
 * was left (0 while pendingAt is unknown).
 */
fun CollectionDetailDomainModel.toPresentationModel(): CollectionUiModel = CollectionUiModel(
    id = id,
    lockerNumber = box.number,
    openCode = "",
    lockId = box.lock.id,
    boxId = box.id,
    boxCode = box.code,
    locationCode = location?.code ?: box.locationCode,
    formattedAddress = location?.formattedAddress,
    lockControlMethods = box.lock.controlMethods,
    daysInLocker = pendingAt?.let { ChronoUnit.DAYS.between(it, LocalDateTime.now()).toInt() } ?: 0,
    deliveryDate = pendingAt,
    status = collectionStatusUiModel(status, dateChangedTo != null),
    dateChangedTo = dateChangedTo,
    expirationDate = expirationDate,
    finishedAt = finishedAt,
    carrier = carrier?.let { CarrierUiModel(it.id, it.name) },
    trackingId = tracking,
    isConciergeCollection = false,
    bleAvailability = bleAvailability,
    bleSsid = box.lock.bleSsid,
    bleMac = box.lock.bleMac,
)
