package com.gardato.android

import app.di.AppComponent2
import auth.TokenStore
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(GardatoTestRunner::class)
class LoginTest {

    /** From the start through the onboarding to the password of a registered phone. */
    private fun openLogin(phone: String): MainActivity {
        val activity = AppDriver.launch().get()
        AppDriver.idle(2500)
        AppDriver.swipe(activity)
        AppDriver.swipe(activity)
        AppDriver.tap(activity, activity.getString(R.string.onboarding_start))
        AppDriver.type(activity, activity.getString(R.string.phone), phone)
        AppDriver.tap(activity, activity.getString(R.string.sign_next))
        AppDriver.idle(1500)
        return activity
    }

    private fun session(activity: MainActivity) =
        ((activity.application as GardatoApp).generatedComponent() as AppComponent2).retryPolicyProvider.get() as TokenStore

    @Test
    fun aRegisteredUserLogsInWithPhoneAndPassword() {
        val activity = openLogin("600111222")
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("+34600111222"))

        AppDriver.type(activity, activity.getString(R.string.password), "Secret123")
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(1500)

        assertNotNull(session(activity).getAccessToken())
    }

    @Test
    fun aWrongPasswordIsRefusedAndNoSessionIsKept() {
        val activity = openLogin("600111222")

        AppDriver.type(activity, activity.getString(R.string.password), "NotThePassword")
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(1500)

        assertNull(session(activity).getAccessToken())
        assertEquals(1, AppDriver.texts(activity).count { it == "+34600111222" })
    }
}
