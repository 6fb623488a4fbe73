package app.ui.screens3

import app.returns.ReturnDataModel
import com.gardato.android.data.features.lockers.mappers.toDomain
import returns.ReturnDetail
import returns.ReturnEcommerce

/**
 * Maps a return of the data layer to its domain model, field by field.
 */
fun ReturnDataModel.toCollectionDomain(): ReturnDetail =
    ReturnDetail(
        id = id,
        carrierName = carrierName,
        rma = rma,
        status = status,
        expirationDateTime = expiration,
        deliveredDateTime = delivered,
        collectedDateTime = collected,
        locationId = locationId,
        address = address,
        box = box?.toDomain(),
        bleAvailable = bleAvailability,
        label = ecommerce?.let { ReturnEcommerce(it.name) }
    )
