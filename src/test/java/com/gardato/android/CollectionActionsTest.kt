package com.gardato.android

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import lock.ActionToReview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer
import java.util.Locale

/**
 * A collection's detail and its actions, for the stand-in's user 31: 6301 (SEUR) and 6303 (GLS)
 * were opened and not completed, 6302 (Correos) was never opened.
 */
@RunWith(GardatoTestRunner::class)
class CollectionActionsTest {

    @Test
    fun aCollectionGetsAnotherDateThenIsCompletedAndRatedAndHomeShowsItDone() {
        val activity = AppDriver.logIn("600310001", "Secret131")
        AppDriver.tap(activity, "SEUR")
        AppDriver.idle(1500)

        // The date sheet offers tomorrow first: it is confirmed as the collection's new date.
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_change_date))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.collection_change_date_confirm))
        AppDriver.idle(1500)
        val changedTo = BackendServer.collection(6301)!!["collection_date_changed_to"] as String?
        assertTrue(changedTo.toString(), changedTo != null && changedTo.startsWith(java.time.LocalDate.now().plusDays(1).toString()))
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).any { it.startsWith("Postponed to") })

        // The user already has the parcel: confirmed, the server completes the collection.
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_already_have_package))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.already_collected_title) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.evsa_dex_confirm))
        AppDriver.idle(1500)
        assertEquals("finished", BackendServer.collection(6301)!!["status"])
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.already_collected_done) in AppDriver.texts(activity))

        // The rating sheet, as the collection's end opens it: four stars are sent.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(ActionToReview(false, 6301))
        AppDriver.idle(1000)
        AppDriver.tap(activity, "4 stars")
        AppDriver.tap(activity, activity.getString(R.string.review_collection_send))
        AppDriver.idle(1500)
        assertEquals(4, BackendServer.collection(6301)!!["rating"])
        assertFalse(AppDriver.texts(activity).toString(), activity.getString(R.string.review_collection_title) in AppDriver.texts(activity))

        // Home anew: the completed collection is no longer waiting; the other one still is.
        AppDriver.tap(activity, activity.getString(R.string.evsa_dex_home))
        AppDriver.idle(2000)
        val home = AppDriver.texts(activity)
        assertEquals(home.toString(), 0, home.count { it == "SEUR" })
        assertEquals(home.toString(), 1, home.count { it == "Correos" })
    }

    @Test
    fun aCollectionNeverOpenedCantBeCompletedAndStaysPending() {
        val activity = AppDriver.logIn("600310001", "Secret131")
        AppDriver.tap(activity, "Correos")
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_already_have_package))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.evsa_dex_confirm))
        AppDriver.idle(1500)

        // The server refuses it: the error is told, and the confirmation stays to try again.
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.app_error_general) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.evsa_dex_confirm) in texts)
        assertEquals("pending", BackendServer.collection(6302)!!["status"])
    }

    @Test
    fun anotherDateReachesTheServerWhateverDigitsThePhoneWrites() {
        val activity = AppDriver.logIn("600310001", "Secret131")
        // The phone writes numbers in Arabic digits.
        Locale.setDefault(Locale("ar"))
        AppDriver.tap(activity, "Correos")
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_change_date))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.collection_change_date_confirm))
        AppDriver.idle(1500)
        val changedTo = BackendServer.collection(6302)!!["collection_date_changed_to"] as String?
        assertTrue(changedTo.toString(), changedTo != null && changedTo.startsWith(java.time.LocalDate.now().plusDays(1).toString()))
    }

    @Test
    fun theHelpOffersTheCollectionsOptionsAndAnotherDateOpensTheDateSheet() {
        val activity = AppDriver.logIn("600310001", "Secret131")
        AppDriver.tap(activity, "Correos")
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_report_problem))
        AppDriver.idle(1000)

        // A pending collection may be marked as collected; rejecting is off in the remote settings.
        val help = AppDriver.texts(activity)
        assertTrue(help.toString(), activity.getString(R.string.help_collection_already_collected) in help)
        assertFalse(help.toString(), activity.getString(R.string.help_collection_reject) in help)
        assertTrue(help.toString(), activity.getString(R.string.help_collection_transfer) in help)

        // Another date: back on the detail, with its date sheet open.
        AppDriver.tap(activity, activity.getString(R.string.help_collection_extend))
        AppDriver.idle(1500)
        val detail = AppDriver.texts(activity)
        assertTrue(detail.toString(), activity.getString(R.string.collection_detail_carrier, "Correos") in detail)
        assertTrue(detail.toString(), activity.getString(R.string.collection_change_date_title) in detail)
    }

    @Test
    fun aRatingNeedsAStarAndARefusedOneKeepsTheSheet() {
        val activity = AppDriver.logIn("600310001", "Secret131")
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(ActionToReview(false, 6302))
        AppDriver.idle(1000)

        // No star picked: the send button takes no tap.
        AppDriver.tap(activity, activity.getString(R.string.review_collection_send))
        AppDriver.idle(500)
        assertNull(BackendServer.collection(6302)!!["rating"])
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.review_collection_title) in AppDriver.texts(activity))

        // A collection still pending can't be rated: the server refuses, the sheet stays and says so.
        AppDriver.tap(activity, "3 stars")
        AppDriver.tap(activity, activity.getString(R.string.review_collection_send))
        AppDriver.idle(1500)
        val texts = AppDriver.texts(activity)
        assertNull(BackendServer.collection(6302)!!["rating"])
        assertTrue(texts.toString(), activity.getString(R.string.app_error_general) in texts)
        assertNotEquals(texts.toString(), -1, texts.indexOf(activity.getString(R.string.review_collection_send)))
    }

    @Test
    fun aBoxOpenedEmptyOpensAnIncidentThatTheParcelWasNotReceived() {
        val activity = AppDriver.logIn("600310001", "Secret131")
        AppDriver.tap(activity, "GLS")
        AppDriver.idle(1500)

        // The empty box's screen, as the opening's end shows it for the collection of the detail.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val collection = (host.childFragmentManager.primaryNavigationFragment as DetailCollectionFragment).viewModel.getCollection()
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.emptyBoxInfoFragment, bundleOf("collection" to collection))
        AppDriver.idle(1500)
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.collection_detail_carrier, "GLS") in texts)
        // The incident of the empty box is open as the screen shows.
        assertEquals("empty_retrieval", BackendServer.collection(6303)!!["status"])

        AppDriver.tap(activity, activity.getString(R.string.empty_box_not_received))
        AppDriver.idle(1500)
        assertEquals("error", BackendServer.collection(6303)!!["status"])
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.empty_box_no_parcel_title) in AppDriver.texts(activity))
    }
}
