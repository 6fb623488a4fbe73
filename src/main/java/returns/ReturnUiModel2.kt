/*
 * Holds one return's display data (identifiers, carrier, status, dates, location, box and
 * ecommerce details), which Content passes along as its data.
 */
package returns

import returns.ReturnStatus
import com.gardato.android.presentation.features.home.models.EcommerceUiModel
import java.time.LocalDateTime

/**
 * Delivered and collected times, box number and ecommerce are nullable, so callers must handle
 * their absence.
 */
data class ReturnUiModel(
    val id: String,
    val carrierName: String,
    val rma: String,
    val status: ReturnStatus,
    val expirationDateTime: LocalDateTime,
    val deliveredDateTime: LocalDateTime?,
    val collectedDateTime: LocalDateTime?,
    val locationId: Long,
    val address: String,
    val boxNumber: String?,
    val expiresInHours: Long,
    val bleAvailability: Boolean,
    val ecommerce: EcommerceUiModel?
)
