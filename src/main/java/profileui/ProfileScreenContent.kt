/*
 * Displays whatever snackbars are shown through the given host state, such as collector error
 * messages.
 */
package profileui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun ProfileScreenContent(hostState: SnackbarHostState) {
    SnackbarHost(hostState = hostState)
}
