package com.gardato.android.presentation.features.sign.information

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.android.presentation.features.location.ARG_LOCATION_SELECTION_RETURN_LOCATION
import com.gardato.android.presentation.features.location.ARG_LOCATION_SELECTION_TITLE
import com.gardato.android.presentation.features.location.RESULT_LOCATION_SELECTION
import com.gardato.android.presentation.features.location.models.LocationSelectionResultUiModel
import com.gardato.android.presentation.features.location.models.LocationUiModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * Opens the location selection over the sign screen, titled as the user's info titles it. The
 * account doesn't exist yet, so the picked location is handed back to the sign screen rather than
 * saved.
 */
internal fun Fragment.openSignUpLocationSelection() {
    findNavController().navigate(
        R.id.action_signFragment_to_locationSelectionFragment,
        bundleOf(
            ARG_LOCATION_SELECTION_TITLE to getString(2132017203),
            ARG_LOCATION_SELECTION_RETURN_LOCATION to true,
        ),
    )
}

/**
 * Hands the location picked in the location selection, which it leaves in the sign screen's saved
 * state, to the personal information's view model, once: the result is cleared as it is taken.
 * Cancelled, the selection leaves no result and the step keeps its location.
 */
@Composable
internal fun SignUpLocationResult(fragment: Fragment, viewModel: PersonalInformationViewModel) {
    LaunchedEffect(viewModel) {
        val savedStateHandle = fragment.findNavController().getBackStackEntry(R.id.signFragment).savedStateHandle
        savedStateHandle.getStateFlow<LocationSelectionResultUiModel?>(RESULT_LOCATION_SELECTION, null)
            .filterNotNull()
            .collect { result ->
                savedStateHandle[RESULT_LOCATION_SELECTION] = null
                val location = (result as? LocationSelectionResultUiModel.Selected)?.location
                if (location is LocationUiModel.Location) {
                    viewModel.onLocationPicked(location.id, "${location.address.line1}, ${location.address.city}")
                }
            }
    }
}
