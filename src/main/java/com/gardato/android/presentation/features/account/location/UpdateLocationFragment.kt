/*
 * Lets the user change their saved location. The fragment sets up its toolbar and hands the view
 * model's state its view lifecycle and two observers built on itself. On each resume it reads the
 * location-selection navigation result. A selected location goes to the view model to be saved, a
 * cancel pops this screen, and no result opens the address screen. The binder extracts only the
 * toolbar and requires a CoordinatorLayout root.
 */
package com.gardato.android.presentation.features.account.location

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentUpdateLocationBinding
import com.gardato.android.presentation.features.location.models.LocationSelectionResultUiModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.findChildViewById
import extensions.viewBinding
import helpers.getNavigationResult
import helpers.navigate
import navigation.findNavController
import ui.setupToolbar
import updatelocation.AddressNavigation
import updatelocation.LocationErrorObserver
import updatelocation.LocationStateObserver

class UpdateLocationFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_update_location, firebaseAnalytics) {

    private val viewModel: UpdateLocationFragmentViewModel by viewModels()
    private val binding by viewBinding(UpdateLocationBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        // The view's lifecycle owner is used rather than the fragment's. Both the state observer
        // and the error observer wrap this fragment, and the last argument is passed as null.
        viewModel.state.observe(
            viewLifecycleOwner,
            LocationStateObserver(
                this
            ),
            LocationErrorObserver(
                this
            ),
            null
        )

        // Handles the result of the location selection each time the view resumes.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // The key must match the one the selection screen stores its result under. For
                // example, a Selected result carrying a location leads to saveLocation(location)
                // on the view model.
                when (val result = getNavigationResult<LocationSelectionResultUiModel>("RESULT_LOCATION_SELECTION")) {
                    is LocationSelectionResultUiModel.Selected -> viewModel.saveLocation(result.location)
                    is LocationSelectionResultUiModel.Canceled -> findNavController().popBackStack()
                    // When nothing is stored under that key, the address screen opens, titled with
                    // the R.string.address text.
                    null -> {
                        navigate(AddressNavigation(getString(R.string.address)))
                    }
                }
            }
        })
    }

    private object UpdateLocationBinder : (View) -> FragmentUpdateLocationBinding {

        override fun invoke(view: View): FragmentUpdateLocationBinding {
            val toolbar = findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.toolbar
                )}")
            // Throws ClassCastException if the root is not a CoordinatorLayout.
            val layout = view as CoordinatorLayout

            return FragmentUpdateLocationBinding(
                toolbar
            )
        }
    }
}
