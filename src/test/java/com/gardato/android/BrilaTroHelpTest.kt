package com.gardato.android

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent2
import auth.TokenStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(GardatoTestRunner::class)
class BrilaTroHelpTest {

    @Test
    fun aUserWithNoParcelsGetsTheHelpWithTheirPhoneAndItsRefreshGoesBackHome() {
        val activity = AppDriver.logIn("600111001", "Helpme111")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppDriver.tap(activity, activity.getString(R.string.home_know_more))
        AppDriver.idle(1500)
        assertEquals(R.id.brilaTroHelpFragment, host.navController.currentDestination?.id)
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.no_parcels_help_phone_title, "+34600111001")))

        AppDriver.tap(activity, activity.getString(R.string.no_parcels_help_refresh).uppercase())
        AppDriver.idle(1500)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.home_empty_title)))
    }

    @Test
    fun theHelpsSupportWritesToTheHelpMailAndItsStoreOpensTheAppsPage() {
        val activity = AppDriver.logIn("600111001", "Helpme111")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppDriver.tap(activity, activity.getString(R.string.home_know_more))
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.no_parcels_help_support).uppercase())
        AppDriver.idle(500)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(activity.getString(R.string.help_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The help closes once the mail app is opened.
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)

        AppDriver.tap(activity, activity.getString(R.string.home_know_more))
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.no_parcels_help_store).uppercase())
        AppDriver.idle(500)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.gardato.android", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theHelpsSupportOnAPhoneWithNoMailAppSaysSoAndTheHelpStays() {
        val activity = AppDriver.logIn("600111001", "Helpme111")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // No app on this phone sends mail.
        shadowOf(activity.application).checkActivities(true)
        AppDriver.tap(activity, activity.getString(R.string.home_know_more))
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.no_parcels_help_support).uppercase())
        AppDriver.idle(500)
        assertEquals(activity.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.brilaTroHelpFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theHelpsLogoutEndsTheSessionAndStartsAnew() {
        val activity = AppDriver.logIn("600111001", "Helpme111")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppDriver.tap(activity, activity.getString(R.string.home_know_more))
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.no_parcels_help_logout).uppercase())
        AppDriver.idle(3000)

        val session = ((activity.application as GardatoApp).generatedComponent() as AppComponent2).retryPolicyProvider.get() as TokenStore
        assertNull(session.getAccessToken())
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)
    }
}
