package com.gardato.android

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import com.gardato.android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.BackendServer
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(GardatoTestRunner::class)
class BleOpeningTest {

    // The stand-in's user 51 has three pending collections: 6500 (SEUR) in box E1 and 6502 (GLS)
    // in box E3, whose locks open, and 6501 (Correos) in box E2, whose lock's latch is jammed.
    private val openingLock = "C0:FF:EE:00:05:00"
    private val secondLock = "C0:FF:EE:00:05:02"
    private val jammedLock = "C0:FF:EE:00:05:01"

    private fun collect(carrier: String): MainActivity {
        Locks.install()
        val activity = AppDriver.logIn("600510001", "Secret551")
        AppDriver.tap(activity, carrier)
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_collect))
        AppDriver.idle(3000)
        return activity
    }

    @Test
    fun thePendingCollectionsBoxOpensByBluetoothWithTheServersToken() {
        val activity = collect("SEUR")

        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.ble_status_open) in texts)
        assertTrue("the lock reports its box open", Locks.lock(openingLock).isOpen)

        // Done goes back to the collections, with the collection's rating over them.
        AppDriver.tap(activity, activity.getString(R.string.ble_done))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.review_collection_title) in AppDriver.texts(activity))
        AppDriver.tap(activity, "5 stars")
        AppDriver.tap(activity, activity.getString(R.string.review_collection_send))
        AppDriver.idle(1500)
        // The lock told the server: the collection is collected and rated; home, opened again,
        // no longer waits for it.
        assertEquals("finished", BackendServer.collection(6500)!!["status"])
        assertEquals(5, BackendServer.collection(6500)!!["rating"])
        val home = AppDriver.restart()
        AppDriver.idle(2500)
        assertFalse(AppDriver.texts(home).toString(), "SEUR" in AppDriver.texts(home))
    }

    @Test
    fun aRefusingLockLeadsToTheRetryTutorialThenToTheAutofixDialog() {
        val activity = collect("Correos")

        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.ble_tutorial_title) in AppDriver.texts(activity))
        AppDriver.tap(activity, activity.getString(R.string.ble_try_again))
        AppDriver.idle(3000)

        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.ble_autofix_title) in texts)
        assertFalse(activity.getString(R.string.ble_tutorial_title) in texts)
        assertFalse("the jammed lock stays shut", Locks.lock(jammedLock).isOpen)

        // The parcel could not be picked up: it stays in its box.
        AppDriver.tap(activity, activity.getString(R.string.ble_autofix_not_pickup))
        AppDriver.idle(1000)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.ble_not_pickup_message, "2") in AppDriver.texts(activity))
    }

    @Test
    fun theOpeningAsksForBluetoothAndGoesOnOnceItIsAllowed() {
        Locks.install()
        val app = RuntimeEnvironment.getApplication()
        val bluetooth = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app).denyPermissions(*bluetooth)
        val activity = AppDriver.logIn("600510001", "Secret551")
        AppDriver.tap(activity, "GLS")
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_collect))
        AppDriver.idle(1000)

        // The system asks; the user allows.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(bluetooth.toList(), request.requestedPermissions.toList())
        assertFalse(Locks.lock(secondLock).isOpen)
        shadowOf(app).grantPermissions(*bluetooth)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(bluetooth.size) { PackageManager.PERMISSION_GRANTED })
        AppDriver.idle(3000)

        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.ble_status_open) in AppDriver.texts(activity))
        assertTrue(Locks.lock(secondLock).isOpen)
    }

    @Test
    fun withBluetoothOffTheSystemAsksToTurnItOn() {
        Locks.install()
        val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(false)
        val activity = AppDriver.logIn("600510001", "Secret551")
        AppDriver.tap(activity, "Correos")
        AppDriver.idle(1500)
        AppDriver.tap(activity, activity.getString(R.string.collection_detail_collect))
        AppDriver.idle(2000)

        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.ble_disabled) in AppDriver.texts(activity))
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivity?.action)
        assertFalse(Locks.lock(jammedLock).isOpen)
    }
}
