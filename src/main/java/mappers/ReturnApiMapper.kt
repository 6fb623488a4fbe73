package mappers

import app.returns.ReturnDataModel
import app.returns.ReturnEcommerceDataModel
import com.gardato.android.data.features.lockers.mappers.toData
import com.gardato.android.data.features.returns.models.api.ReturnApiModel

/**
 * Flattens the carrier and location into the data model; a return without BLE availability
 * counts as not BLE-enabled.
 */
fun ReturnApiModel.mapToReturn(): ReturnDataModel =
    ReturnDataModel(
        id = id,
        carrierName = carrier.name,
        rma = rma,
        status = status,
        expiration = expiration,
        delivered = delivered,
        collected = collected,
        locationId = location.id,
        address = location.address,
        box = box?.toData(),
        bleAvailability = bleAvailabilityApiModel?.enabled ?: false,
        ecommerce = ecommerce?.let { ReturnEcommerceDataModel(it.name) }
    )
