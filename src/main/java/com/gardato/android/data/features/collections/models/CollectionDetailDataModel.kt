/*
 * Holds one collection's full detail for the data layer: timestamps, status, box, tracking,
 * carrier, location, reopen countdown and BLE availability.
 */
package com.gardato.android.data.features.collections.models

import com.gardato.android.data.features.lockers.models.BoxDataModel
import java.time.LocalDateTime
import java.util.Date

/**
 * Only expirationDate has a default, so callers may leave it out and get null.
 */
data class CollectionDetailDataModel(
    val id: Long,
    val pendingAt: LocalDateTime?,
    val finishedAt: LocalDateTime?,
    val status: CollectionStatusDataModel,
    val box: BoxDataModel,
    val dateChangedTo: Date?,
    val tracking: String?,
    val carrier: CarrierDataModel?,
    val reopenButtonCountDown: Long?,
    val bleAvailability: Boolean,
    val expirationDate: LocalDateTime? = null,
    val location: CollectionLocationDataModel?
)
