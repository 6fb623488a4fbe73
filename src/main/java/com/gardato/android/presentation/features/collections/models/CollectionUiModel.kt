/*
 * Parcelable view of a locker collection: its locker and lock details, the ways the lock can be
 * controlled, dates, status, an optional carrier and flags. writeToParcel and the Parcel
 * constructor form a fixed-order protocol, so adding, removing or reordering a field must change
 * both in step. equals compares all 16 constructor properties. Two of them, openWithBle and
 * deliveryId, are var, so equality and the hash can change after construction.
 */
package com.gardato.android.presentation.features.collections.models

import android.os.Parcel
import android.os.Parcelable

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

import java.time.LocalDateTime
import java.util.Date

import state.CollectionStatus

data class CollectionUiModel(
    val id: Long,
    val lockerNumber: Int,
    val openCode: String,
    val lockId: String,
    val lockControlMethods: List<LockControlMethodDomainModel>,
    val daysInLocker: Int,
    val deliveryDate: LocalDateTime?,
    val status: CollectionStatus,
    var openWithBle: Boolean,
    val dateChangedTo: Date?,
    var deliveryId: String? = null,
    val expirationDate: LocalDateTime?,
    val finishedAt: LocalDateTime?,
    val carrier: CarrierUiModel?,
    val trackingId: String?,
    val isConciergeCollection: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A non-null String read that
     * comes back null throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.run {
            // The list is stored as a count followed by one enum name per element. A two-element
            // list, for example, becomes the int 2 and then two name strings.
            val size = readInt()
            val array = ArrayList<LockControlMethodDomainModel>(size)
            for (i in 0 until size) {
                // valueOf throws IllegalArgumentException for a name that is not a constant, and a
                // null name throws NullPointerException.
                array += parcel.readString()?.let { LockControlMethodDomainModel.valueOf(it) }!!
            }
            array
        },
        parcel.readInt(),
        parcel.readSerializable() as LocalDateTime?,
        CollectionStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime?,
        parcel.readSerializable() as LocalDateTime?,
        parcel.readInt().let {
            // Presence flag: 0 means no carrier was written. Any other value means the carrier's
            // id and name follow inline, read here by CarrierUiModel's Parcel constructor.
            if (it == 0) {
                null
            } else {
                CarrierUiModel(parcel)
            }
        },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(lockerNumber)
        parcel.writeString(openCode)
        parcel.writeString(lockId)
        // The count must come first because the reader sizes its loop from it.
        with(lockControlMethods) {
            parcel.writeInt(size)
            forEach { parcel.writeString(it.name) }
        }
        parcel.writeInt(daysInLocker)
        parcel.writeSerializable(deliveryDate)
        parcel.writeString(status.name)
        parcel.writeInt(if (openWithBle) 1 else 0)
        parcel.writeSerializable(dateChangedTo)
        parcel.writeString(deliveryId)
        parcel.writeSerializable(expirationDate)
        parcel.writeSerializable(finishedAt)
        // also returns the non-null carrier, so the elvis branch writes 0 only when carrier is
        // null. Otherwise the flag 1 is followed by the carrier's own fields.
        carrier?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(trackingId)
        // Last field written, and it must stay the last one read by the constructor.
        parcel.writeInt(if (isConciergeCollection) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks each property in the order it is declared, returning false at the first difference.
     * The data class hashCode uses the same properties, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionUiModel) return false

        if (id != other.id) return false
        if (lockerNumber != other.lockerNumber) return false
        if (openCode != other.openCode) return false
        if (lockId != other.lockId) return false
        if (lockControlMethods != other.lockControlMethods) return false
        if (daysInLocker != other.daysInLocker) return false
        if (deliveryDate != other.deliveryDate) return false
        if (status != other.status) return false
        if (openWithBle != other.openWithBle) return false
        if (dateChangedTo != other.dateChangedTo) return false
        if (deliveryId != other.deliveryId) return false
        if (expirationDate != other.expirationDate) return false
        if (finishedAt != other.finishedAt) return false
        if (carrier != other.carrier) return false
        if (trackingId != other.trackingId) return false
        if (isConciergeCollection != other.isConciergeCollection) return false

        return true
    }

    companion object CREATOR : Parcelable.Creator<CollectionUiModel> {
        override fun createFromParcel(parcel: Parcel): CollectionUiModel {
            return CollectionUiModel(parcel)
        }

        override fun newArray(size: Int): Array<CollectionUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
