package com.gardato.android.presentation.features.splash

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.compose.screens.AppThemeWrapper
import app.crash.CrashReporter
import app.update2.InAppUpdatesAssistedFactory
import app.update2.InAppUpdatesDelegate
import app.updatedefaults.InAppUpdatesDefaults
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.common.android.presentation.features.inAppUpdates.InAppUpdates
import com.google.firebase.analytics.FirebaseAnalytics

class   SplashFragment(
    inAppUpdatesAssistedFactory: InAppUpdatesAssistedFactory,
    firebaseAnalytics: FirebaseAnalytics,
    private val crashReporter: CrashReporter
): BaseComposeFragment(firebaseAnalytics) {

    /**
     * Built when the fragment is constructed, with this fragment as owner. inAppUpdates reads
     * through it, so it must be declared first.
     */
    private val inAppUpdatesDelegate =
        InAppUpdatesDelegate(this, inAppUpdatesAssistedFactory, InAppUpdatesDefaults)

    private val inAppUpdates: InAppUpdates by inAppUpdatesDelegate

    private val viewModel: SplashViewModel by viewModels()
    @Composable
    override fun Content() {
        AppThemeWrapper {
            SplashScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is paused while the fragment is below STARTED, so events are not handled
        // while it is in the background.
        lifecycleScope.launchWhenStarted {
            observeEvents()
        }
    }
}
