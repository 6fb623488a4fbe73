package com.gardato.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(GardatoTestRunner::class)
class HistoryTest {

    @Test
    fun historyListsTheUsersFinishedCollectionsByMonth() {
        val activity = AppDriver.logIn("600111222", "Secret123")

        AppDriver.tap(activity, activity.getString(R.string.home_history))
        AppDriver.idle(1500)

        val texts = AppDriver.texts(activity)
        // The stand-in's data: of this user's collections only 5003 (Correos) has finished, in
        // October 2026 (in Spanish, as the phone); the pending ones (5001, 5002) and the failed one
        // (5004) are not history.
        assertTrue(texts.toString(), "Octubre 2026" in texts)
        assertEquals(texts.toString(), 1, texts.count { it == "Correos" })
        assertEquals(texts.toString(), 0, texts.count { it == "SEUR" })

        // A tap opens the collection's detail.
        AppDriver.tap(activity, "Correos")
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.collection_detail_carrier, "Correos") in AppDriver.texts(activity))
    }
}
