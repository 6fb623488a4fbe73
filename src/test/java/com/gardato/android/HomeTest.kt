package com.gardato.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(GardatoTestRunner::class)
class HomeTest {

    @Test
    fun homeListsTheUsersCollectionsAndReturnAndOpensACollection() {
        val activity = AppDriver.logIn("600830003", "Home8303")

        val texts = AppDriver.texts(activity)
        // The stand-in's data: this user waits for one parcel of each carrier and has claimed one
        // return; another user's parcels are not listed.
        assertEquals(texts.toString(), 1, texts.count { it == "Correos" })
        assertEquals(texts.toString(), 1, texts.count { it == "SEUR" })
        // The return, still to be taken to a locker, is folded in its group until that opens.
        AppDriver.tap(activity, activity.getString(R.string.home_returns_to_drop_off))
        AppDriver.idle()
        assertTrue(AppDriver.texts(activity).toString(), "Casa Store" in AppDriver.texts(activity))

        // A tap opens the collection's detail.
        AppDriver.tap(activity, "SEUR")
        AppDriver.idle(1500)
        val detail = AppDriver.texts(activity)
        assertTrue(detail.toString(), activity.getString(R.string.collection_detail_title) in detail)
        assertTrue(detail.toString(), activity.getString(R.string.collection_detail_carrier, "SEUR") in detail)
    }

    @Test
    fun aUserWithNothingToCollectOrReturnSeesTheEmptyNotice() {
        val activity = AppDriver.logIn("600820002", "Empty8202")

        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.home_empty_title) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.home_know_more) in texts)
        // With no finished collections the history isn't offered.
        assertTrue(texts.toString(), activity.getString(R.string.home_history) !in texts)
    }
}
