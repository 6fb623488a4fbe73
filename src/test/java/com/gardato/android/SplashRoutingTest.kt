package com.gardato.android

import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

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
}
