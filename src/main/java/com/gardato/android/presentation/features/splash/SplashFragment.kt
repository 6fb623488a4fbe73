package com.gardato.android.presentation.features.splash

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.navigation
import helpers.observeFragmentResult
import app.splash.SplashEvent
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme as AppThemeWrapper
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
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEvents()
        }
        // The offline screen reports here, once the connection is back, that the start can go on.
        observeFragmentResult("offline_result") { online -> if (online as Boolean) viewModel.continueAfterUpdate() }
    }

    /**
     * Starts the splash, then follows the view model: update events start the store's update
     * flow, and navigation directions are navigated with. Returns when the view is destroyed.
     */
    private suspend fun observeEvents() = coroutineScope {
        viewModel.start(appVersionCode())
        launch {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    SplashEvent.ShowAppUpdate -> startAppUpdate(AppUpdateType.IMMEDIATE)
                    SplashEvent.ShowAppRecentlyUpdated -> startAppUpdate(AppUpdateType.FLEXIBLE)
                }
            }
        }
        viewModel.navigation.directions.collect { directions ->
            findNavController().navigate(directions)
        }
    }

    private fun appVersionCode(): Int {
        val context = requireContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
    }

    /**
     * An immediate update takes over the app until it is installed, so the splash stays. A
     * flexible one downloads while the app is used, so the splash routes on once its flow is
     * shown, or at once if it cannot be shown.
     */
    private fun startAppUpdate(updateType: Int) {
        val requestCode = if (updateType == AppUpdateType.IMMEDIATE) 102 else 101
        val appUpdateManager = inAppUpdates.appUpdateManager
        appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            val started = runCatching {
                task.isSuccessful && appUpdateManager.startUpdateFlowForResult(
                    task.result,
                    requireActivity(),
                    AppUpdateOptions.defaultOptions(updateType),
                    requestCode,
                )
            }.onFailure { e -> crashReporter.recordException(e) }.getOrDefault(false)
            if (!started) task.exception?.let { crashReporter.recordException(it) }
            if (updateType == AppUpdateType.FLEXIBLE) viewModel.continueAfterUpdate()
        }
    }
}
