/*
 * Wraps a call to ComposeUiHelpers.PhoneVerificationScreen as a two-argument function, passing the
 * stored phone number, loading flag, five callbacks and snackbar host along with the composer from
 * the first argument.
 */
package app.brilatro

import androidx.compose.material3.SnackbarHostState
import app.ui.compose7.ComposeUiHelpers
import kotlin.jvm.internal.Lambda

class BrilaTroHelpScreenLambda(
    val phoneNumber: String,
    val isLoading: Boolean,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val onHelpAction: () -> Unit,
    val onCloseAction: () -> Unit,
    val onRetryAction: () -> Unit,
    val snackbarHost: SnackbarHostState,
    val changed: Int,
    val defaultFlag: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as a0.n_2
        // Bit 0 is forced on before u0, so changed 4 becomes 5 and 5 stays 5; the second invoke
        // argument is not read.
        val updatedChanged = sc.b_2.u0(changed or 1)
        val retry = onRetryAction
        val host = snackbarHost
        ComposeUiHelpers.PhoneVerificationScreen(phoneNumber, isLoading, onPrimaryAction, onSecondaryAction, onHelpAction, onCloseAction, retry, host, composer, updatedChanged, defaultFlag)
    }
}
