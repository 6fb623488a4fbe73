/*
 * Immutable summary of one collection: its box, status, open code, carrier, tracking id and
 * nullable timestamps; every property must be passed explicitly.
 */
package app.domain

import app.lock.domain.BoxDomainModel
import java.time.LocalDateTime
import java.util.Date

data class CollectionDomainModel(
    val id: Long,
    val pendingAt: LocalDateTime?,
    val finishedAt: LocalDateTime?,
    val carrier: CarrierDomainModel?,
    val status: CollectionStatus,
    val box: BoxDomainModel,
    val openCode: String,
    val dateChangedTo: Date?,
    val expirationDate: LocalDateTime?,
    val trackingId: String?
)
