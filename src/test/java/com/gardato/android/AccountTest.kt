package com.gardato.android

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import auth.TokenStore
import com.gardato.auth.data.login.workers.LogOutWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class AccountTest {

    @Test
    fun theAccountShowsTheUserAndLoggingOutEndsTheSessionAndShowsTheLogin() {
        val activity = AppDriver.logIn("600111222", "Secret123")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppDriver.tap(activity, activity.getString(R.string.home_account))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("Ana Ruiz"))

        AppDriver.tap(activity, activity.getString(R.string.account_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle(3000)

        val session = ((activity.application as GardatoApp).generatedComponent() as AppComponent2).retryPolicyProvider.get() as TokenStore
        assertNull(session.getAccessToken())
        // The server's session is ended by the logout's work, and the login shows.
        val work = WorkManager.getInstance(activity).getWorkInfosByTag(LogOutWorker::class.java.name).get()
        assertTrue(work.toString(), work.isNotEmpty() && work.all { it.state == WorkInfo.State.SUCCEEDED })
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.phone)))
    }

    @Test
    fun theUserChangesTheEmailAndDeletesTheAccountWithAReason() {
        val activity = AppDriver.logIn("600777888", "Delete123")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppDriver.tap(activity, activity.getString(R.string.home_account))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.account_user_info))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("pablo@example.com"))

        AppDriver.tap(activity, "pablo@example.com")
        AppDriver.idle(1000)
        AppDriver.type(activity, activity.getString(R.string.sign_email), "pablo@bad")
        AppDriver.tap(activity, activity.getString(R.string.update_user_info_save))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("pablo@bad is not an email address"))
        AppDriver.type(activity, activity.getString(R.string.sign_email), "pablo.sanz@example.com")
        AppDriver.tap(activity, activity.getString(R.string.update_user_info_save))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("pablo.sanz@example.com"))
        assertEquals("pablo.sanz@example.com", BackendServer.user("+34600777888")!!["email"])

        AppDriver.tap(activity, activity.getString(R.string.user_info_delete_account))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.delete_account_reason_mistake))
        AppDriver.tap(activity, activity.getString(R.string.delete_account))
        AppDriver.tap(activity, activity.getString(R.string.delete_account))
        AppDriver.idle(3000)
        assertNull(BackendServer.user("+34600777888"))
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)
    }
}
