package com.gardato.android.presentation.features.returns.lockers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this Parcelable class.
 */
@Keep
@Parcelize
data class LockerUiModel(
    val returnId: String,
    val boxNumber: String,
    val boxId: String,
    val boxCode: String,
    val lockId: String,
    val openingToken: String
) : Parcelable
