/*
 * Connects the fragment's splash listeners: view-model events pass through ObserverFunctionAdapter
 * to navigation callback 0, and the "offline_result" fragment result goes to retry callback 1.
 */
package app.splash

import app.helpers.observeFragmentResult
import app.navigation3.ObserverFunctionAdapter
import com.gardato.android.presentation.features.splash.SplashFragment

internal suspend fun splashFragmentObserver(fragment: SplashFragment) {
    fragment.viewModel.value.events.observe(
        fragment.viewLifecycleOwner,
        ObserverFunctionAdapter(2, SplashCallbacks(fragment, caseIndex = 0)),
    )
    fragment.observeFragmentResult("offline_result", SplashCallbacks(fragment, caseIndex = 1))
}
