package locationdata

import app.location.model2.AddressDomainModel
import app.location.model2.LocationDomainModel
import app.network.api.UserApi

/** The lockers' locations that the consumers API finds around a point, nearest first. */
class LocationDataSource internal constructor(private val api: UserApi) {

    suspend fun getLocations(latitude: Double, longitude: Double): List<LocationDomainModel> =
        api.getLocations(latitude, longitude).results.map { location ->
            LocationDomainModel(
                id = location.id,
                locationAddressId = location.locationAddressId,
                code = location.code,
                address = AddressDomainModel(city = location.address.city, line1 = location.address.line1),
            )
        }
}
