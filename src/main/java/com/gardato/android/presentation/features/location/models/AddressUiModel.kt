package com.gardato.android.presentation.features.location.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be carried inside LocationUiModel.Location through saved state.
 */
@Parcelize
data class AddressUiModel(
    val city: String,
    val line1: String
) : Parcelable
