package com.gardato.android

import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class LocationTest {

    @Test
    fun theUserPicksAnotherLockerLocationAndTheAccountShowsIt() {
        val activity = openUserInfo("600840004", "Place8404")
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

    @Test
    fun aSearchedPlaceWithNoLockersNearItListsNone() {
        val activity = openUserInfo("600840005", "Place8505")
        AppDriver.tap(activity, "Calle Mayor 1, 28013 Madrid")
        AppDriver.idle(1500)

        // The search left without a place is an error.
        AppDriver.tap(activity, activity.getString(R.string.location_selection_search))
        AppDriver.back(activity)
        AppDriver.idle(500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.shared_error_try_again) in AppDriver.texts(activity))

        AppDriver.tap(activity, activity.getString(R.string.location_selection_search))
        AppDriver.type(activity, "Search", "teruel")
        AppDriver.idle(1000)
        AppDriver.tap(activity, "Plaza del Torico")
        AppDriver.idle(1500)
        val listed = AppDriver.texts(activity)
        assertTrue(listed.toString(), listOf("MAD01", "MAD50").none { it in listed })
        assertTrue(listed.toString(), activity.getString(R.string.location_selection_search) in listed)
        assertTrue(listed.toString(), activity.getString(R.string.location_selection_lead_creation) in listed)
    }

    /** Logs in and opens the account's user info, where the preferred location shows. */
    private fun openUserInfo(phone: String, password: String): MainActivity {
        val activity = AppDriver.logIn(phone, password)
        AppDriver.tap(activity, activity.getString(R.string.home_account))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.account_user_info))
        AppDriver.idle(1000)
        return activity
    }
}
