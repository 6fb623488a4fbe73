/*
 * Converts domain-layer collection, carrier, review, box and lock models into data-layer models,
 * and turns domain enums into fixed strings or data enums. CollectionDomainModel.toData fans out
 * to the carrier, status and box mappers. The box mapper in turn maps its lock, which maps each
 * control method and its device model. Status mapping is lossy, because three domain states
 * collapse into one data state.
 */
package com.gardato.android.data.features.collections.mappers

import com.gardato.android.data.features.collections.models.CarrierDataModel
import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionReviewDataModel
import com.gardato.android.data.features.collections.models.CollectionStatusDataModel
import com.gardato.android.data.features.lockers.mappers.toData
import com.gardato.android.data.features.lockers.models.BoxDataModel
import com.gardato.android.data.features.lockers.models.LockDataModel
import devices.DeviceModel
import app.lock.domain.BoxDomainModel
import app.lock.domain.LockDomainModel
import app.domain.CarrierDomainModel
import app.domain.CollectionCategory
import app.domain.CollectionDomainModel
import app.domain.CollectionReview
import app.domain.CollectionStatus
import app.domain.OpeningReason

fun CarrierDomainModel.toData() = CarrierDataModel(id, name)

/**
 * Only CBX10 and LOCK_1 have a data string, and LOCK_1 drops the underscore. Any other device
 * model gives null, which becomes the lock's device value.
 */
private fun DeviceModel.toDeviceData(): String? = when (this) {
    DeviceModel.CBX10 -> "CBX10"
    DeviceModel.LOCK_1 -> "LOCK1"
    else -> null
}

/**
 * Arguments are positional and must follow the CollectionDataModel constructor order. The carrier
 * is nullable and is mapped only when present.
 */
fun CollectionDomainModel.toData() = CollectionDataModel(
    id,
    pendingAt,
    finishedAt,
    carrier?.toData(),
    status.toData(),
    box.toData(),
    openCode,
    dateChangedTo,
    expirationDate
)

fun CollectionReview.toData() = CollectionReviewDataModel(id, review)

fun CollectionStatus.toData() = when (this) {
    // RETRIEVED and SHIPPED are reported as PENDING, so the data model cannot tell these three
    // states apart.
    CollectionStatus.PENDING, CollectionStatus.RETRIEVED, CollectionStatus.SHIPPED -> CollectionStatusDataModel.PENDING
    CollectionStatus.EXPIRED -> CollectionStatusDataModel.EXPIRED
    CollectionStatus.FINISHED -> CollectionStatusDataModel.FINISHED
    CollectionStatus.ERROR -> CollectionStatusDataModel.ERROR
    CollectionStatus.EMPTY_RETRIEVAL -> CollectionStatusDataModel.EMPTY_RETRIEVAL
}

fun BoxDomainModel.toData() = BoxDataModel(
    id,
    code,
    number,
    lock.toData(),
    locationCode = locationCode
)

/**
 * Each control method goes through its own toData; an empty list maps to an empty list.
 */
fun LockDomainModel.toData(): LockDataModel {
    val methods = controlMethods.map { it.toData() }
    val device = deviceModel.toDeviceData()
    return LockDataModel(
        id,
        qr,
        methods,
        device,
        bleSsid = bleSsid,
        bleMac = bleMac
    )
}

/**
 * Each category becomes its lowercase snake_case name. This when has no else branch, so a new
 * category will not compile until it gets a string here.
 */
fun CollectionCategory.toData() = when (this) {
    CollectionCategory.UNCLASSIFIED -> "unclassified"
    CollectionCategory.UNREADABLE_CONTROL_LETTER -> "unreadable_control_letter"
    CollectionCategory.UNREADABLE_QR_CODE -> "unreadable_qr_code"
    CollectionCategory.EMPTY_RETRIEVAL -> "empty_retrieval"
    CollectionCategory.NOT_RECEIVED -> "not_received"
    CollectionCategory.BLE_OPEN_LATCH_OUT -> "ble_open_latch_out"
}

/**
 * Like the category mapper, this is exhaustive and yields lowercase names, for example RETRY
 * becomes "retry".
 */
fun OpeningReason.toData() = when (this) {
    OpeningReason.OPEN -> "open"
    OpeningReason.RETRY -> "retry"
    OpeningReason.REOPEN -> "reopen"
}
