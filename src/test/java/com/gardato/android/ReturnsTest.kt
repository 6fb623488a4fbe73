package com.gardato.android

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer

/**
 * A user's returns (the stand-in's user 71, whose returns each wait at their own locker): one
 * dropped off in a box of its locker, one whose drop-off is cancelled, one whose box is given back
 * before opening it, and an expired one.
 */
@RunWith(GardatoTestRunner::class)
class ReturnsTest {

    @Test
    fun aReturnIsDroppedOffInTheBoxAssignedAtItsLockerAndOpenedByItsKeypad() {
        val activity = openBox("Casa Verde", "V")

        // The keypad's code was given for the box; once closed, the drop-off is confirmed.
        AppDriver.tap(activity, activity.getString(R.string.return_lock_closed))
        val asked = AppDriver.texts(activity)
        assertTrue(asked.toString(), activity.getString(R.string.return_lock_confirm_question, "1") in asked)
        AppDriver.tap(activity, activity.getString(R.string.return_lock_confirm_yes))
        AppDriver.idle(2000)

        val dropped = BackendServer.returnOf("RET-7001")!!
        assertEquals("delivered", dropped["state"])
        assertEquals("R1", (dropped["box"] as Map<*, *>)["code"])
        // Back on home.
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.home_returns_title) in AppDriver.texts(activity))
    }

    @Test
    fun aWrongLetterIsToldAndCancellingTheDropOffFreesTheBox() {
        val activity = openLockers("Bici Norte")
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_next))
        AppDriver.type(activity, activity.getString(R.string.return_lockers_letter), "Q")
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_confirm))
        AppDriver.idle(1500)
        val wrong = AppDriver.texts(activity)
        assertTrue(wrong.toString(), activity.getString(R.string.return_lockers_letter_wrong) in wrong)
        assertEquals("pending", BackendServer.returnOf("RET-7003")!!["state"])

        AppDriver.type(activity, activity.getString(R.string.return_lockers_letter), "X")
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_confirm))
        AppDriver.idle(2500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.return_lock_closed) in AppDriver.texts(activity))

        AppDriver.tap(activity, activity.getString(R.string.return_lock_cancel))
        AppDriver.idle(500)
        AppDriver.tap(activity, activity.getString(R.string.return_cancel_confirm))
        AppDriver.idle(2000)

        val cancelled = BackendServer.returnOf("RET-7003")!!
        assertEquals("claimed", cancelled["state"])
        assertNull(cancelled["box"])
    }

    @Test
    fun closingTheLockersGivesTheAssignedBoxBack() {
        val activity = openLockers("Luz Azul")
        assertEquals("T1", (BackendServer.returnOf("RET-7004")!!["box"] as Map<*, *>)["code"])

        AppDriver.tap(activity, activity.getString(R.string.return_lockers_close))
        AppDriver.idle(1500)

        val released = BackendServer.returnOf("RET-7004")!!
        assertEquals("claimed", released["state"])
        assertNull(released["box"])
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.return_detail_drop_off) in AppDriver.texts(activity))
    }

    @Test
    fun anExpiredReturnTellsWhenItExpiredAndCantBeDroppedOff() {
        val activity = AppDriver.logIn(PHONE, PASSWORD)
        AppDriver.tap(activity, "Libros Sur")
        AppDriver.idle(1500)

        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.return_detail_claim_expired, "05/01/2026 12:00") in texts)
        assertFalse(texts.toString(), activity.getString(R.string.return_detail_drop_off) in texts)
        assertEquals("expired", BackendServer.returnOf("RET-7002")!!["state"])
    }

    /** Logs in, opens the return of [shop] from home's returns to drop off and asks for a box. */
    private fun openLockers(shop: String): Activity = AppDriver.openReturnLockers(PHONE, PASSWORD, shop)

    /** Through the box assigned and the check of its [letter] to the keypad's code. */
    private fun openBox(shop: String, letter: String): Activity {
        val activity = openLockers(shop)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.return_lockers_box_assigned, "1") in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_next))
        AppDriver.type(activity, activity.getString(R.string.return_lockers_letter), letter)
        AppDriver.tap(activity, activity.getString(R.string.return_lockers_confirm))
        AppDriver.idle(2500)
        return activity
    }

    private companion object {
        const val PHONE = "600710001"
        const val PASSWORD = "Return771"
    }
}
