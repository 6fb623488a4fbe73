package com.gardato.android

import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(GardatoTestRunner::class)
class HistoryTest {

    @Test
    fun historyListsTheUsersFinishedCollectionsByMonth() {
        val activity = AppDriver.logIn("600810001", "Story8101")

        AppDriver.tap(activity, activity.getString(R.string.home_history))
        AppDriver.idle(1500)

        val texts = AppDriver.texts(activity)
        // The stand-in's data: this user collected a Correos parcel in November 2026 and a SEUR one
        // in September (months in Spanish, as the phone).
        assertTrue(texts.toString(), "Noviembre 2026" in texts)
        assertTrue(texts.toString(), "Septiembre 2026" in texts)
        assertEquals(texts.toString(), 1, texts.count { it == "Correos" })
        assertEquals(texts.toString(), 1, texts.count { it == "SEUR" })

        // A tap opens the collection's detail.
        AppDriver.tap(activity, "Correos")
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.collection_detail_carrier, "Correos") in AppDriver.texts(activity))
    }

    @Test
    fun aUserWithNoFinishedCollectionsGetsTheEmptyHistory() {
        val activity = AppDriver.logIn("600820002", "Empty8202")
        // Home offers no history link to this user; the history is opened by home's own action.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_homeFragment_to_historyFragment)
        AppDriver.idle(1500)

        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.your_record_is_empty) in AppDriver.texts(activity))
    }
}
