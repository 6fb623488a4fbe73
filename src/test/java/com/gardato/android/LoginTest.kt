package com.gardato.android

import app.di.AppComponent2
import auth.TokenStore
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class LoginTest {

    private fun session(activity: MainActivity) =
        ((activity.application as GardatoApp).generatedComponent() as AppComponent2).retryPolicyProvider.get() as TokenStore

    @Test
    fun aRegisteredUserLogsInWithPhoneAndPassword() {
        val activity = AppDriver.openLogin("600111222")
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("+34600111222"))

        AppDriver.type(activity, activity.getString(R.string.password), "Secret123")
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(1500)

        assertNotNull(session(activity).getAccessToken())
        assertTrue(AppDriver.texts(activity).contains(activity.getString(R.string.home_collections_title)))
        // Home tells the server the phone's language.
        assertEquals("ES", BackendServer.user("+34600111222")!!["language"])
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallGoesOn() {
        val expired = session(AppDriver.logIn("600111222", "Secret123")).getAccessToken()
        BackendServer.expireAccessTokens()

        val activity = AppDriver.restart()
        AppDriver.idle(2500)

        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("Correos"))
        assertNotEquals(expired, session(activity).getAccessToken())
    }

    @Test
    fun aWrongPasswordIsRefusedAndNoSessionIsKept() {
        val activity = AppDriver.openLogin("600111222")

        AppDriver.type(activity, activity.getString(R.string.password), "NotThePassword")
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(1500)

        assertNull(session(activity).getAccessToken())
        assertEquals(1, AppDriver.texts(activity).count { it == "+34600111222" })
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("Wrong password"))
    }
}
