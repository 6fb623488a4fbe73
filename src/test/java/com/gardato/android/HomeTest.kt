package com.gardato.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(GardatoTestRunner::class)
class HomeTest {

    @Test
    fun homeListsTheSignedInUsersCollectionsInProgressAndPending() {
        val activity = AppDriver.logIn("600111222", "Secret123")

        val texts = AppDriver.texts(activity)
        // The stand-in's data: this user waits for one parcel of each carrier; another user's
        // Correos parcel is not listed.
        assertEquals(texts.toString(), 1, texts.count { it == "Correos" })
        assertEquals(texts.toString(), 1, texts.count { it == "SEUR" })

        // A tap opens the collection's detail.
        AppDriver.tap(activity, "SEUR")
        AppDriver.idle(1500)
        val detail = AppDriver.texts(activity)
        assertTrue(detail.toString(), activity.getString(R.string.collection_detail_title) in detail)
        assertTrue(detail.toString(), activity.getString(R.string.collection_detail_carrier, "SEUR") in detail)
    }
}
