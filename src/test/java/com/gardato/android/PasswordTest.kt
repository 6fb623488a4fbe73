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

    /** From the account, logs out (confirmed in its dialog) and logs in as [phone] with [password]. */
    private fun logOutThenLogIn(activity: MainActivity, phone: String, password: String) {
        AppDriver.tap(activity, activity.getString(R.string.account_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle(1500)
        AppDriver.type(activity, activity.getString(R.string.phone), phone)
        AppDriver.type(activity, activity.getString(R.string.password), password)
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(1500)
    }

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
        logOutThenLogIn(activity, "+34600333444", "NewParcel789")
        assertTrue(AppDriver.texts(activity).contains(activity.getString(R.string.home_collections_title)))
    }

    /** Types [value] into the field [field] names, taps [button] and waits [millis]. */
    private fun typeAndTap(activity: MainActivity, field: Int, value: String, button: Int, millis: Long = 1500) {
        AppDriver.type(activity, activity.getString(field), value)
        AppDriver.tap(activity, activity.getString(button))
        AppDriver.idle(millis)
    }

    /** Opens the recovery of the forgotten password of [phone] from the app's start. */
    private fun openRecovery(phone: String): MainActivity =
        AppDriver.openLogin(phone).also {
            AppDriver.tap(it, it.getString(R.string.login_forgot_password))
            AppDriver.idle(1500)
        }

    @Test
    fun aForgottenPasswordIsSetAgainWithTheSmsCodeAndOnlyTheNewOneLogsIn() {
        val activity = openRecovery("600210001")
        typeAndTap(activity, R.string.sign_code, BackendServer.lastCode("+34600210001")!!, R.string.sign_next)
        typeAndTap(activity, R.string.password, "Bloom7788", R.string.sign_next, 2500)
        assertEquals(R.id.homeFragment, activity.navController().currentDestination?.id)

        // Logged out, the old password is refused and the new one logs in.
        AppDriver.tap(activity, activity.getString(R.string.home_account))
        AppDriver.idle(1000)
        logOutThenLogIn(activity, "+34600210001", "Garden321")
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("Wrong password"))
        assertEquals(R.id.loginFragment, activity.navController().currentDestination?.id)
        typeAndTap(activity, R.string.password, "Bloom7788", R.string.login)
        assertEquals(R.id.homeFragment, activity.navController().currentDestination?.id)
    }

    @Test
    fun aWrongCodeAndARefusedNewPasswordGetTheirMessages() {
        val activity = openRecovery("600210001")
        val code = BackendServer.lastCode("+34600210001")!!
        typeAndTap(activity, R.string.sign_code, if (code == "000000") "111111" else "000000", R.string.sign_next)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.code_doesnt_match)))

        typeAndTap(activity, R.string.sign_code, code, R.string.sign_next)
        // The server refuses a password without digits; the step stays, with the code's message.
        typeAndTap(activity, R.string.password, "onlyletters", R.string.sign_next)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.invalid_password)))
        assertEquals(R.id.signFragment, activity.navController().currentDestination?.id)
    }
}
