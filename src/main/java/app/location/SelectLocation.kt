/*
 * Records the chosen location by dispatching sign-up params that carry its address id to the
 * settings repository.
 */
package app.location

import auth.signup.request.SignUpParams
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import com.gardato.android.presentation.features.location.models.LocationUiModel

suspend fun LocationSelectionViewModel.selectLocation(
    location: LocationUiModel.Location
) {
    settingsRepository.dispatch(SignUpParams(locationAddressId = location.locationAddressId))
}
