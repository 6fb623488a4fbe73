/*
 * Converts domain box-validation requests into data models on their way to the API. The control
 * method goes through the enum mapper below, and the other fields are copied unchanged.
 */
package com.gardato.android.data.features.lockers.mappers

import app.lock.domain.BoxValidationDomainModel

import com.gardato.android.data.features.lockers.models.BoxValidationDataModel
import com.gardato.android.data.features.lockers.models.LockControlMethodDataModel
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

/**
 * BoxValidationDomainModel to BoxValidationDataModel mapper
 */
fun BoxValidationDomainModel.toData() = BoxValidationDataModel(
    controlMethod = controlMethod.toData(),
    controlData = controlData,
    expeditionId = expeditionId,
    expeditionType = expeditionType
)

/**
 * LockControlMethodDomainModel to LockControlMethodDataModel mapper
 */
fun LockControlMethodDomainModel.toData(): LockControlMethodDataModel {
  // The when has no else branch, so every domain constant must be covered. Each maps by name, and
  // UNKNOWN stays UNKNOWN, which the API mapper then sends as "".
  return when (this) {
    LockControlMethodDomainModel.CONTROL_LETTER -> LockControlMethodDataModel.CONTROL_LETTER
    LockControlMethodDomainModel.QR_CODE -> LockControlMethodDataModel.QR_CODE
    LockControlMethodDomainModel.UNKNOWN -> LockControlMethodDataModel.UNKNOWN
  }
}
