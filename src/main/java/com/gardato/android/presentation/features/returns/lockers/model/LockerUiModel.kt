/*
 * Carries one locker return's box between screens as a Parcelable. The six strings identify the
 * return, the box, its code and lock, plus the opening token.
 */
package com.gardato.android.presentation.features.returns.lockers.model

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LockerUiModel(
    val returnId: String,
    val boxNumber: String,
    val boxId: String,
    val boxCode: String,
    val lockId: String,
    val openingToken: String
) : Parcelable {

    /**
     * None of the fields is a file descriptor, so there are no content flags to report.
     */
    override fun describeContents(): Int = 0

    /**
     * The six strings in declaration order, the order the shared creator reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(returnId)
        parcel.writeString(boxNumber)
        parcel.writeString(boxId)
        parcel.writeString(boxCode)
        parcel.writeString(lockId)
        // A reorder, addition or removal here has to match how the creator reads the strings back,
        // or the values end up in the wrong fields.
        parcel.writeString(openingToken)
    }

    companion object {
        // Shared creator instance, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LockerUiModel> = a_2(24) as Parcelable.Creator<LockerUiModel>
    }
}
