package com.gardato.android

import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class NpsTest {

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun aUserWithAReviewDueScoresAndCommentsAndTheReviewIsNoLongerOffered() {
        AppDriver.logIn("600555666", "Review789")
        val activity = AppDriver.restart()
        AppDriver.idle(3000)
        assertEquals(R.id.npsFragment, activity.destination())

        // No score chosen: the send button does nothing.
        AppDriver.tap(activity, activity.getString(R.string.nps_send))
        AppDriver.idle(500)
        assertEquals(R.id.npsFragment, activity.destination())

        AppDriver.tap(activity, "9")
        AppDriver.type(activity, activity.getString(R.string.nps_comment_hint), "Quick and easy")
        AppDriver.tap(activity, activity.getString(R.string.nps_send))
        // The response is sent in the background, once the review's showing is confirmed.
        var waited = 0
        while (BackendServer.user("+34600555666")!!["nps_pending"] == true && waited < 10_000) {
            AppDriver.idle(500)
            waited += 500
        }

        val user = BackendServer.user("+34600555666")!!
        assertEquals(listOf(mapOf("score" to 9, "option" to null, "message" to "Quick and easy")), user["nps_responses"])
        assertEquals(false, user["nps_pending"])
        assertEquals(R.id.homeFragment, activity.destination())
    }
}
