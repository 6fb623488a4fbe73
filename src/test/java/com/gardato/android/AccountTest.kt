package com.gardato.android

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent2
import auth.TokenStore
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(GardatoTestRunner::class)
class AccountTest {

    @Test
    fun theAccountShowsTheUserAndLoggingOutClearsTheSession() {
        val activity = AppDriver.logIn("600111222", "Secret123")
        // Home has no way to the account in the build yet: the account is opened as its entry would.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.accountFragment)
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("Ana Ruiz"))

        AppDriver.tap(activity, activity.getString(R.string.account_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle(3000)

        val session = ((activity.application as GardatoApp).generatedComponent() as AppComponent2).retryPolicyProvider.get() as TokenStore
        assertNull(session.getAccessToken())
        // Signed out, the splash routes to the onboarding, which leads to the phone check.
        AppDriver.swipe(activity)
        AppDriver.swipe(activity)
        AppDriver.tap(activity, activity.getString(R.string.onboarding_start))
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.phone)))
    }
}
