package com.gardato.android

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

@RunWith(GardatoTestRunner::class)
class PasswordTest {

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Test
    fun aSignedInUserChangesThePasswordWithTheSmsCode() {
        val activity = AppDriver.logIn("600333444", "Parcel456")
        AppDriver.tap(activity, activity.getString(R.string.home_account))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.account_user_info))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.change_password))
        AppDriver.idle(1000)

        AppDriver.tap(activity, activity.getString(R.string.receive_code))
        AppDriver.idle(1500)
        AppDriver.type(activity, activity.getString(R.string.verification_code), "000000")
        AppDriver.tap(activity, activity.getString(R.string.continuee))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.code_doesnt_match)))

        AppDriver.type(activity, activity.getString(R.string.verification_code), BackendServer.lastCode("+34600333444")!!)
        AppDriver.tap(activity, activity.getString(R.string.continuee))
        AppDriver.idle(1500)
        AppDriver.type(activity, activity.getString(R.string.password), "NewParcel789")
        AppDriver.tap(activity, activity.getString(R.string.change_password))
        AppDriver.idle(2000)

        assertEquals(R.id.userInfoFragment, activity.navController().currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(500)
        // Logged out, the user logs in again with the new password.
        AppDriver.tap(activity, activity.getString(R.string.account_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle(1500)
        AppDriver.type(activity, activity.getString(R.string.phone), "+34600333444")
        AppDriver.type(activity, activity.getString(R.string.password), "NewParcel789")
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).contains(activity.getString(R.string.home_collections_title)))
    }

    @Test
    fun aForgottenPasswordIsSetAgainWithTheSmsCodeAndTheUserSignedIn() {
        val activity = AppDriver.openLogin("600333444")
        AppDriver.tap(activity, activity.getString(R.string.login_forgot_password))
        AppDriver.idle(1500)

        AppDriver.type(activity, activity.getString(R.string.sign_code), BackendServer.lastCode("+34600333444")!!)
        AppDriver.tap(activity, activity.getString(R.string.sign_next))
        AppDriver.idle(1500)
        // The original password again, so that the other tests find it whatever their order.
        AppDriver.type(activity, activity.getString(R.string.password), "Parcel456")
        AppDriver.tap(activity, activity.getString(R.string.sign_next))
        AppDriver.idle(2500)

        assertEquals(R.id.homeFragment, activity.navController().currentDestination?.id)
    }
}
