/*
 * Carries the optional account-setup answers between screens; every field defaults to null.
 * Screens receive it as the "setupAccountInfoModel" entry of their saved-state handle and pass it
 * on through navigation actions. It writes its fields to a Parcel by hand and is read back by a
 * CREATOR obtained from a shared factory, so the write order is a contract with that reader.
 */
package com.gardato.android.presentation.features.password.models

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetupAccountInfoModel(
  val acceptsCommunications: Boolean? = null,
  val acceptsThirdPartyCommunications: Boolean? = null,
  val acceptsTermsAndConditions: Boolean? = null,
  val locationId: Long? = null,
  val addressLine: String? = null,
  val fullName: String? = null,
  val phoneNumber: String? = null,
  val email: String? = null,
  val password: String? = null,
  val verificationCode: String? = null,
  val campaign: String? = null,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The layout the shared creator reads back: each nullable Boolean as 0 for null or 1 followed
     * by 0/1, locationId after a 0/1 flag, then the seven strings in declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Declaration order matters here. For example, true, null, false writes 1,1, then 0, then
        // 1,0.
        listOf(acceptsCommunications, acceptsThirdPartyCommunications, acceptsTermsAndConditions)
            .forEach { flag ->
                if (flag == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (flag) 1 else 0)
                }
            }
        // The leading flag lets the reader tell a missing id apart from a real one before it reads
        // a long.
        if (locationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(locationId)
        }
        // writeString accepts null, so the strings need no separate flag.
        parcel.writeString(addressLine)
        parcel.writeString(fullName)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(verificationCode)
        parcel.writeString(campaign)
    }

    companion object {
        // Shared creator instance, selected by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SetupAccountInfoModel> = a_2(23) as Parcelable.Creator<SetupAccountInfoModel>
    }
}
