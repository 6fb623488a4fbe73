package com.gardato.android.data.features.lockers.models

/**
 * Represents the box returns structure
 *
 * @property id Identifier of the box
 * @property number Number of the box
 * @property code Code of the box
 */
data class BoxReturnsDataModel(
    val id: Long?,
    val number: String,
    val code: String,
    val lock: LockDataModel,
)
