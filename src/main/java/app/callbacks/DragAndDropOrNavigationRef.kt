/*
 * Dispatches three-argument callbacks by kind. Kind 0 starts a platform drag-and-drop from a
 * Compose view, drawing the shadow with the supplied function. Every other kind routes a lock
 * identification result to the next navigation destination. Each branch casts its arguments to the
 * types it expects, so a mismatched kind fails at the cast.
 */
package app.callbacks

import android.os.Build
import androidx.compose.ui.geometry.Size
import app.helpers.navigateToDirection
import app.ui.callback.ToStringHelper
import app.lock.identification.ActionLockIdentificationToOpenLock
import com.gardato.android.R
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationFragment
import drawing.ScopedDrawHandler
import navigation.NavArgsBuilder
import units.DensityScale

class DragAndDropOrNavigationRef(val receiver: Any?, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                ToStringHelper.checkNotNull(p1)
                // p1 is the transfer data and must be non-null. p2 is the packed shadow size and
                // p3 draws the shadow.
                val packedSize = (p2 as Size).a
                val function = p3 as Function1<Any?, Unit>
                val androidComposeView = receiver as AndroidComposeView
                // Density and font scale are read from the view's current resources, so the shadow
                // is drawn at the display's present scale.
                val scope = DensityScale(
                    androidComposeView.context.resources.displayMetrics.density,
                    androidComposeView.context.resources.configuration.fontScale,
                )
                val shadowBuilder = ScopedDrawHandler(scope, packedSize, function)
                // Starting the drag needs API 24 or later; below that, this branch throws
                // NullPointerException.
                if (Build.VERSION.SDK_INT >= 24) {
                    DragAndDropStarter.start(androidComposeView, p1, shadowBuilder)
                } else {
                    throw NullPointerException()
                }
            }
            else -> {
                val collectionUiModel = p1 as CollectionUiModel
                val lockControlMethodDomainModel = p2 as LockControlMethodDomainModel
                val code = p3 as String
                val fragment = receiver as LockIdentificationFragment
                val s = LockIdentificationFragment.DEFAULT_CODE
                // Concierge collections always go to AccountPane and ignore the control method and
                // code. Other collections open the lock with all three values.
                fragment.navigateToDirection(
                    if (collectionUiModel.isConciergeCollection()) {
                        NavArgsBuilder(R.id.AccountPane)
                    } else {
                        ActionLockIdentificationToOpenLock(
                            lockControlMethodDomainModel,
                            collectionUiModel,
                            code,
                        )
                    },
                )

                Unit
            }
        }
    }
}
