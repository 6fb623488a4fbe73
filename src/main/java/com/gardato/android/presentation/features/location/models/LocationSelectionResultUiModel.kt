package com.gardato.android.presentation.features.location.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the result can travel in a Bundle; Canceled carries no payload.
 */
sealed class LocationSelectionResultUiModel : Parcelable {

  @Parcelize
  data class Selected(
    val location: LocationUiModel,
  ) : LocationSelectionResultUiModel()

  @Parcelize
  object Canceled : LocationSelectionResultUiModel()

  @Parcelize
  data class Error(val message: String) : LocationSelectionResultUiModel()
}
