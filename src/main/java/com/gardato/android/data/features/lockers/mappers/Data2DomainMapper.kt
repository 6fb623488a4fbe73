package com.gardato.android.data.features.lockers.mappers

import app.domain.CarrierDomainModel
import app.domain.CollectionDetailDomainModel
import app.domain.CollectionDomainModel
import app.domain.CollectionLocationDomainModel
import app.domain.IncidentInfoDomainModel
import app.domain.TransferDetailDomainModel
import app.domain.TransferInfoDomainModel
import app.lock.domain.BoxDomainModel
import app.lock.domain.BoxReturnsDomainModel
import app.lock.domain.LockDomainModel
import app.lock.domain.LockerReturnsDomainModel
import app.lock.domain.LockerTokenDomainModel
import devices.DeviceModel

import com.gardato.android.data.features.collections.mappers.toDomain
import com.gardato.android.data.features.collections.models.CarrierDataModel
import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionDetailDataModel
import com.gardato.android.data.features.collections.models.CollectionLocationDataModel
import com.gardato.android.data.features.collections.models.IncidentInfoDataModel
import com.gardato.android.data.features.collections.models.TransferDetailDataModel
import com.gardato.android.data.features.collections.models.TransferInfoDataModel
import com.gardato.android.data.features.lockers.models.BoxDataModel
import com.gardato.android.data.features.lockers.models.BoxReturnsDataModel
import com.gardato.android.data.features.lockers.models.LockControlMethodDataModel
import com.gardato.android.data.features.lockers.models.LockDataModel
import com.gardato.android.data.features.lockers.models.LockerReturnsDataModel
import com.gardato.android.data.features.lockers.models.LockerTokenDataModel
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

/**
 * CollectionLocationDataModel to CollectionLocationDomainModel mapper
 */
fun CollectionLocationDataModel.toData() = CollectionLocationDomainModel(
    code = code,
    formattedAddress = formattedAddress
)

/**
 * Converts LockModel string to DeviceModel
 */
private fun String?.toDeviceModel(): DeviceModel = when (this) {
  "LOCK1" -> DeviceModel.LOCK_1
  else -> DeviceModel.CBX10
}

/**
 * Converts BoxDataModel to BoxDomainModel
 */
fun BoxDataModel.toDomain(): BoxDomainModel = BoxDomainModel(
    id = id,
    code = code,
    number = number,
    lock = lock.toDomain(),
    locationCode = locationCode
)

/**
 * Converts BoxReturnsDataModel to BoxReturnsDomainModel
 */
fun BoxReturnsDataModel.toDomain() = BoxReturnsDomainModel(
    id = id,
    number = number,
    code = code,
    lock = lock.toDomain()
)

/**
 * Converts LockDataModel to LockDomainModel
 */
fun LockDataModel.toDomain(): LockDomainModel = LockDomainModel(
    id = id,
    qr = qr,
    deviceModel = model.toDeviceModel(),
    bleSsid = bleSsid,
    bleMac = bleMac,
    controlMethods = controlMethods.map { it.toDomain() }
)

/**
 * Converts LockerReturnsDataModel to LockerReturnsDomainModel
 */
fun LockerReturnsDataModel.toDomain() = LockerReturnsDomainModel(
    box = box.toDomain()
)

/**
 * Converts LockerTokenDataModel to LockerTokenDomainModel
 */
fun LockerTokenDataModel.toDomain() = LockerTokenDomainModel(
    openingToken = openingToken
)

/**
 * Converts CarrierDataModel to CarrierDomainModel
 */
fun CarrierDataModel.toDomain() = CarrierDomainModel(
    id = id,
    name = name
)

/**
 * Converts CollectionDetailDataModel to CollectionDetailDomainModel
 */
fun CollectionDetailDataModel.toDomain() = CollectionDetailDomainModel(
    id = id,
    pendingAt = pendingAt,
    finishedAt = finishedAt,
    status = status.toDomain(),
    box = box.toDomain(),
    dateChangedTo = dateChangedTo,
    tracking = tracking,
    carrier = carrier?.toDomain(),
    reopenButtonCountDown = reopenButtonCountDown,
    bleAvailability = bleAvailability,
    expirationDate = expirationDate,
    location = location?.toData()
)

/**
 * Converts CollectionDataModel to CollectionDomainModel
 */
fun CollectionDataModel.toDomain() = CollectionDomainModel(
    id = id,
    pendingAt = pendingAt,
    finishedAt = finishedAt,
    carrier = carrier?.toDomain(),
    status = status.toDomain(),
    box = box.toDomain(),
    openCode = openCode,
    dateChangedTo = dateChangedTo,
    expirationDate = expirationDate,
    null
)

/**
 * Converts IncidentInfoDataModel to IncidentInfoDomainModel
 */
fun IncidentInfoDataModel.toDomain() = IncidentInfoDomainModel(
    action = action
)

/**
 * Converts TransferDetailDataModel to TransferDetailDomainModel
 */
fun TransferDetailDataModel.toDomain() = TransferDetailDomainModel(
    fromUserName = fromUserFullName,
    fromUserId = fromUserId,
    consumed = consumed,
    transactionId = transactionId
)

/**
 * Converts TransferInfoDataModel to TransferInfoDomainModel
 */
fun TransferInfoDataModel.toDomain() = TransferInfoDomainModel(
    transferId = transferId
)

/**
 * LockControlMethodDataModel to LockControlMethodDomainModel mapper
 */
fun LockControlMethodDataModel.toDomain(): LockControlMethodDomainModel {
  // The when has no else branch, so it compiles only while every data constant is covered. Each
  // one maps to the domain constant of the same name, so a value added to either enum needs a
  // branch here. The mapping is one-to-one, and list map keeps one entry per input in order. A
  // lock with methods [QR_CODE, UNKNOWN] therefore still has two methods in the same order after
  // conversion.
  return when (this) {
    LockControlMethodDataModel.CONTROL_LETTER -> LockControlMethodDomainModel.CONTROL_LETTER
    LockControlMethodDataModel.QR_CODE -> LockControlMethodDomainModel.QR_CODE
    // UNKNOWN is passed through as UNKNOWN rather than dropped, so consumers must expect it in a
    // lock's control methods.
    LockControlMethodDataModel.UNKNOWN -> LockControlMethodDomainModel.UNKNOWN
  }
}
