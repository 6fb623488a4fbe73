/*
 * Converts data-layer request models into API request models, and turns the control method into
 * the string the API uses.
 */
package com.gardato.android.data.features.lockers.mappers

import com.gardato.android.data.features.lockers.models.BoxValidationApiModel
import com.gardato.android.data.features.lockers.models.BoxValidationDataModel
import com.gardato.android.data.features.lockers.models.LockControlMethodDataModel

/**
 * LockControlMethodDataModel to String mapper
 */
fun LockControlMethodDataModel.toApi(): String = when (this) {
  // The else branch maps UNKNOWN, and any constant added later, to the empty string, so a new
  // constant compiles here with no warning.
  LockControlMethodDataModel.CONTROL_LETTER -> "control_letter"
  LockControlMethodDataModel.QR_CODE -> "qr_info"
  else -> ""
}

/**
 * BoxValidationDataModel to BoxValidationApiModel mapper
 */
fun BoxValidationDataModel.toApi() = BoxValidationApiModel(
    controlMethod = controlMethod.toApi(),
    controlData = controlData,
    expeditionId = expeditionId,
    expeditionType = expeditionType
)
