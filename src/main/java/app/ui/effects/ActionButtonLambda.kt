/*
 * Holds every argument of a TransferCollectionScreen call, including both click handlers and the
 * snackbar host, and runs that screen when invoked with a composer.
 */
package app.ui.effects

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui.compose.shuffleBits
import app.ui.screens3.TransferCollectionScreen

/**
 * Helper to invoke TransferCollectionScreen with the captured args.
 */
class ActionButtonLambda(
    private val title: String,
    private val message: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags are the captured changedBits with bit 0 set, passed through shuffleBits.
        val mergedBits = shuffleBits(changedBits or 1)
        TransferCollectionScreen(title, message, enabled, onClick, onLongClick, snackbarHostState, composer, mergedBits)
    }
}
