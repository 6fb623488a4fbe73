package app.locker2

import androidx.compose.material.ScaffoldState

/**
 * invoke suspends until the snackbar is dismissed, blocking its caller's coroutine.
 */
class SendLockerCodeSuspend(
    private val store: ScaffoldState,
    private val code: String,
) {
    // Shows the message in the scaffold's snackbar
    suspend operator fun invoke() {
        store.snackbarHostState.showSnackbar(code)
    }
}
