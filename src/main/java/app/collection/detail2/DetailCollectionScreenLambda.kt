/*
 * Holds every argument of one detail collection screen call, plus its two flag words, so that
 * Compose can call the screen again as a Composer and Int function.
 */
package app.collection.detail2

import androidx.compose.runtime.Composer
import app.recompose.ChangedFlags
import app.screens.ComposeComponents
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

/**
 * Calls the detail collection screen again with the arguments it was first called with.
 */
class DetailCollectionScreen2Lambda(
    private val viewModel: DetailCollectionViewModel,
    private val onBack: Function0<Unit>,
    private val onReturnNow: Function0<Unit>,
    private val onScanQr: Function2<String, Function0<Unit>, Unit>,
    private val onAddToCalendar: Function1<String, Unit>,
    private val onSupport: Function0<Unit>,
    private val onDelete: Function0<Unit>,
    private val onScanError: Function0<Unit>,
    private val onStartShare: Function1<String, Unit>,
    private val onCheckPermission: Function0<Unit>,
    private val onRequestPermission: Function0<Unit>,
    private val onCameraAction: Function1<String, Unit>,
    private val onDestination: Function1<String, Unit>,
    private val onOpenLink: Function1<String, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The call is rebuilt from the fields stored at construction, not from the flags argument
     * passed in.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        // The changed flags get their lowest bit set with or 1 before ChangedFlags.update adjusts
        // them.
        val updatedChanged = ChangedFlags.update(changedFlags or 1)
        // The default flags pass through ChangedFlags.update without that extra bit.
        val updatedDefault = ChangedFlags.update(defaultFlags)
        // The arguments are in the same order as in the stored call, followed by the composer and
        // the two flag words.
        ComposeComponents.detailCollectionScreen(
            viewModel, onBack, onReturnNow, onScanQr, onAddToCalendar, onSupport, onDelete, onScanError,
            onStartShare, onCheckPermission, onRequestPermission, onCameraAction, onDestination, onOpenLink,
            composer, updatedChanged, updatedDefault,
        )
    }
}
