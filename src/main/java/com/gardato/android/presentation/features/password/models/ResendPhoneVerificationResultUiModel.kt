/*
 * Parcelable holder for one phone number, so it can travel inside a Bundle or saved state.
 */
package com.gardato.android.presentation.features.password.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResendPhoneVerificationResultUiModel(
    val phoneNumber: String
) : Parcelable
