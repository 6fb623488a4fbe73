/*
 * Pairs a lock control method and its data with an expedition id and type.
 */
package com.gardato.android.data.features.lockers.models

data class BoxValidationDataModel(
    val controlMethod: LockControlMethodDataModel,
    val controlData: String,
    val expeditionId: String,
    val expeditionType: String
)
