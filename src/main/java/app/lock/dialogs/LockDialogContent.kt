/*
 * Lays out one of eight dialog layouts chosen by kind, all wired to the same two callbacks. Kinds
 * 0 and 3 build Scaffold screens, and kinds 4 to 6 wrap body composables in theme-colored Cards;
 * both kinds of layout hand the callbacks on. Kinds 1, 2 and the fallback build Columns in which
 * primaryAction drives a ConfirmationDialog and secondaryAction is the onClick of a
 * DatePickerDialog. Nothing beyond the constructor values is held.
 */
package app.lock.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.ui.common.spacing
import app.ui.components.DatePickerDialog
import app.ui.screens.ConfirmationDialog
import app.ui.theme.AppTheme
import app.ui.theme.DialogBackgroundColor
import app.ui.theme.TitleTextColor

class LockDialogContent(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Values 0 to 6 have their own branch; every other value, including negative ones, gets
        // the confirm-return layout.
        when (kind) {
            // The top bar gets only primaryAction, while the body takes secondaryAction before
            // primaryAction, so swapping them would cross the wiring. The Scaffold's content
            // padding is passed on so the body can clear the top bar.
            0 -> Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { ActivateDialogTopBar(primaryAction) },
                content = { padding -> ActivateDialogBody(padding, secondaryAction, primaryAction) },
            )
            // The chain runs padding, then background, then padding. The extraLarge padding is an
            // unpainted outer margin, the rounded DialogBackgroundColor fills only inside it, and
            // the medium padding insets the content from that rounded edge. Reordering the chain
            // changes which area is painted.
            1 -> Column(modifier = Modifier
                    .padding(spacing.extraLarge)
                    .background(DialogBackgroundColor, RoundedCornerShape(spacing.large))
                    .padding(spacing.medium)
                    .testTag("TestTagOpenLockConfirmDialog")) {
                Text(
                    text = stringResource(R.string.will_you_confirm_open),
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing.extraLarge),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(spacing.small))
                ConfirmationDialog(primaryAction, modifier = Modifier
                        .fillMaxWidth()
                        .testTag("TestTagOpenLockConfirmDialogPicked")) {
                    OpenLockConfirmButtonContent()
                }
                Spacer(modifier = Modifier.height(spacing.large))
                // The cancel label is uppercased at composition time and secondaryAction is bound
                // as onClick. The picked and not-picked test tags let UI tests find each of the
                // two controls.
                DatePickerDialog(modifier = Modifier
                        .fillMaxWidth()
                        .testTag("TestTagOpenLockConfirmDialogNotPicked"), label = stringResource(
                    R.string.cancel).uppercase(), onClick = secondaryAction)
            }
            // Unlike kind 1, this layout has no background or headline. The gap between the two
            // controls comes from top padding on the second control rather than from a Spacer.
            2 -> Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.medium)) {
                ConfirmationDialog(primaryAction, modifier = Modifier
                        .fillMaxWidth()
                        .testTag("TestTagGoToSettingsBleButton")) {
                    GoToSettingsButtonContent()
                }
                DatePickerDialog(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.large)
                        .testTag("TestTagOpenWithKeypadBleButton"), label = stringResource(
                    R.string.ignore).uppercase(), onClick = secondaryAction)
            }
            // Wired like kind 0, but the container color comes from the theme, and the Scaffold
            // carries a test tag instead of fillMaxSize.
            3 -> Scaffold(
                modifier = Modifier.testTag("LockIdentificationCameraPermissionsDialog"),
                topBar = { CameraPermissionsTopBar(primaryAction) },
                containerColor = AppTheme.colors.background.main,
                content = { padding -> CameraPermissionsBody(padding, secondaryAction, primaryAction) },
            )
            // Kinds 4 and 5 are alike apart from their test tag and body, and neither sets a
            // width. Only kind 6 adds fillMaxWidth.
            4 -> Card(
                modifier = Modifier.testTag("CreateIncidentdialogTestTag"),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background.main),
            ) {
                CreateIncidentDialogBody(primaryAction, secondaryAction)
            }
            5 -> Card(
                modifier = Modifier.testTag("InvalidQRDialogTestTag"),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background.main),
            ) {
                InvalidQrDialogBody(primaryAction, secondaryAction)
            }
            6 -> Card(
                modifier = Modifier
                        .fillMaxWidth()
                        .testTag("TestTagOpenChatDialog"),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background.main),
            ) {
                OpenChatDialogBody(primaryAction, secondaryAction)
            }
            else -> Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.extraLarge)
                    .background(DialogBackgroundColor, RoundedCornerShape(spacing.large))
                    .padding(spacing.medium)
                    .testTag("TestTagConfirmReturnDialog")) {
                // Unlike the kind 1 headline, this one sets TitleTextColor explicitly.
                Text(
                    text = stringResource(R.string.are_yo_sure),
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing.extraLarge),
                    color = TitleTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(spacing.small))
                ConfirmationDialog(primaryAction, modifier = Modifier
                        .fillMaxWidth()
                        .testTag("TestTagConfirmReturnSuccessDialog")) {
                    ConfirmReturnButtonContent()
                }
                Spacer(modifier = Modifier.height(spacing.large))
                // The label comes from a numeric resource id rather than an R constant, and is
                // then uppercased like the other branches.
                DatePickerDialog(modifier = Modifier
                        .fillMaxWidth()
                        .testTag("TestTagConfirmReturnErrorDialog"), label = stringResource(
                    2132017502).uppercase(), onClick = secondaryAction)
            }
        }
    }
}
