package returns

import app.lock.domain.BoxDomainModel
import java.time.LocalDateTime

/**
 * A return as the domain layer sees it. delivered, collected, box and label may be null.
 */
data class ReturnDetail(
    val id: String,
    val carrierName: String,
    val rma: String,
    val status: ReturnStatus,
    val expirationDateTime: LocalDateTime,
    val deliveredDateTime: LocalDateTime?,
    val collectedDateTime: LocalDateTime?,
    val locationId: Long,
    val address: String,
    val box: BoxDomainModel?,
    val bleAvailable: Boolean,
    val label: ReturnEcommerce?
)
