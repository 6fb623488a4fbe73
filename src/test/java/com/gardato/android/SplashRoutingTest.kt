package com.gardato.android

import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class SplashRoutingTest {

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun aNewUserGoesFromTheSplashToTheOnboarding() {
        val activity = AppDriver.launch().get()

        AppDriver.idle(2500)

        assertEquals(R.id.onboardingFragment, activity.destination())
        assertTrue(AppDriver.texts(activity).contains(activity.getString(R.string.onboarding_title_1)))
    }

    @Test
    fun aSignedInUserGoesFromTheSplashToHome() {
        AppDriver.logIn("600111222", "Secret123")

        val activity = AppDriver.restart()
        AppDriver.idle(2500)

        assertEquals(R.id.homeFragment, activity.destination())
        assertTrue(AppDriver.texts(activity).contains("Correos"))
    }

    @Test
    fun withTheBackendDownTheOfflineScreenShowsUntilTheAppIsReloaded() {
        BackendServer.stop()
        try {
            val activity = AppDriver.launch().get()

            AppDriver.idle(2500)
            assertEquals(R.id.offlineFragment, activity.destination())

            AppDriver.tap(activity, activity.getString(R.string.offline_reload_app))
            AppDriver.idle(500)
            assertEquals(R.id.offlineFragment, activity.destination())

            BackendServer.start()
            AppDriver.tap(activity, activity.getString(R.string.offline_reload_app))
            AppDriver.idle(1500)
            assertEquals(R.id.onboardingFragment, activity.destination())
        } finally {
            BackendServer.start()
        }
    }
}
