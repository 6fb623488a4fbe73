package com.gardato.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class LocationTest {

    @Test
    fun theUserPicksAnotherLockerLocationAndTheAccountShowsIt() {
        val activity = AppDriver.logIn("600840004", "Place8404")
        AppDriver.tap(activity, activity.getString(R.string.home_account))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.account_user_info))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), "Calle Mayor 1, 28013 Madrid" in AppDriver.texts(activity))

        AppDriver.tap(activity, "Calle Mayor 1, 28013 Madrid")
        AppDriver.idle(1500)
        // The lockers near the phone, in Madrid, the nearest first: the second is picked.
        val listed = AppDriver.texts(activity)
        assertTrue(listed.toString(), listed.indexOf("MAD01") in 0 until listed.indexOf("MAD50"))
        AppDriver.tap(activity, "MAD50")
        AppDriver.idle(1500)

        val location = BackendServer.user("+34600840004")!!["location"] as Map<*, *>
        assertEquals("MAD50", location["code"])
        assertTrue(AppDriver.texts(activity).toString(), location["formatted_address"] in AppDriver.texts(activity))
    }
}
