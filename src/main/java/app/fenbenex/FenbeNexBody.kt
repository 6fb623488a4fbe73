/*
 * Builds the body of the lock QR scanning screen: a hint text and an embedded camera scanner view
 * fill the space above a serial-number button, and a loading indicator and two dialogs are stacked
 * over them. Every user event and every scanned barcode leaves through the same onAction callback
 * as a FenbeNexAction. Dialog visibility and the torch flag are MutableState objects the caller
 * owns, so both this class and the caller read and write the same values.
 */
package app.fenbenex

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.helpers.openAppSettings
import app.lock.identification2.LockIdentificationUiState
import app.scanner.BarcodeConfig
import app.ui.components.ActionDialog
import app.ui.components.ConfirmDialog
import app.ui.components.LoadingIndicator
import app.ui.components.StringActionButton
import design.theme.AppDimens
import design.theme.ThemeAccessors
import design.theme.currentDimens

/** Содержимое Scaffold экрана сканирования QR-кода замка. */
class FenbeNexBody(
    private val state: LockIdentificationUiState,
    private val showDialog: MutableState<Boolean>,
    private val onAction: (FenbeNexAction) -> Unit,
    private val showHint: MutableState<Boolean>,
    private val scanner: BarcodeConfig,
    private val lifecycleOwner: LifecycleOwner,
    private val torchState: MutableState<Boolean>,
    private val context: Context,
) {
    /**
     * Called as body(paddingValues) with the Scaffold's inner padding, so the content starts below
     * the top bar.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box draws its children in order, so the loading indicator and dialogs declared later are
        // drawn over the column.
        Box(Modifier.padding(paddingValues).fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(AppDimens.paddingLarge)
                    .testTag("TestTagLockIdentificationQRScreen")
            ) {
                // Подсказка и область камеры занимают всё свободное место над кнопкой
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                ) {
                    // The hint text comes from a string resource and uses the theme's primary text
                    // colour and body style.
                    Text(
                        text = stringResource(2132017976),
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeAccessors.currentColors().text.primary,
                        style = ThemeAccessors.currentTypography().body,
                    )
                    // factory builds the scanner view once, and lambdaIdx 0 selects its first
                    // branch. update runs after creation and again whenever torchState.value
                    // changes, so setTorch keeps the camera torch in step with the flag.
                    AndroidView(
                        factory = QrViewFactory(
                            scanner = scanner,
                            lifecycleOwner = lifecycleOwner,
                            onResult = onAction,
                            lambdaIdx = 0,
                        ),
                        modifier = Modifier.fillMaxWidth()
                            .weight(1f)
                            .padding(vertical = currentDimens().paddingLarge),
                        update = { scannerView -> scannerView.setTorch(torchState.value) },
                    )
                }
                // The upper column has weight(1f), so this button column keeps its natural height
                // and the scanner area takes whatever height is left.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(currentDimens().paddingLarge),
                ) {
                    // A tap only reports EnterSerialNumberClicked and changes no local state.
                    StringActionButton(
                        onClick = { onAction(FenbeNexAction.EnterSerialNumberClicked) },
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2132017249),
                    )
                }
            }

            // Shown only while state.isLoading is true and drawn over the whole content.
            if (state.isLoading) {
                LoadingIndicator()
            }

            // Closes before reporting DialogConfirmed, as the dialog in FenbeNexContent does.
            if (showDialog.value) {
                // Dismissing only hides the dialog and reports no action.
                ConfirmDialog(
                    onConfirm = {
                        showDialog.value = false
                        onAction(FenbeNexAction.DialogConfirmed)
                    },
                    onDismiss = { showDialog.value = false },
                )
            }

            // Controlled by the showHint flag that the caller owns.
            if (showHint.value) {
                // Confirm opens the system settings for this app and then hides the hint without
                // reporting anything. Dismiss hides it and reports DialogDismissed.
                ActionDialog(
                    onConfirm = {
                        openAppSettings(context)
                        showHint.value = false
                    },
                    onDismiss = {
                        showHint.value = false
                        onAction(FenbeNexAction.DialogDismissed)
                    },
                )
            }
        }
    }
}
