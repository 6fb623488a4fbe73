/*
 * Routes signup once a location has been picked, by reacting to the owning fragment's resume
 * events. On each resume it reads the result stored under "RESULT_LOCATION_SELECTION". A selection
 * is recorded in analytics, merged into the fragment's setup info and forwarded to account setup.
 * A cancel goes back, and a missing result opens the error screen labelled with the address
 * string.
 */
package com.gardato.android.presentation.features.signup.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController

import com.gardato.android.R
import com.gardato.android.presentation.features.location.models.LocationSelectionResultUiModel

import fragments.navigateTo
import fragments.result
import navigation.SetupAccountDirection
import navigation.SignupErrorDirection

class LocationResultObserver(private val fragment: SignupLocationFragment) : LifecycleObserver {

    /**
     * Runs on every resume, so the routing repeats each time the fragment returns to the
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val result = fragment.result<LocationSelectionResultUiModel>("RESULT_LOCATION_SELECTION")
        when (result) {
            is LocationSelectionResultUiModel.Selected -> {
                val location = result.location
                // Stores the location's name as a user property, so later analytics events carry
                // it.
                fragment.firebaseAnalytics.setUserProperty("location", location.name)
                // The copy keeps all other setup fields from the navigation args and replaces only
                // the location id and country code.
                val setupAccountInfo = fragment.args.setupAccountInfo.copy(
                    locationId = location.id,
                    countryCode = location.country.code
                )
                fragment.navigateTo(SetupAccountDirection(setupAccountInfo))
            }
            is LocationSelectionResultUiModel.Canceled -> {
                fragment.findNavController().navigateUp()
            }
            // No result under the key leads to the signup error screen instead of staying here.
            null -> {
                fragment.navigateTo(SignupErrorDirection(fragment.getString(R.string.address)))
            }
            else -> Unit
        }
    }
}
