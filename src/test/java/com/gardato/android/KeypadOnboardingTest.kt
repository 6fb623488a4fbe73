package com.gardato.android

import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The keypad's onboarding sheet over a keypad opening's code: shown until the user goes through
 * it, with its skip offered the first time only. Each test has its own user with two collections
 * in keypad lockers of the stand-in.
 */
@RunWith(GardatoTestRunner::class)
class KeypadOnboardingTest {

    /** From home, the collection of [carrier] opened by keypad with its lock's [letter]. */
    private fun openByKeypad(activity: MainActivity, carrier: String, letter: String) {
        AppDriver.tap(activity, carrier)
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_collect))
        AppDriver.idle(2000)
        AppDriver.type(activity, activity.getString(R.string.keypad_identification_letter), letter)
        AppDriver.tap(activity, activity.getString(R.string.keypad_identification_identify))
        AppDriver.idle(2500)
    }

    /** Back from the code to home. */
    private fun backHome(activity: MainActivity) {
        repeat(3) { AppDriver.back(activity) }
        AppDriver.idle(1500)
    }

    private fun codeShown(activity: MainActivity) = AppDriver.texts(activity).any { it.matches(Regex("\\d{6}")) }

    @Test
    fun theSheetShowsOverTheFirstKeypadCodeAndNotAgainOnceGoneThrough() {
        val activity = AppDriver.logIn("600121001", "Onboard121")
        openByKeypad(activity, "SEUR", "K121")
        val title = activity.getString(R.string.keypad_onboarding_title)
        assertTrue(AppDriver.texts(activity).toString(), title in AppDriver.texts(activity))
        assertTrue(codeShown(activity))

        AppDriver.tap(activity, activity.getString(R.string.keypad_onboarding_open))
        AppDriver.idle(1500)
        assertFalse(AppDriver.texts(activity).toString(), title in AppDriver.texts(activity))
        assertTrue(codeShown(activity))

        backHome(activity)
        openByKeypad(activity, "Correos", "K122")
        assertTrue(codeShown(activity))
        assertFalse(AppDriver.texts(activity).toString(), title in AppDriver.texts(activity))
    }

    @Test
    fun aSkippedSheetShowsAgainAtTheNextOpeningWithoutItsSkip() {
        val activity = AppDriver.logIn("600121002", "Onboard122")
        openByKeypad(activity, "SEUR", "K123")
        val title = activity.getString(R.string.keypad_onboarding_title)
        val skip = activity.getString(R.string.keypad_onboarding_skip)
        AppDriver.tap(activity, skip)
        AppDriver.idle(1500)
        assertFalse(AppDriver.texts(activity).toString(), title in AppDriver.texts(activity))

        backHome(activity)
        openByKeypad(activity, "Correos", "K124")
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), title in texts)
        assertFalse(texts.toString(), skip in texts)
    }
}
