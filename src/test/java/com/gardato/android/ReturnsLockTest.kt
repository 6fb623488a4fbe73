package com.gardato.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * What goes wrong at a return's box (the stand-in's user 141, whose two returns each wait at their
 * own locker): its auto fix, from the keypad's code or from the confirmation's "no", and the
 * question whether the box opened before the drop-off is cancelled.
 */
@RunWith(GardatoTestRunner::class)
class ReturnsLockTest {

    @Test
    fun somethingHappenedAtTheBoxCancelsTheDropOffOnceTheBoxIsSaidToHaveOpened() {
        val activity = openBox("Pino Alto", "M")
        assertEquals("F1", (BackendServer.returnOf("RET-14101")!!["box"] as Map<*, *>)["code"])

        AppDriver.tap(activity, activity.getString(R.string.return_lock_something_happened))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.autofix_title) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.return_autofix_cancel))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.return_confirm_open_question) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.return_confirm_open_yes))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.return_cancel_confirm))
        AppDriver.idle(2500)

        val cancelled = BackendServer.returnOf("RET-14101")!!
        assertEquals("claimed", cancelled["state"])
        assertNull(cancelled["box"])
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.home_returns_title) in AppDriver.texts(activity))
    }

    @Test
    fun theParcelNotInsideLeadsToTheAutoFixWhoseAnswersOpenTheSurveyAndCustomerCareAndWhoseClosingsGoBack() {
        val activity = openBox("Mar Azul", "N")
        AppDriver.tap(activity, activity.getString(R.string.return_lock_closed))
        AppDriver.tap(activity, activity.getString(R.string.return_lock_confirm_no))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.autofix_title) in AppDriver.texts(activity))

        // Another incident: its survey, for this return and its user.
        AppDriver.tap(activity, activity.getString(R.string.return_autofix_other))
        AppDriver.idle(1500)
        val survey = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, survey.action)
        val url = Uri.parse(survey.dataString)
        assertEquals("RET-14102", url.getQueryParameter("return_id"))
        assertEquals("141", url.getQueryParameter("user_id"))

        // The keypad didn't take the code: customer care, whose phone is dialled.
        AppDriver.tap(activity, activity.getString(R.string.autofix_code_failed))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.return_customer_care_call))
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:" + activity.getString(R.string.return_customer_care_phone), call.dataString)
        AppDriver.tap(activity, activity.getString(R.string.keypad_back))
        AppDriver.idle(1000)

        // Whether the box opened, closed without an answer, goes back to the auto fix, and the
        // auto fix closed goes back to the code: the drop-off goes on in its box.
        AppDriver.tap(activity, activity.getString(R.string.return_autofix_cancel))
        AppDriver.idle(1000)
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_close))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.autofix_title) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_close))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.return_lock_closed) in AppDriver.texts(activity))
        val pending = BackendServer.returnOf("RET-14102")!!
        assertEquals("pending", pending["state"])
        assertEquals("G1", (pending["box"] as Map<*, *>)["code"])
    }

    /** Logs in, opens the return of [shop], has a box of its locker assigned and checks its [letter]. */
    private fun openBox(shop: String, letter: String): Activity {
        val activity = AppDriver.openReturnLockers(PHONE, PASSWORD, shop)
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_next))
        AppDriver.type(activity, activity.getString(R.string.return_lockers_letter), letter)
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_confirm))
        AppDriver.idle(2500)
        return activity
    }

    private companion object {
        const val PHONE = "600141001"
        const val PASSWORD = "Autofix141"
    }
}
