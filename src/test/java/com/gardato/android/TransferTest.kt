package com.gardato.android

import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A collection handed to another person: its sender shares the transfer's link from the
 * collection's detail, and the person who opens the link takes it or rejects it. The stand-in's
 * users 41 (the sender, with the collections in boxes T1 and T2) and 42 (the receiver).
 */
@RunWith(GardatoTestRunner::class)
class TransferTest {

    @Test
    fun anAcceptedTransferMovesTheCollectionToTheReceiverAndItsLinkThenShowsAsUsed() {
        val link = shareTransfer("T1 · 1")

        var activity = logOutAndIn(AppDriver.restart(), RECEIVER, RECEIVER_PASSWORD)
        activity = AppDriver.openLink(link)
        AppDriver.idle(3000)
        // The transfer names who hands it over.
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).any { "Clara Vidal" in it })
        AppDriver.tap(activity, activity.getString(R.string.receive_transfer_accept))
        AppDriver.idle(2500)
        // Back on home, whose collections now hold the one received.
        assertTrue(AppDriver.texts(activity).toString(), "T1 · 1" in AppDriver.texts(activity))

        // The link, opened again, tells that the transfer was used, and its button closes it.
        activity = AppDriver.openLink(link)
        AppDriver.idle(3000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.consumed_transfer_title) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.consumed_transfer_ok))
        AppDriver.idle(1000)
        assertFalse(AppDriver.texts(activity).toString(), activity.getString(R.string.consumed_transfer_title) in AppDriver.texts(activity))
        assertTrue(AppDriver.texts(activity).toString(), "T1 · 1" in AppDriver.texts(activity))

        // The sender no longer has it.
        activity = logOutAndIn(activity, SENDER, SENDER_PASSWORD)
        assertFalse(AppDriver.texts(activity).toString(), "T1 · 1" in AppDriver.texts(activity))
    }

    @Test
    fun aRejectedTransferIsAskedToBeConfirmedAndLeavesTheCollectionWithItsSender() {
        val link = shareTransfer("T2 · 2")

        var activity = logOutAndIn(AppDriver.restart(), RECEIVER, RECEIVER_PASSWORD)
        activity = AppDriver.openLink(link)
        AppDriver.idle(3000)
        val reject = activity.getString(R.string.receive_transfer_reject_title)
        // The confirmation, dismissed, leaves the transfer open.
        AppDriver.tap(activity, activity.getString(R.string.receive_transfer_reject))
        assertTrue(AppDriver.texts(activity).toString(), reject in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.receive_transfer_reject_cancel))
        assertFalse(AppDriver.texts(activity).toString(), reject in AppDriver.texts(activity))
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.receive_transfer_accept) in AppDriver.texts(activity))

        // Confirmed, it goes back to home without the collection.
        AppDriver.tap(activity, activity.getString(R.string.receive_transfer_reject))
        AppDriver.tap(activity, activity.getString(R.string.receive_transfer_reject_confirm))
        AppDriver.idle(2500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.home_account) in AppDriver.texts(activity))
        assertFalse(AppDriver.texts(activity).toString(), "T2 · 2" in AppDriver.texts(activity))

        // The transfer is still there to be taken, and the sender still has the collection.
        activity = AppDriver.openLink(link)
        AppDriver.idle(3000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.receive_transfer_accept) in AppDriver.texts(activity))
        activity = logOutAndIn(AppDriver.restart(), SENDER, SENDER_PASSWORD)
        assertTrue(AppDriver.texts(activity).toString(), "T2 · 2" in AppDriver.texts(activity))
    }

    @Test
    fun aLinkToNoTransferSaysItCantBeOpenedAndLeadsBackHome() {
        AppDriver.logIn(RECEIVER.removePrefix("+34"), RECEIVER_PASSWORD)
        val activity = AppDriver.openLink("https://app.transfers.example/home/transfer/unknown41/?campaign=transfer_from_detail")
        AppDriver.idle(3000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.receive_transfer_error) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.receive_transfer_home))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.home_account) in AppDriver.texts(activity))
    }

    /** The sender logs in, opens the collection shown as [box] and shares its transfer's link. */
    private fun shareTransfer(box: String): String {
        val activity = AppDriver.logIn(SENDER.removePrefix("+34"), SENDER_PASSWORD)
        AppDriver.tap(activity, box)
        AppDriver.idle(2000)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_transfer))
        AppDriver.tap(activity, activity.getString(R.string.transfer_collection_send))
        AppDriver.idle(2000)
        // The sheet closes once the link is shared.
        assertFalse(AppDriver.texts(activity).toString(), activity.getString(R.string.transfer_collection_send) in AppDriver.texts(activity))
        val link = AppDriver.sharedLink()
        assertNotNull("No link shared", link)
        return link!!
    }

    /** Logs out from home's account and logs in on the login that follows as [phone]. */
    private fun logOutAndIn(activity: MainActivity, phone: String, password: String): MainActivity {
        AppDriver.idle(2500)
        AppDriver.tap(activity, activity.getString(R.string.home_account))
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.account_logout))
        AppDriver.tap(activity, activity.getString(R.string.account_logout))
        AppDriver.idle(3000)
        AppDriver.type(activity, activity.getString(R.string.phone), phone)
        AppDriver.type(activity, activity.getString(R.string.password), password)
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(2500)
        return activity
    }

    private companion object {
        const val SENDER = "+34600410041"
        const val SENDER_PASSWORD = "Handover41"
        const val RECEIVER = "+34600410042"
        const val RECEIVER_PASSWORD = "Receive42"
    }
}
