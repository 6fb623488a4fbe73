/*
 * Re-runs HomeComposables.CollectionStatus with the arguments it captured and ignores the changed
 * value it is invoked with. The stored changedFlags is ORed with 1 and passed through
 * Components.updateChangedFlags before the call; for example, a stored 6 is sent on as the update
 * of 7.
 */
package app.home.collectionstatus

import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import components.Components
import home.HomeComposables
import kotlin.jvm.internal.Lambda
import runtime.Composer
import status.StatusUiState

class CollectionStatusContentWrapper(
    @JvmField val model: CollectionStatusUiModel,
    @JvmField val showPrimaryAction: Boolean,
    @JvmField val showSecondaryAction: Boolean,
    @JvmField val showFooter: Boolean,
    @JvmField val uiState: StatusUiState,
    @JvmField val onRetry: Function1<Any?, Unit>,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val flags = Components.updateChangedFlags(changedFlags or 1)
        HomeComposables.CollectionStatus(
            model,
            showPrimaryAction,
            showSecondaryAction,
            showFooter,
            uiState,
            onRetry,
            composer,
            flags,
        )
    }
}
