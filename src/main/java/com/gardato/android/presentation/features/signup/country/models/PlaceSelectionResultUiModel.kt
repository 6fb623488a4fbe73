/*
 * Sealed, parcelable outcome of a place pick: either the chosen Places `Place` or an error
 * message, so it can travel through a Bundle.
 */
package com.gardato.android.presentation.features.signup.country.models

import android.os.Parcelable

import com.google.android.libraries.places.api.model.Place

import kotlinx.parcelize.Parcelize

sealed class PlaceSelectionResultUiModel : Parcelable {

    @Parcelize
    data class Selected(val place: Place) : PlaceSelectionResultUiModel()

    @Parcelize
    data class Error(val message: String) : PlaceSelectionResultUiModel()
}
