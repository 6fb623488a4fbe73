/*
 * Holds a collection in typed form: status is required, dates are typed and an open code is
 * included.
 */
package com.gardato.android.data.features.collections.models

import com.gardato.android.data.features.lockers.models.BoxDataModel
import java.time.LocalDateTime
import java.util.Date

data class CollectionDataModel(
    val id: Long,
    val pendingAt: LocalDateTime?,
    val finishedAt: LocalDateTime?,
    val carrier: CarrierDataModel?,
    val status: CollectionStatusDataModel,
    val box: BoxDataModel,
    val openCode: String,
    val dateChangedTo: Date?,
    val expirationDate: LocalDateTime?
)
