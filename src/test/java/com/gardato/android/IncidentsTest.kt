package com.gardato.android

import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class IncidentsTest {

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun homeOpensTheIncidentsWhichListTheCollectionsThatEndedInError() {
        val activity = AppDriver.logIn("600101001", "Incident101")

        // The stand-in's data: this user has two collections in error and one still pending.
        AppDriver.tap(activity, activity.getString(R.string.home_incidents))
        AppDriver.idle(1500)
        assertEquals(R.id.incidentsFragment, activity.destination())
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.incidents_title) in texts)
        assertTrue(texts.toString(), "SEUR" in texts && "Correos" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.incidents_box, "T2") in texts)
        // The pending collection is no incident.
        assertFalse(texts.toString(), "GLS" in texts)

        AppDriver.tap(activity, activity.getString(R.string.incidents_back))
        AppDriver.idle(1000)
        assertEquals(R.id.homeFragment, activity.destination())
    }

    @Test
    fun aUserWithoutCollectionsInErrorIsOfferedNoIncidents() {
        val activity = AppDriver.logIn("600101002", "Incident102")

        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), "SEUR" in texts)
        assertFalse(texts.toString(), activity.getString(R.string.home_incidents) in texts)
    }

    @Test
    fun incidentsThatCanNotBeReadAreOfferedAgain() {
        val activity = AppDriver.logIn("600101001", "Incident101")

        BackendServer.stop()
        try {
            AppDriver.tap(activity, activity.getString(R.string.home_incidents))
            AppDriver.idle(1500)
            val texts = AppDriver.texts(activity)
            assertTrue(texts.toString(), activity.getString(R.string.incidents_error) in texts)
            assertFalse(texts.toString(), "SEUR" in texts)
        } finally {
            BackendServer.start()
        }

        AppDriver.tap(activity, activity.getString(R.string.incidents_retry))
        AppDriver.idle(1500)
        val texts = AppDriver.texts(activity)
        assertFalse(texts.toString(), activity.getString(R.string.incidents_error) in texts)
        assertTrue(texts.toString(), "SEUR" in texts && "Correos" in texts)
    }
}
