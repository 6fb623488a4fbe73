/*
 * Hosts the location selection screen and connects two activity results to it. A permission
 * request reports whether access was granted to the view model's hasPermissions flag. A place
 * search passes its result code and data to onPlaceSearched. The screen's analytics name gets a
 * "settings" suffix when the fragment sits inside the location services settings graph.
 */
package com.gardato.android.presentation.features.location

import android.annotation.SuppressLint
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.location.LocationProvider
import theme.AppTheme
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("UseRequireInsteadOfGet")
class LocationSelectionFragment(
    val locationProvider: LocationProvider,
    val firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    internal val viewModel: LocationSelectionViewModel by viewModels()

    /**
     * registerForActivityResult runs in a property initializer, so registration happens while the
     * fragment is created, which the Activity Result API requires before the fragment is started.
     */
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> viewModel.setLocationServicesEnabled(isGranted) }

    /** The search of another place, whose result goes to onPlaceSearched. */
    internal val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPlaceSearched(result.resultCode, result.data) }

    @Composable
    override fun Content() {
        AppTheme {
            LocationSelectionScreen()
        }
    }

    // Reached from inside the settings graph, the screen is tracked with a "settings" suffix
    override fun getScreenSuffix(): String? {
        return if (findNavController().currentDestination?.parent?.id == R.id.locationServicesSettingsNavGraph) {
            "settings"
        } else {
            null
        }
    }
}
