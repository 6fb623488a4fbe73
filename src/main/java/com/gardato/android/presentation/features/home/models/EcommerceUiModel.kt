/*
 * Wraps a single ecommerce name as a Parcelable and writes only that string into the Parcel. The
 * static CREATOR field supplies the Parcelable.Creator that the platform looks up to rebuild the
 * object.
 */
package com.gardato.android.presentation.features.home.models

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import androidx.annotation.Keep

@Keep
data class EcommerceUiModel(
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        // Shared creator instance, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EcommerceUiModel> = a_2(20) as Parcelable.Creator<EcommerceUiModel>
    }
}
