/*
 * Converts collection, transaction and transfer network models into data-layer models. Collection
 * and detail responses keep their carrier and turn timestamps into system-zone time. Transactions
 * are reshaped into the same CollectionDataModel, with an open code but no postponed or expiry
 * date. Both status sources fold into CollectionStatusDataModel. Page mapping drops entries that
 * the single-item mapper would throw on. Date strings in the pattern below parse to null when they
 * can't be read.
 */
package com.gardato.android.data.features.collections.mappers

import com.gardato.android.data.features.collections.models.CarrierApiModel
import com.gardato.android.data.features.collections.models.CarrierDataModel
import com.gardato.android.data.features.collections.models.CollectionApiModel
import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionDetailApiModel
import com.gardato.android.data.features.collections.models.CollectionDetailDataModel
import com.gardato.android.data.features.collections.models.CollectionLocationApiModel
import com.gardato.android.data.features.collections.models.CollectionLocationDataModel
import com.gardato.android.data.features.collections.models.CollectionPageApiModel
import com.gardato.android.data.features.collections.models.CollectionStatusApiModel
import com.gardato.android.data.features.collections.models.CollectionStatusDataModel
import com.gardato.android.data.features.collections.models.RetryCollectionApiModel
import com.gardato.android.data.features.collections.models.TransactionApiModel
import com.gardato.android.data.features.collections.models.TransactionStateApiModel
import com.gardato.android.data.features.collections.models.TransferDetailApiModel
import com.gardato.android.data.features.collections.models.TransferDetailDataModel
import com.gardato.android.data.features.collections.models.TransferInfoApiModel
import com.gardato.android.data.features.collections.models.TransferInfoDataModel
import com.gardato.android.data.features.lockers.mappers.toData
import datetime.toSystemZoneTime
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * Both date parsers below use this date-only pattern, so every parsed value falls at local
 * midnight of that day.
 */
private const val COLLECTION_POSTPONED_DATE_FORMAT = "yyyy-MM-dd"

/**
 * status must be non-null, since status!! throws otherwise. openCode is always empty here.
 * expirationDate is parsed as a date-only string, whereas the detail mapper passes it through
 * toSystemZoneTime.
 */
fun CollectionApiModel.toData(): CollectionDataModel =
    CollectionDataModel(
        id = id,
        pendingAt = pendingAt?.toSystemZoneTime(),
        finishedAt = finishedAt?.toSystemZoneTime(),
        carrier = carrier?.toData(),
        status = status!!.toData(),
        box = box.toData(),
        openCode = "",
        dateChangedTo = toPostponedDateFormat(collectionDateChangedTo),
        expirationDate = expirationDate?.toExpiredDateFormat()
    )

/**
 * Parses in the default locale and zone, then re-expresses the instant as a LocalDateTime in the
 * system zone. The result is midnight of that day. parse(String) ignores trailing text after a
 * valid date, and unparseable text returns null.
 */
private fun String.toExpiredDateFormat(): LocalDateTime? {
    return try {
        // A fresh formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat(COLLECTION_POSTPONED_DATE_FORMAT, Locale.getDefault())
            .parse(this)
            ?.let { date ->
                LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
            }
    } catch (e: ParseException) {
        null
    }
}

/**
 * Returns a Date at local midnight of the given day, or null when the input is null or
 * unparseable.
 */
private fun toPostponedDateFormat(date: String?): Date? {
    if (date == null) return null
    return try {
        SimpleDateFormat(COLLECTION_POSTPONED_DATE_FORMAT, Locale.getDefault())
            .parse(date)
    } catch (e: ParseException) {
        null
    }
}

/**
 * A null collections list yields an empty list. The filters remove items whose status is null,
 * which status!! would reject, and items whose status is UNKNOWN, which makes the status mapper
 * throw. One bad item therefore doesn't fail the whole page.
 */
fun CollectionPageApiModel.toData(): List<CollectionDataModel> = collections
    ?.filter { it.status != null }
    ?.filter { it.status != CollectionStatusApiModel.UNKNOWN }
    ?.map { it.toData() }.orEmpty()

/**
 * RETURNED collapses into EXPIRED, so the two can't be told apart after mapping. UNKNOWN throws
 * and must be filtered out before this is called.
 */
fun CollectionStatusApiModel.toData() = when (this) {
    CollectionStatusApiModel.PENDING -> CollectionStatusDataModel.PENDING
    CollectionStatusApiModel.EXPIRED -> CollectionStatusDataModel.EXPIRED
    CollectionStatusApiModel.RETURNED -> CollectionStatusDataModel.EXPIRED
    CollectionStatusApiModel.FINISHED -> CollectionStatusDataModel.FINISHED
    CollectionStatusApiModel.ERROR -> CollectionStatusDataModel.ERROR
    CollectionStatusApiModel.EMPTY_RETRIEVAL -> CollectionStatusDataModel.EMPTY_RETRIEVAL
    CollectionStatusApiModel.UNKNOWN -> throw EnumConstantNotPresentException(
        CollectionStatusDataModel::class.java,
        "UNKNOWN"
    )
}

fun RetryCollectionApiModel.toData(): String = openCode

/**
 * The carrier is built from company alone, with an empty name. The postponed and expiry dates are
 * always null for transactions.
 */
fun TransactionApiModel.toData(): CollectionDataModel {
    return CollectionDataModel(
        id = id,
        pendingAt = orderDeliveredDateTime?.toSystemZoneTime(),
        finishedAt = orderFinishedDateTime?.toSystemZoneTime(),
        carrier = CarrierDataModel(
            id = company,
            name = ""
        ),
        status = state.toData(),
        box = locker.toData(),
        openCode = lockerCode,
        dateChangedTo = null,
        expirationDate = null
    )
}

/**
 * The receiver is nullable. Null and any state not listed fall to else and throw. PENDING_RETURN
 * and RETURNED both become EXPIRED.
 */
fun TransactionStateApiModel?.toData(): CollectionStatusDataModel = when (this) {
    TransactionStateApiModel.IN_LOCKER -> CollectionStatusDataModel.PENDING
    TransactionStateApiModel.PENDING_RETURN -> CollectionStatusDataModel.EXPIRED
    TransactionStateApiModel.RETURNED -> CollectionStatusDataModel.EXPIRED
    TransactionStateApiModel.FINISHED -> CollectionStatusDataModel.FINISHED
    TransactionStateApiModel.ERROR -> CollectionStatusDataModel.ERROR
    else -> throw EnumConstantNotPresentException(
        CollectionStatusDataModel::class.java,
        "UNKNOWN"
    )
}

/**
 * bleAvailability defaults to false when absent. A null status throws through !!, and UNKNOWN
 * throws in the status mapper, since nothing filters single details.
 */
fun CollectionDetailApiModel.toData(): CollectionDetailDataModel = CollectionDetailDataModel(
    id = id,
    pendingAt = pendingAt?.toSystemZoneTime(),
    finishedAt = finishedAt?.toSystemZoneTime(),
    status = status!!.toData(),
    box = box.toData(),
    dateChangedTo = toPostponedDateFormat(collectionDateChangedTo),
    tracking = tracking,
    carrier = carrier?.toData(),
    reopenButtonCountDown = reopenButtonCountDown,
    bleAvailability = bleAvailability?.enabled ?: false,
    expirationDate = expirationDate?.toSystemZoneTime(),
    location = location?.toData()
)

fun CollectionLocationApiModel.toData(): CollectionLocationDataModel =
    CollectionLocationDataModel(
        code = code,
        formattedAddress = formattedAddress
    )

fun CarrierApiModel.toData(): CarrierDataModel =
    CarrierDataModel(id = id, name = name)

fun TransferDetailApiModel.toData(): TransferDetailDataModel =
    TransferDetailDataModel(
        fromUserFullName = originUser.fullName,
        fromUserId = originUser.id,
        consumed = consumed,
        transactionId = transaction.id
    )

fun TransferInfoApiModel.toData(): TransferInfoDataModel =
    TransferInfoDataModel(
        transferId = transferId
    )
