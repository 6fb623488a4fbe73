package com.gardato.android.presentation.features.home.models

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import returns.ReturnDetail

/**
 * The home list's view of a return: its carrier by name, the shop it goes back to, its RMA as the
 * tracking code and the whole hours left until it expires (null once it has expired).
 */
fun ReturnDetail.toReturnUiModel(): ReturnUiModel {
    val now = LocalDateTime.now()
    return ReturnUiModel(
        id = id,
        carrier = CarrierUiModel(0L, carrierName),
        ecommerce = label?.let { EcommerceUiModel(it.name) },
        trackingId = rma,
        expireInHours = if (now.isAfter(expirationDateTime)) null else ChronoUnit.HOURS.between(now, expirationDateTime),
        status = status,
        boxId = box?.id?.toString(),
    )
}
