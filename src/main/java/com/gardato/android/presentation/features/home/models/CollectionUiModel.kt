/*
 * Describes one collection for the home screen, bringing together its locker, box, delivery,
 * status, carrier and Bluetooth details, and writes all of them into a Parcel in a fixed field
 * order. A nullable primitive or the nested carrier is preceded by a 0/1 presence flag. The list
 * goes in with its size first, and enums go in by name. Whatever rebuilds the object has to read
 * the same sequence back.
 */
package com.gardato.android.presentation.features.home.models

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import androidx.annotation.Keep
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import java.time.LocalDateTime
import java.util.Date

@Keep
data class CollectionUiModel(
    val id: Long,
    val lockerNumber: Int,
    val openCode: String,
    val lockId: String,
    val boxId: Long?,
    val boxCode: String,
    val locationCode: String,
    val formattedAddress: String?,
    val lockControlMethods: List<LockControlMethodDomainModel>,
    val daysInLocker: Int,
    val deliveryDate: LocalDateTime?,
    val status: CollectionStatusUiModel,
    val dateChangedTo: Date?,
    var deliveryId: String? = null,
    val expirationDate: LocalDateTime?,
    val finishedAt: LocalDateTime?,
    val carrier: CarrierUiModel?,
    val trackingId: String? = null,
    val isConciergeCollection: Boolean,
    var bleAvailability: Boolean,
    var bleSsid: String?,
    var bleMac: String?
) : Parcelable {

    // Hash is based on the id only
    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(lockerNumber)
        parcel.writeString(openCode)
        parcel.writeString(lockId)
        // A 0 marks a missing boxId. Otherwise a 1 is followed by the Long, because writeLong has
        // no way to carry null.
        if (boxId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(boxId)
        }
        parcel.writeString(boxCode)
        parcel.writeString(locationCode)
        parcel.writeString(formattedAddress)
        // The count goes first so a reader knows how many method names follow; an empty list
        // writes only 0.
        parcel.writeInt(lockControlMethods.size)
        lockControlMethods.forEach { parcel.writeString(it.name) }
        parcel.writeInt(daysInLocker)
        // The LocalDateTime and Date values go through Java serialization, which also accepts
        // null.
        parcel.writeSerializable(deliveryDate)
        // The status travels as its constant name, so a reader maps the string back with valueOf.
        parcel.writeString(status.name)
        parcel.writeSerializable(dateChangedTo)
        parcel.writeString(deliveryId)
        parcel.writeSerializable(expirationDate)
        parcel.writeSerializable(finishedAt)
        // After a 1 flag, the carrier's id and name are written inline rather than as a separate
        // Parcelable object.
        if (carrier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carrier.writeToParcel(parcel, flags)
        }
        parcel.writeString(trackingId)
        // Booleans are stored as 1 for true and 0 for false.
        parcel.writeInt(if (isConciergeCollection) 1 else 0)
        parcel.writeInt(if (bleAvailability) 1 else 0)
        parcel.writeString(bleSsid)
        parcel.writeString(bleMac)
    }

    companion object {
        // Shared creator instance, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionUiModel> = a_2(19) as Parcelable.Creator<CollectionUiModel>
    }
}
