package com.gardato.android

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.feature.state.RequestSubscriptions
import com.gardato.android.presentation.MainActivity
import com.gardato.android.presentation.features.home.HomeFragment
import com.gardato.android.presentation.features.home.HomeViewModel
import homestate.ShowInvitation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class SubscriptionsTest {

    @Test
    fun aNewUserIsAskedAboutTheOffersOverHomeAndTheirChoiceIsSaved() {
        val activity = signUp("600111010", "Lia", "lia@example.net")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertNotNull(host.navController.getBackStackEntry(R.id.requestSubscriptionsDialogFragment))
        assertNotNull(host.navController.getBackStackEntry(R.id.homeFragment))

        AppDriver.tap(activity, activity.getString(R.string.subscriptions_request_gardato))
        AppDriver.tap(activity, activity.getString(R.string.subscriptions_request_save))
        AppDriver.idle(2000)
        val user = BackendServer.user("+34600111010")!!
        assertEquals(true, user["gardato_ads"])
        assertEquals(false, user["third_party_ads"])
        assertFalse(AppDriver.texts(activity).contains(activity.getString(R.string.subscriptions_request_title)))
    }

    @Test
    fun onlyANewUserIsAskedAndTurningTheOffersDownSavesNothing() {
        val activity = signUp("600111011", "Max", "max@example.net")
        AppDriver.tap(activity, activity.getString(R.string.subscriptions_request_third_party))
        AppDriver.tap(activity, activity.getString(R.string.subscriptions_request_reject))
        AppDriver.idle(1500)
        assertFalse(AppDriver.texts(activity).contains(activity.getString(R.string.subscriptions_request_title)))
        assertEquals(false, BackendServer.user("+34600111011")!!["third_party_ads"])

        // Signing in again, they are no longer a new user.
        val again = AppDriver.restart()
        AppDriver.idle(2500)
        val host = again.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        assertFalse(AppDriver.texts(again).contains(activity.getString(R.string.subscriptions_request_title)))
    }

    @Test
    fun aChoiceTheServerDidNotGetIsAskedAgainAndThenSaved() {
        val activity = signUp("600111012", "Ona", "ona@example.net")
        AppDriver.tap(activity, activity.getString(R.string.subscriptions_request_third_party))
        BackendServer.stop()
        try {
            AppDriver.tap(activity, activity.getString(R.string.subscriptions_request_save))
            AppDriver.idle(2500)
        } finally {
            BackendServer.start()
        }
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.error_generic)))
        assertEquals(false, BackendServer.user("+34600111012")!!["third_party_ads"])

        AppDriver.tap(activity, activity.getString(R.string.subscriptions_request_save))
        AppDriver.idle(2000)
        assertEquals(true, BackendServer.user("+34600111012")!!["third_party_ads"])
        assertFalse(AppDriver.texts(activity).contains(activity.getString(R.string.subscriptions_request_title)))
    }

    @Test
    fun theInvitationAndTheOffersShowInEitherOrderAndEachClosesToWhatIsUnderIt() {
        val activity = signUp("600111013", "Teo", "teo@example.net")
        val invitation = activity.getString(R.string.invite_title)
        val offers = activity.getString(R.string.subscriptions_request_title)
        assertTrue(AppDriver.texts(activity).containsAll(listOf(invitation, offers)))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        val closeTop = {
            val top = navController.currentDestination?.id
            AppDriver.tap(activity, activity.getString(if (top == R.id.inviteDialogFragment) R.string.invite_close else R.string.subscriptions_request_reject))
            AppDriver.idle(1000)
        }
        closeTop()
        closeTop()
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)

        // The offers sheet first, then the invitation over it.
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val viewModel = ViewModelProvider(home)[HomeViewModel::class.java]
        runBlocking {
            viewModel.dispatch(RequestSubscriptions.INSTANCE)
            viewModel.dispatch(ShowInvitation)
        }
        AppDriver.idle(1000)
        assertEquals(R.id.inviteDialogFragment, navController.currentDestination?.id)
        closeTop()
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), texts.contains(offers) && !texts.contains(invitation))
        closeTop()
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
        assertFalse(AppDriver.texts(activity).contains(offers))
    }

    /** Signs a new phone up from the start, through its SMS code, its details and password, to home. */
    private fun signUp(phone: String, name: String, email: String): MainActivity {
        val activity = AppDriver.openLogin(phone)
        val next = activity.getString(R.string.sign_next)
        AppDriver.type(activity, activity.getString(R.string.sign_code), BackendServer.lastCode("+34$phone")!!)
        AppDriver.tap(activity, next)
        AppDriver.idle(1500)
        AppDriver.type(activity, activity.getString(R.string.sign_name), name)
        AppDriver.type(activity, activity.getString(R.string.sign_surname), "Soler")
        AppDriver.type(activity, activity.getString(R.string.sign_email), email)
        AppDriver.tap(activity, activity.getString(R.string.sign_accept_terms))
        AppDriver.tap(activity, activity.getString(R.string.location_selection_title))
        AppDriver.idle(1500)
        AppDriver.tap(activity, "MAD01")
        AppDriver.idle(1000)
        AppDriver.tap(activity, next)
        AppDriver.idle(1500)
        AppDriver.type(activity, activity.getString(R.string.password), "Offers$phone")
        AppDriver.tap(activity, next)
        AppDriver.idle(2500)
        return activity
    }
}
