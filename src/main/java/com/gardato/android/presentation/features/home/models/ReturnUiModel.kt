package com.gardato.android.presentation.features.home.models

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import returns.ReturnStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnUiModel(
    val id: String,
    val carrier: CarrierUiModel?,
    val ecommerce: EcommerceUiModel?,
    val trackingId: String?,
    val expireInHours: Long?,
    val status: ReturnStatus,
    val boxId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The layout the shared creator reads back: id, carrier and ecommerce each after a 0/1 flag,
     * trackingId, expireInHours after a 0/1 flag, the status by name and boxId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (carrier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carrier.writeToParcel(parcel, flags)
        }
        if (ecommerce == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ecommerce.writeToParcel(parcel, flags)
        }
        parcel.writeString(trackingId)
        if (expireInHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireInHours)
        }
        parcel.writeString(status.name)
        parcel.writeString(boxId)
    }

    companion object {
        // Shared creator instance, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnUiModel> = a_2(21) as Parcelable.Creator<ReturnUiModel>
    }
}
