package com.gardato.android.presentation.features.location.models

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be carried inside LocationUiModel.Location through saved state.
 */
@Parcelize
data class AddressUiModel(
    val city: String,
    val line1: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * City, then line1: the order the shared creator reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(line1)
    }

    companion object {
        // Shared creator instance, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AddressUiModel> = a_2(22) as Parcelable.Creator<AddressUiModel>
    }
}
