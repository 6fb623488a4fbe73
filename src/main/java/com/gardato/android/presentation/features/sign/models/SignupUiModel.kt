/*
 * Carries the sign-up form data as a parcelable data class whose fields may all be null, so it can
 * be passed whole between screens or saved state. `writeToParcel` and `CREATOR.createFromParcel`
 * are a matched pair: they must write and read the same fields in the same order, since a parcel
 * holds only a bare sequence of values with no field names.
 */
package com.gardato.android.presentation.features.sign.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SignupUiModel(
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
     * The four non-string fields each use a presence flag. For example, `acceptsCommunications =
     * true` writes 1 then 1, `false` writes 1 then 0, and `null` writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (acceptsCommunications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptsCommunications) 1 else 0)
        }
        if (acceptsThirdPartyCommunications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptsThirdPartyCommunications) 1 else 0)
        }
        if (acceptsTermsAndConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptsTermsAndConditions) 1 else 0)
        }
        if (locationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(locationId)
        }
        // Strings need no flag, because `writeString` and `readString` carry null themselves.
        parcel.writeString(addressLine)
        parcel.writeString(fullName)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(verificationCode)
        parcel.writeString(campaign)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignupUiModel> {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value. This keeps the reads in step with the order `writeToParcel` used.
            override fun createFromParcel(parcel: Parcel): SignupUiModel = SignupUiModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
            override fun newArray(size: Int): Array<SignupUiModel?> = arrayOfNulls(size)
        }
    }
}
