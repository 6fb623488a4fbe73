/*
 * Defines the location screen's states as a sealed parcelable type: two variants without data and
 * a Location that carries ids, a code and an address. Each variant writes itself and supplies its
 * own CREATOR. The variants without data write nothing and read back their single instance.
 * Location writes its fields in a fixed order, and its creator reads them back in that same order,
 * handing the address part to AddressUiModel's creator.
 */
package com.gardato.android.presentation.features.location.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Location screen models
 *
 */
sealed class LocationUiModel : Parcelable {
    @Parcelize
    data object Search : LocationUiModel() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR: Parcelable.Creator<Search> = ObjectCreator(Search)
    }

    @Parcelize
    data object LeadCreation : LocationUiModel() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR: Parcelable.Creator<LeadCreation> = ObjectCreator(LeadCreation)
    }

    @Parcelize
    data class Location(
        val id: Long,
        val locationAddressId: String?,
        val code: String,
        val address: AddressUiModel
    ) : LocationUiModel() {

        /** Id, address id, code, then the address: the order CREATOR reads them back. */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(locationAddressId)
            parcel.writeString(code)
            // The address is written inline with no marker, so the reader must consume exactly
            // these values next; any change here must be mirrored in createFromParcel.
            address.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel): Location = Location(
                    parcel.readLong(),
                    parcel.readString(),
                    requireNotNull(parcel.readString()),
                    AddressUiModel.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /** The variants without data are read back as their single instance. */
    private class ObjectCreator<T : LocationUiModel>(private val instance: T) : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = instance

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> =
            java.lang.reflect.Array.newInstance(instance.javaClass, size) as Array<T?>
    }
}
