/*
 * Immutable detail of one collection, combining status, box, carrier, tracking, location and
 * nullable timestamps.
 */
package app.domain

import app.lock.domain.BoxDomainModel
import java.time.LocalDateTime
import java.util.Date

data class CollectionDetailDomainModel(
    val id: Long,
    val pendingAt: LocalDateTime?,
    val finishedAt: LocalDateTime?,
    val status: CollectionStatus,
    val box: BoxDomainModel,
    val dateChangedTo: Date?,
    val tracking: String?,
    val carrier: CarrierDomainModel?,
    val reopenButtonCountDown: Long?,
    val bleAvailability: Boolean,
    val expirationDate: LocalDateTime? = null,
    val location: CollectionLocationDomainModel?,
)
