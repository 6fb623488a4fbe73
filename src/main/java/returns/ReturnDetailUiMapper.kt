package returns

import com.gardato.android.presentation.features.home.models.EcommerceUiModel
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * A return's detail as its screen shows it: the box it was given (by its code) and the whole hours
 * left until it expires, none once it has expired.
 */
fun ReturnDetail.toDetailUiModel(): ReturnUiModel = ReturnUiModel(
    id = id,
    carrierName = carrierName,
    rma = rma,
    status = status,
    expirationDateTime = expirationDateTime,
    deliveredDateTime = deliveredDateTime,
    collectedDateTime = collectedDateTime,
    locationId = locationId,
    address = address,
    boxNumber = box?.code,
    expiresInHours = ChronoUnit.HOURS.between(LocalDateTime.now(), expirationDateTime).coerceAtLeast(0),
    bleAvailability = bleAvailable,
    ecommerce = label?.let { EcommerceUiModel(it.name) },
)
