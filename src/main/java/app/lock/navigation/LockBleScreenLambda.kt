/*
 * Recomposes LockBleScreen with the captured collection and six callbacks. The lowest bit is
 * forced into the stored changedFlags before ComposeScreens.updateChangedFlags is called, so a
 * stored 8 is passed on as 9.
 */
package app.lock.navigation

import androidx.compose.runtime.Composer
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import home.presentation.mappers.ComposeErrors
import kotlin.jvm.internal.Lambda
import screens.ComposeScreens

class LockBleScreenLambda(
    val collection: CollectionUiModel,
    val onScanCode: Function0<Unit>,
    val onLockIdentification: Function0<Unit>,
    val onLocation: Function0<Unit>,
    val onCollection: Function0<Unit>,
    val onRegisterLock: Function0<Unit>,
    val onHelp: Function0<Unit>,
    val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The flags come from the stored changedFlags, not from the changed argument of this
        // invocation.
        val flags = ComposeScreens.updateChangedFlags(changedFlags or 0x1)
        ComposeErrors.LockBleScreen(
            collection,
            onScanCode, onLockIdentification, onLocation,
            onCollection, onRegisterLock, onHelp, composer,
            flags
        )
    }
}
