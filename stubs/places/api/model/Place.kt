// Stands in for the Places SDK's place (com.google.android.libraries.places), which no served
// package provides: a place that the autocomplete stand-in (widget/AutocompleteActivity) found,
// with the fields that the caller asked for and null for the others.
package com.google.android.libraries.places.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class Place(val name: String?, val address: String?, val latLng: LatLng?) : Parcelable {

    /** The fields that an autocomplete can be asked to fill. */
    enum class Field { ADDRESS, LAT_LNG, NAME }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeParcelable(latLng, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Place> {
            override fun createFromParcel(parcel: Parcel): Place =
                Place(parcel.readString(), parcel.readString(), parcel.readParcelable(LatLng::class.java.classLoader))

            override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
        }
    }
}
