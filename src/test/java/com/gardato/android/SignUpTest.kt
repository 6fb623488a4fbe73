package com.gardato.android

import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent2
import auth.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class SignUpTest {

    @Test
    fun aNewPhoneSignsUpWithTheSmsCodeAndReachesHome() {
        val activity = AppDriver.openLogin("600999888")
        val next = activity.getString(R.string.sign_next)

        AppDriver.type(activity, activity.getString(R.string.sign_code), "000000")
        AppDriver.tap(activity, next)
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.code_doesnt_match)))
        AppDriver.type(activity, activity.getString(R.string.sign_code), BackendServer.lastCode("+34600999888")!!)
        AppDriver.tap(activity, next)
        AppDriver.idle(1500)

        AppDriver.type(activity, activity.getString(R.string.sign_name), "Eva")
        AppDriver.type(activity, activity.getString(R.string.sign_surname), "Sanz")
        AppDriver.type(activity, activity.getString(R.string.sign_email), "eva@bad")
        AppDriver.tap(activity, activity.getString(R.string.sign_accept_terms))
        AppDriver.tap(activity, next)
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.sign_error_invalid_email)))
        AppDriver.type(activity, activity.getString(R.string.sign_email), "eva.sanz@example.com")
        AppDriver.tap(activity, activity.getString(R.string.location_selection_title))
        AppDriver.idle(1500)
        AppDriver.tap(activity, "MAD01")
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("Calle Mayor 1, Madrid"))
        AppDriver.tap(activity, next)
        AppDriver.idle(1500)

        AppDriver.type(activity, activity.getString(R.string.password), "Secret789")
        AppDriver.tap(activity, next)
        AppDriver.idle(2500)

        val session = ((activity.application as GardatoApp).generatedComponent() as AppComponent2).retryPolicyProvider.get() as TokenStore
        assertNotNull(session.getAccessToken())
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A new user reaches home, over which they are asked about the offers.
        assertNotNull(host.navController.getBackStackEntry(R.id.requestSubscriptionsDialogFragment))
        assertNotNull(host.navController.getBackStackEntry(R.id.homeFragment))
        val user = BackendServer.user("+34600999888")!!
        assertEquals("eva.sanz@example.com", user["email"])
        assertEquals("MAD01", (user["location"] as Map<*, *>)["code"])
    }
}
