/*
 * Holds a carrier's id and name and writes them to a Parcel as a Long followed by a String.
 * Rebuilding goes through the static CREATOR field, which has to read the two values back in that
 * same order.
 */
package com.gardato.android.presentation.features.home.models

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import androidx.annotation.Keep

@Keep
data class CarrierUiModel(
    val id: Long,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object {
        // Shared creator instance, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CarrierUiModel> = a_2(18) as Parcelable.Creator<CarrierUiModel>
    }
}
