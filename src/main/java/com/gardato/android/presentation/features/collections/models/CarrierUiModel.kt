/*
 * Parcelable carrier holding an id and a name. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them, a long and then a string, since parcels carry no
 * field names.
 */
package com.gardato.android.presentation.features.collections.models

import android.os.Parcel
import android.os.Parcelable

data class CarrierUiModel(val id: Long, val name: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same two properties that the data class uses for hashCode, so equal carriers
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarrierUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    companion object CREATOR : Parcelable.Creator<CarrierUiModel> {
        override fun createFromParcel(parcel: Parcel): CarrierUiModel {
            return CarrierUiModel(parcel)
        }

        override fun newArray(size: Int): Array<CarrierUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
