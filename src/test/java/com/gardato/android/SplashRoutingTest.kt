package com.gardato.android

import android.net.ConnectivityManager
import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
    fun withoutAConnectionTheOfflineScreenShowsUntilTheAppIsReloaded() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = AppDriver.launch().get()

        AppDriver.idle(2500)
        assertEquals(R.id.offlineFragment, activity.destination())

        AppDriver.tap(activity, activity.getString(R.string.offline_reload_app))
        assertEquals(R.id.offlineFragment, activity.destination())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        AppDriver.tap(activity, activity.getString(R.string.offline_reload_app))
        AppDriver.idle(1500)
        assertEquals(R.id.onboardingFragment, activity.destination())
    }
}
