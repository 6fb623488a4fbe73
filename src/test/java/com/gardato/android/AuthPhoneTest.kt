package com.gardato.android

import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(GardatoTestRunner::class)
class AuthPhoneTest {

    /** From the start to the phone check, whose country button opens the country selection. */
    private fun openCountrySelection(): MainActivity {
        val activity = AppDriver.launch().get()
        AppDriver.idle(2500)
        AppDriver.swipe(activity)
        AppDriver.swipe(activity)
        AppDriver.tap(activity, activity.getString(R.string.onboarding_start))
        AppDriver.idle(1000)
        AppDriver.tap(activity, "+34")
        AppDriver.idle(1000)
        return activity
    }

    private fun search(activity: MainActivity, query: String) =
        AppDriver.type(activity, activity.getString(R.string.auth_country_selection_search), query)

    @Test
    fun thePhoneIsCheckedInTheCountryPickedFromTheSheet() {
        val activity = openCountrySelection()
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("España (+34)"))

        // A Spanish phone is no phone of Andorra: the check refuses it without asking the server.
        search(activity, "andorra")
        AppDriver.tap(activity, "Andorra (+376)")
        AppDriver.idle(1000)
        assertFalse(AppDriver.texts(activity).contains(activity.getString(R.string.auth_country_selection_title)))
        AppDriver.type(activity, activity.getString(R.string.phone), "600151001")
        AppDriver.tap(activity, activity.getString(R.string.sign_next))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).contains(activity.getString(R.string.sign_error_invalid_phone)))

        // Spain again, found by its prefix: the registered phone goes on to its login and home.
        AppDriver.tap(activity, "+376")
        AppDriver.idle(1000)
        search(activity, "+34")
        AppDriver.tap(activity, "España (+34)")
        AppDriver.idle(1000)
        assertFalse(AppDriver.texts(activity).contains(activity.getString(R.string.sign_error_invalid_phone)))
        AppDriver.tap(activity, activity.getString(R.string.sign_next))
        AppDriver.idle(1500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("+34600151001"))
        AppDriver.type(activity, activity.getString(R.string.password), "Country151")
        AppDriver.tap(activity, activity.getString(R.string.login))
        AppDriver.idle(2500)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains(activity.getString(R.string.home_empty_title)))
    }

    @Test
    fun theSearchMatchesCodesAndLeavesNothingWhenNoneMatches() {
        val activity = openCountrySelection()

        search(activity, "PT")
        val byCode = AppDriver.texts(activity)
        assertTrue(byCode.toString(), byCode.contains("Portugal (+351)"))
        assertFalse(byCode.toString(), byCode.contains("España (+34)"))

        search(activity, "zzz")
        val none = AppDriver.texts(activity)
        assertFalse(none.toString(), none.contains(activity.getString(R.string.auth_country_selection_gardato)))
        assertFalse(none.toString(), none.contains(activity.getString(R.string.auth_country_selection_others)))
        assertTrue(none.toString(), none.contains(activity.getString(R.string.auth_country_selection_title)))
    }
}
