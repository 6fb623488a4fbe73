package com.gardato.android.data.features.lockers.models

/**
 * Represents the box structure
 *
 * @property id Identifier of the box
 * @property code Code of the box
 * @property number Number of the box
 */
data class BoxDataModel(
    val id: Long?,
    val code: String,
    val number: Int,
    val lock: LockDataModel,
    val locationCode: String,
)
