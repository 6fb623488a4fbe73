/*
 * Lifecycle observer with two roles chosen by kind. With kind 0 the target is a coroutine
 * continuation, resumed on a resume event; LifecycleAwaitUtils uses this to wait on a lifecycle.
 * Any other kind treats the target as a LockBleFragment and logs app_did_become_active or
 * app_did_become_inactive analytics events on resume and pause, each with screen info plus
 * Bluetooth state and permission. Create and destroy go to StringAppender in both roles, while
 * start and stop do nothing.
 */
package app.ble.util

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.screens.ScreenComposables
import com.gardato.android.presentation.features.lock.ble.LockBleFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import observer.StringAppender
import permission.BlePermissionResult
import java.util.Locale

class BleStateObserver(
    private val target: Any,
    private val kind: Int,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        StringAppender.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        StringAppender.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> Unit
            else -> (target as LockBleFragment).firebaseAnalytics.logEvent(
                "app_did_become_inactive",
                buildStateBundle(),
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            // A continuation may be resumed only once, so LifecycleAwaitUtils removes this
            // observer after its wait ends.
            0 -> {
                (target as Continuation<Unit>).resume(Unit)
            }
            else -> (target as LockBleFragment).firebaseAnalytics.logEvent(
                "app_did_become_active",
                buildStateBundle(),
            )
        }
    }

    /**
     * Valid only when the target is a LockBleFragment, since otherwise the cast throws. Starts
     * from the analytics bundle of the view model's screen info, then adds ble_state and ble_auth.
     */
    fun buildStateBundle(): Bundle {
        val fragment = target as LockBleFragment
        val screenInfoMap = ScreenComposables.toAnalyticsBundle(fragment.viewModel.screenInfo)
        // Locale.ROOT keeps the lowercase form independent of the device language, so a Turkish
        // locale yields no dotless i.
        val state = fragment.bluetoothManagerWrapper.currentState().toString().lowercase(Locale.ROOT)
        screenInfoMap.putString("ble_state", state)
        // The GRANTED or DENIED result is chosen from the wrapper's permission check, and its
        // value string is stored.
        screenInfoMap.putString("ble_auth", (if (fragment.bluetoothManagerWrapper.isPermissionGranted()) BlePermissionResult.GRANTED else BlePermissionResult.DENIED).value)
        return screenInfoMap
    }
}
