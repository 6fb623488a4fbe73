package app.collection.detail

import app.domain.CollectionDetailDomainModel
import app.domain.CollectionStatus
import com.gardato.android.presentation.features.home.models.CarrierUiModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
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
    status = toCollectionStatusUiModel(),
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

/** As in the home list: a collection still waiting in its locker shows as postponed once its date was changed. */
private fun CollectionDetailDomainModel.toCollectionStatusUiModel(): CollectionStatusUiModel = when (status) {
    CollectionStatus.PENDING,
    CollectionStatus.RETRIEVED,
    CollectionStatus.SHIPPED ->
        if (dateChangedTo != null) CollectionStatusUiModel.POSTPONED else CollectionStatusUiModel.PENDING
    CollectionStatus.EXPIRED -> CollectionStatusUiModel.EXPIRED
    CollectionStatus.FINISHED -> CollectionStatusUiModel.FINISHED
    CollectionStatus.ERROR -> CollectionStatusUiModel.ERROR
    CollectionStatus.EMPTY_RETRIEVAL -> CollectionStatusUiModel.EMPTY_RETRIEVAL
}
