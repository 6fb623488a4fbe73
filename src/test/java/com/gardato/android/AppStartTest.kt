package com.gardato.android

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(GardatoTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndShowsItsFirstScreen() {
        val activity: MainActivity = AppDriver.launch().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertNotNull(activity.firebaseAnalytics)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
    }
}
