/*
 * Groups the composable sections for problem bottom sheets and a picked-up dialog. Four sections
 * pass a marker object plus title, body, two button and dismiss lambdas from SheetLambdas into
 * ProblemBottomSheet, so each sheet's look and behavior come from the SheetLambdas members it
 * picks. WeightedSection instead draws its own row: a warning icon tinted with the error color
 * beside a bold title, spaced by the padding values from currentStyle.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.colors.errorColor
import app.dialogs.PickedUpDialog
import app.palette.titleColor
import app.sheets.ProblemBottomSheet
import app.stuck.Connection
import app.stuck.DoorClosedTooFast
import app.stuck.NoActivityReceived
import app.stuck.NotAvailable
import app.theme.currentStyle

object SectionContent {
    /**
     * Hands the main callback and close-dialog lambda from SheetLambdas to PickedUpDialog, reading
     * both again on every composition of this section.
     */
    val PickedUpSection: @Composable () -> Unit = {
        PickedUpDialog(SheetLambdas.mainCallback, SheetLambdas.closeDialog)
    }

    val WeightedSection: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = currentStyle().sheetHorizontalPadding, vertical = currentStyle().sheetVerticalPadding),
        ) {
            // With contentDescription null, accessibility services skip the icon, so only the
            // title text is announced.
            Icon(
                painter = painterResource(R.drawable.warning),
                contentDescription = null,
                modifier = Modifier.padding(end = currentStyle().iconEndPadding),
                tint = errorColor,
            )
            // weight(1f) gives the title column all the row width left after the icon, so a long
            // title wraps instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.bottomSheetTitleUnknownBackDoor),
                    color = titleColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }

    /**
     * The sheet sections all pass their arguments in the same positional order: marker, title,
     * body, primary button, secondary button, dismiss; keep that order when adding a sheet.
     */
    val ConnectionSection: @Composable () -> Unit = {
        ProblemBottomSheet(
            Connection,
            SheetLambdas.connectionTitle,
            SheetLambdas.connectionBody,
            SheetLambdas.connectionPrimaryButton,
            SheetLambdas.connectionSecondaryButton,
            SheetLambdas.connectionDismiss,
        )
    }

    val NotAvailableSection: @Composable () -> Unit = {
        ProblemBottomSheet(
            NotAvailable,
            SheetLambdas.notAvailableTitle,
            SheetLambdas.notAvailableBody,
            SheetLambdas.notAvailablePrimaryButton,
            SheetLambdas.notAvailableSecondaryButton,
            SheetLambdas.notAvailableDismiss,
        )
    }

    val DoorClosedTooFastSection: @Composable () -> Unit = {
        ProblemBottomSheet(
            DoorClosedTooFast,
            SheetLambdas.doorClosedTooFastTitle,
            SheetLambdas.doorClosedTooFastBody,
            SheetLambdas.doorClosedTooFastPrimaryButton,
            SheetLambdas.doorClosedTooFastSecondaryButton,
            SheetLambdas.doorClosedTooFastDismiss,
        )
    }

    val NoActivityReceivedSection: @Composable () -> Unit = {
        ProblemBottomSheet(
            NoActivityReceived,
            SheetLambdas.noActivityReceivedTitle,
            SheetLambdas.noActivityReceivedBody,
            SheetLambdas.noActivityReceivedPrimaryButton,
            SheetLambdas.noActivityReceivedSecondaryButton,
            SheetLambdas.noActivityReceivedDismiss,
        )
    }
}
