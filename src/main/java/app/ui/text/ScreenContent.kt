/*
 * Renders one of 29 fixed UI fragments as a composable lambda, chosen by an integer screen id, so
 * it can be passed wherever a @Composable () -> Unit slot is expected. The constructor fixes the
 * id and a single callback. Compose runs invoke during composition; it switches on the id and
 * emits a button, icon header, animated text, link text or a row layout, passing the callback into
 * the chosen component. Ids outside 0 to 28 fall through to a default untitled cloud-off icon
 * header.
 */
package app.ui.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.screens.ScreenComposables
import app.ui.components.ButtonComposable
import app.ui.keypad.ScreenComposables as OpenKeypadComposables
import app.ui.header.BundleUtils
import app.ui.cards.CardComposables
import app.ui.compose7.ComposeUiHelpers
import app.ui.helpers.ContainerComposables
import app.ui.content.ComposableLambdaFactory
import app.theme.ThemeColors
import app.theme.icons.IconTint
import app.theme.texts.TextPrimary
import app.compat.AppDimensions
import app.compat2.UiUtils

/**
 * screenId picks the branch that invoke renders, and onAction is the only callback. Both are vals,
 * so one instance renders the same branch every time it is composed; showing another branch needs
 * a new instance.
 */
class ScreenContent(
    private val screenId: Int,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Ids are matched exactly. For example, screenId 28 gives the search-off animated text
        // tinted with ThemeColors.primary(), while -1 or 29 reach the else branch.
        when (screenId) {
            // Id 0 is a back-arrow button. Its testTag string is the key that UI tests use to find
            // the node, so renaming it changes how tests locate it.
            0 -> ButtonComposable.Button(
                onClick = onAction,
                modifier = Modifier.testTag("TestTagAccountBack")
            ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

            // Ids 1 and 2 differ only in their title string and in using the cloud-off versus the
            // search-off icon.
            1 -> ScreenComposables.AnimatedText(
                title = stringResource(R.string.DM4),
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            2 -> ScreenComposables.AnimatedText(
                title = stringResource(R.string.DM3),
                icon = R.drawable.ic_search_off,
                tint = Color.d,
                onIconClick = onAction
            )

            // Id 3 is an icon header with a title. Ids 8, 9 and 17 and the else branch use the
            // same header without a title.
            3 -> BundleUtils.IconHeader(
                stringResource = stringResource(R.string.Mg),
                iconId = R.drawable.ic_cloud_off,
                onIconClick = onAction,
            )

            // Id 4 passes onAction as the card's click handler and draws a close icon inside the
            // card.
            4 -> CardComposables.cardContainer(onClick = onAction) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }

            // Id 5 is the only multi-part layout: a full-width row with an icon on the left and a
            // text column on the right. Consecutive padding modifiers add up, so the row is inset
            // by medium at the top and by extraLarge on each side.
            5 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimensions.current().medium)
                    .padding(horizontal = AppDimensions.current().extraLarge),
                verticalAlignment = Alignment.j
            ) {
                // The icon's end padding keeps a large gap between the icon and the text column.
                Icon(
                    painter = painterResource(id = 2131232214),
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppDimensions.current().large),
                    tint = IconTint
                )
                // weight(1f) gives the column all the row width left after the icon, so long text
                // wraps rather than pushing the icon out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.m
                ) {
                    Text(
                        text = stringResource(R.string.PP),
                        color = TextPrimary,
                        style = MaterialTheme.typography.h
                    )
                    // The body text sits a large gap below the title.
                    Text(
                        text = stringResource(R.string.Jg),
                        modifier = Modifier.padding(top = AppDimensions.current().large),
                        color = TextPrimary,
                        style = MaterialTheme.typography.j
                    )
                    // The button is the last child of the column and the only place onAction is
                    // used in this branch. Kotlin's uppercase() is locale-invariant, so the label
                    // converts the same way on every device locale.
                    OpenKeypadComposables.OpenWithKeypadButton(
                        destination = stringResource(R.string.InvalidVerificationException).uppercase(),
                        onClick = onAction
                    )
                }
            }

            // Ids 6, 7, 10, 14, 15 and 26 render the same untitled cloud-off animated text, so
            // editing one of these branches leaves the others unchanged.
            6 -> ScreenComposables.AnimatedText(
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            7 -> ScreenComposables.AnimatedText(
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            // Ids 8 and 9 are identical untitled headers, as are 17 and the else branch.
            8 -> BundleUtils.IconHeader(
                iconId = R.drawable.ic_cloud_off,
                onIconClick = onAction,
            )

            9 -> BundleUtils.IconHeader(
                iconId = R.drawable.ic_cloud_off,
                onIconClick = onAction,
            )

            10 -> ScreenComposables.AnimatedText(
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            // Ids 11 to 13 are keypad buttons that differ only in their label, and only 13
            // stretches to full width.
            11 -> OpenKeypadComposables.OpenWithKeypadButton(
                destination =
                    stringResource(R.string.InvalidPasswordException).uppercase(),
                onClick = onAction
            )

            12 -> OpenKeypadComposables.OpenWithKeypadButton(
                destination =
                stringResource(R.string.DE).uppercase(),
                onClick = onAction
            )

            13 -> OpenKeypadComposables.OpenWithKeypadButton(
                modifier = Modifier.fillMaxWidth(),
                destination =
                stringResource(R.string.InvalidPasswordException_Params).uppercase(),
                onClick = onAction
            )

            14 -> ScreenComposables.AnimatedText(
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            15 -> ScreenComposables.AnimatedText(
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            // Id 16 wraps onAction in a new lambda instead of passing the reference, but a click
            // still calls onAction once, as in the other branches.
            16 -> ScreenComposables.AnimatedText(
                title = stringResource(R.string.NetworkConnectionException),
                icon = R.drawable.ic_search_off,
                tint = Color.d,
                onIconClick = { onAction() }
            )

            17 -> BundleUtils.IconHeader(
                iconId = R.drawable.ic_cloud_off,
                onIconClick = onAction,
            )

            // Id 18 is the only icon header that overrides the background and tint, using the
            // theme's surface and primary colors.
            18 -> BundleUtils.IconHeader(
                iconId = R.drawable.ic_cloud_off,
                backgroundColor = ThemeColors.surface(),
                tint = ThemeColors.primary(),
                onIconClick = onAction,
            )

            // Id 19 does not pass onAction to the surface itself. The surface's content block
            // calls ComposableLambdaFactory.content with it, so whether and how onAction runs
            // depends on that call.
            19 -> ContainerComposables.ButtonSurface(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ThemeColors.primary()
                )
            ) { ComposableLambdaFactory.content(onAction) }

            // Id 20 labels its button with the same string that id 16 uses as its title,
            // upper-cased.
            20 -> UiUtils.FilledStringButton(
                onAction = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("TestTagNotPickupCollectionSomeHappened"),
                action = stringResource(R.string.NetworkConnectionException).uppercase()
            )

            21 -> BundleUtils.IconHeader(
                stringResource = stringResource(R.string.I1),
                iconId = R.drawable.ic_search_off,
                onIconClick = onAction,
            )

            // Ids 22 to 25 are link texts whose test tags differ by a single word, and each label
            // is upper-cased before display.
            22 -> ComposeUiHelpers.LinkText(
                modifier = Modifier.testTag("BrilaTroHelpRefreshTestTag"),
                text = stringResource(R.string.T1).uppercase(),
                onClick = onAction,
            )

            // Id 23 is the only link text that passes alpha, taking it from
            // ThemeColors.secondary().
            23 -> ComposeUiHelpers.LinkText(
                modifier = Modifier.testTag("BrilaTroHelpLogoutTestTag"),
                alpha = ThemeColors.secondary(),
                text = stringResource(R.string.DK).uppercase(),
                onClick = onAction,
            )

            24 -> ComposeUiHelpers.LinkText(
                modifier = Modifier.testTag("BrilaTroHelpStoreTestTag"),
                text = stringResource(R.string.PU).uppercase(),
                onClick = onAction,
            )

            25 -> ComposeUiHelpers.LinkText(
                modifier = Modifier.testTag("BrilaTroHelpSupportTestTag"),
                text = stringResource(R.string.R1).uppercase(),
                onClick = onAction,
            )

            26 -> ScreenComposables.AnimatedText(
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            27 -> ScreenComposables.AnimatedText(
                title = stringResource(R.string.NO),
                icon = R.drawable.ic_cloud_off,
                tint = Color.d,
                onIconClick = onAction
            )

            // Id 28 is the only animated text tinted with ThemeColors.primary() instead of
            // Color.d. The else branch after it catches every unmatched id.
            28 -> ScreenComposables.AnimatedText(
                title = stringResource(id = R.string.PC),
                icon = R.drawable.ic_search_off,
                tint = ThemeColors.primary(),
                onIconClick = { onAction() }
            )

            else -> BundleUtils.IconHeader(
                iconId = R.drawable.ic_cloud_off,
                onIconClick = onAction,
            )
        }
    }
}
