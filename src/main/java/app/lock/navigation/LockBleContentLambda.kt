/*
 * Renders the lock BLE screen for a fragment in two nested steps chosen by mode. Mode 1 provides
 * the fragment's bluetoothManagerWrapper through LocalBluetoothManagerWrapper and hands in a new
 * mode-0 instance as the content. Mode 0 then shows LockBleScreen with the fragment's collection
 * argument and six fragment actions.
 */
package app.lock.navigation

import androidx.compose.runtime.Composer
import app.ui.support.ProvideLocal
import com.gardato.android.presentation.features.lock.ble.LockBleFragment
import app.factory3.AnimationSpecs
import home.presentation.mappers.ComposeErrors
import kotlin.jvm.internal.Lambda
import lockble.LockBleFragmentAction

class LockBleContentLambda(val fragment: LockBleFragment, val mode: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Nothing changed since the last composition
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Each LockBleFragmentAction wraps the same fragment and differs only by its code,
                // 23 to 28, filling the six callback slots in order.
                ComposeErrors.LockBleScreen(
                    fragment.args.collection,
                    LockBleFragmentAction(fragment, 23),
                    LockBleFragmentAction(fragment, 24),
                    LockBleFragmentAction(fragment, 25),
                    LockBleFragmentAction(fragment, 26),
                    LockBleFragmentAction(fragment, 27),
                    LockBleFragmentAction(fragment, 28),
                    composer,
                    8
                )
            }

            else -> {
                // Mode 1 uses the same skip check, so an unchanged call skips providing the local
                // as well as drawing the inner screen.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ProvideLocal(
                    AnimationSpecs.LocalBluetoothManagerWrapper
                        .provides(fragment.bluetoothManagerWrapper),
                    i0.d_2.c(-2100502298, LockBleContentLambda(fragment, 0), composer),
                    composer,
                    56
                )
            }
        }
    }
}
