package app.location.mapping

import com.gardato.android.presentation.features.location.models.AddressUiModel
import com.gardato.android.presentation.features.location.models.LocationUiModel
import app.location.model2.LocationDomainModel

/**
 * Maps domain models to UI models for location list
 */
fun List<LocationDomainModel>.toLocationUiModels(
    isCreationLeadEnabled: Boolean
): ArrayList<LocationUiModel> {
    // Locations keep their input order, each with its address.
    val list = map { location ->
        LocationUiModel.Location(
            id = location.id,
            locationAddressId = location.locationAddressId,
            code = location.code,
            address = AddressUiModel(
                city = location.address.city,
                line1 = location.address.line1
            )
        )
    }.toCollection(ArrayList<LocationUiModel>())

    // Add standard actions
    list.add(LocationUiModel.Search)
    // Search always follows the locations, and LeadCreation, when enabled, comes last; an empty
    // input yields only these entries.
    if (isCreationLeadEnabled) {
        list.add(LocationUiModel.LeadCreation)
    }
    return list
}
