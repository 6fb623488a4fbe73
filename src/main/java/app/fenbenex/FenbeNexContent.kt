/*
 * Hosts the lock QR scanning screen in a Scaffold with the app top bar, a snackbar host and the
 * theme's primary background, and hands the state and callback to FenbeNexScreenBody. A system
 * back press is reported as BackClicked instead of being handled directly. The dialog flag is
 * remembered here and passed to the body. The confirm dialog is declared after the Scaffold, so it
 * is drawn above it.
 */
package app.fenbenex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.lock.identification2.LockIdentificationUiState
import app.ui.components.AppTopBar
import app.ui.components.ConfirmActionDialog
import design.theme.LocalAppColors

/**
 * Экран сканирования QR-кода замка: верхняя панель, снекбар, содержимое и диалог подтверждения.
 */
object FenbeNexContent {

    const val QrFrameSize = 56f

    @Composable
    fun FenbeNexScreen(
        state: LockIdentificationUiState,
        onAction: (FenbeNexAction) -> Unit,
        snackbarHostState: SnackbarHostState = SnackbarHostState()
    ) {
        val scrollState = rememberScrollState()
        // remember keeps the flag across recompositions. It starts as false each time the screen
        // enters composition.
        val showDialog = remember { mutableStateOf(false) }
        val selectedItem = remember { mutableStateOf<String?>(null) }

        // While this screen is in composition it takes the system back press, so what happens on
        // back depends on how BackClicked is handled.
        BackHandler {
            onAction(FenbeNexAction.BackClicked)
        }

        val colors = LocalAppColors.current

        Scaffold(
            topBar = {
                AppTopBar(
                    state = state,
                    onAction = onAction,
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
            containerColor = colors.background.primary,
        ) { paddingValues ->
            FenbeNexScreenBody(
                state = state,
                scrollState = scrollState,
                selectedItem = selectedItem,
                onAction = onAction,
                showDialog = showDialog,
                paddingValues = paddingValues,
            )
        }

        // Confirm hides the dialog first and then reports DialogConfirmed. Dismiss only hides it.
        if (showDialog.value) {
            ConfirmActionDialog(
                onConfirm = {
                    showDialog.value = false
                    onAction(FenbeNexAction.DialogConfirmed)
                },
                onDismiss = { showDialog.value = false },
            )
        }
    }
}
