package com.gardato.android

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

/**
 * A keypad locker's opening from a collection's detail: the lock identified by its control letter,
 * the code that the server gives to type on the keypad, new codes when the door did not open or
 * the package is stuck. Each test has its own user and collection of the stand-in's keypad lockers.
 */
@RunWith(GardatoTestRunner::class)
class KeypadOpeningTest {

    private fun openIdentification(phone: String, password: String): Activity {
        val activity = AppDriver.logIn(phone, password)
        AppDriver.tap(activity, "SEUR")
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_collect))
        AppDriver.idle(2000)
        return activity
    }

    private fun identify(activity: Activity, letter: String) {
        AppDriver.type(activity, activity.getString(R.string.keypad_identification_letter), letter)
        AppDriver.tap(activity, activity.getString(R.string.keypad_identification_identify))
        AppDriver.idle(2000)
    }

    /** The keypad's onboarding sheet, shown over the user's first code, gone through. */
    private fun goThroughOnboarding(activity: Activity) {
        AppDriver.tap(activity, activity.getString(R.string.keypad_onboarding_open))
        AppDriver.idle(1500)
    }

    private fun code(activity: Activity): String = AppDriver.texts(activity).single { it.matches(Regex("\\d{6}")) }

    @Test
    fun theControlLetterOfTheLockGetsTheCodeToTypeOnTheKeypad() {
        val activity = openIdentification("600610001", "Keypad61x")
        identify(activity, "x61")

        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.keypad_open_type_code) in texts)
        code(activity)
        // The server gave the code for the collection's first opening.
        assertEquals(listOf("open"), BackendServer.collectionActions(6601))
    }

    @Test
    fun aStuckPackageShowsItsDialogWhoseEndOpensTheDoorAgainWithANewCode() {
        val activity = openIdentification("600610002", "Keypad62x")
        identify(activity, "X62")
        goThroughOnboarding(activity)
        val first = code(activity)

        AppDriver.tap(activity, activity.getString(R.string.keypad_open_package_stuck))
        AppDriver.idle(1500)
        // The user's first stuck package: the dialog starts from its beginning.
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.stuck_package_start) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.stuck_package_open_again))
        AppDriver.tap(activity, activity.getString(R.string.stuck_package_confirm_button))
        // Nothing is asked of the server before the dialog's end.
        assertEquals("open", BackendServer.collectionActions(6602).last())
        AppDriver.tap(activity, activity.getString(R.string.stuck_package_done_button))
        AppDriver.idle(2000)

        assertEquals("reopen", BackendServer.collectionActions(6602).last())
        assertFalse(AppDriver.texts(activity).toString(), activity.getString(R.string.stuck_package_title) in AppDriver.texts(activity))
        assertNotEquals(first, code(activity))
    }

    @Test
    fun aWrongLetterIsRefusedAndTheDoorThatDidNotOpenGetsNewCodesUntilTheServersLimit() {
        val activity = openIdentification("600610003", "Keypad63x")
        identify(activity, "X61")
        // Another lock's letter: the message, and nothing is opened.
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.not_correct_intro_first_number_letter) in AppDriver.texts(activity))
        assertFalse(BackendServer.collectionActions(6603).contains("open"))

        identify(activity, "X63")
        goThroughOnboarding(activity)
        // The door did not open: the first time, the auto fix asks what happened, then a new code.
        val first = code(activity)
        AppDriver.tap(activity, activity.getString(R.string.keypad_open_door_not_open))
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.autofix_code_failed))
        AppDriver.idle(1500)
        assertFalse(AppDriver.texts(activity).toString(), activity.getString(R.string.autofix_title) in AppDriver.texts(activity))
        assertNotEquals(first, code(activity))
        // Later times a new code straight away, until the server has none left.
        repeat(2) {
            val before = code(activity)
            AppDriver.tap(activity, activity.getString(R.string.keypad_open_door_not_open))
            AppDriver.idle(1500)
            assertNotEquals(before, code(activity))
        }
        AppDriver.tap(activity, activity.getString(R.string.keypad_open_door_not_open))
        AppDriver.idle(1500)
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.openlock_maxcodes_description) in texts)
        assertEquals(listOf("open", "retry", "retry", "retry"), BackendServer.collectionActions(6603))
    }

    @Test
    fun theQrCodeIsScannedWithTheCameraOrItsCodeTypedExactly() {
        val activity = openIdentification("600610004", "Keypad64x")
        AppDriver.tap(activity, activity.getString(R.string.keypad_identification_use_qr))
        // Without the camera's permission, the scanner asks for it; a QR that can't be scanned goes
        // back to the letter.
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.keypad_identification_camera_allow) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.keypad_identification_use_letter))
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.keypad_identification_letter) in AppDriver.texts(activity))

        AppDriver.tap(activity, activity.getString(R.string.keypad_identification_use_qr))
        // The QR's code must match exactly, unlike the letter.
        AppDriver.type(activity, activity.getString(R.string.keypad_identification_qr), "x64")
        AppDriver.tap(activity, activity.getString(R.string.keypad_identification_identify))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.keypad_identification_qr_wrong) in AppDriver.texts(activity))
        AppDriver.type(activity, activity.getString(R.string.keypad_identification_qr), "X64")
        AppDriver.tap(activity, activity.getString(R.string.keypad_identification_identify))
        AppDriver.idle(2000)

        code(activity)
        assertEquals("open", BackendServer.collectionActions(6604).last())
    }
}
