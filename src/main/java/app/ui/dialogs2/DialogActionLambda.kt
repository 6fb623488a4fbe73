/*
 * Provides one composable body for each dialog action or card, picked by kind, and every body
 * routes clicks to onAction. Every branch starts with the same skip check. It then emits a
 * Material TextButton, or a ButtonComposable.actionButton with varying label, icon and colors, or,
 * for kind 4, a full-width rounded column holding a centred title, body text and an AppButton.
 * Kinds 1 and 2 wrap onAction in a remembered lambda; the other kinds pass onAction along
 * directly. Kinds 6, 8 and any unlisted value produce the same icon-only button.
 */
package app.ui.dialogs2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.ButtonComposable
import home.presentation.mappers.ComposeErrors
import app.ui2.AppButton
import app.ui2.Colors
import design.palette.DialogPalette
import design.spacing.SpacingAccessors

/**
 * kind selects the branch in invoke, and onAction is the only behaviour the class carries.
 */
internal class DialogActionLambda(
    private val onAction: () -> Unit,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // A skip needs changed masked with 0xB to equal 0x2. For example, changed 0x2
                // gives 0x2 and may skip when the composer is skipping, while changed 0x3 gives
                // 0x3 and always runs. The same check opens every branch.
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // onAction becomes the click handler, and the button's content comes from the
                // shared DialogSingletons.textButtonContent, not from this class.
                TextButton(
                    onAction, null, false, null, null, null, null, null, null,
                    DialogSingletons.textButtonContent, composer, 805306368, 510,
                )
            }

            1 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val label = stringResource(2132018027, composer)
                val iconTint = Color.d
                // The replace group keeps the remembered wrapper in its own slot. Its start and
                // end calls must stay paired, and its key differs from the one used in kind 2.
                composer.startReplaceGroup(1734534312)
                val invalid = composer.changed(onAction)
                var onClick = composer.rememberedValue()
                // A new wrapper is stored when onAction differs from the last composition or when
                // nothing is remembered yet (Composer.Empty). Otherwise the same wrapper instance
                // is reused, so actionButton sees an unchanged onClick.
                if (invalid || onClick == Composer.Empty) {
                    onClick = { onAction() }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                ButtonComposable.actionButton(
                    label = label,
                    icon = 2131232472,
                    iconTint = iconTint,
                    containerColor = 0L,
                    enabled = false,
                    onClick = onClick as () -> Unit,
                    modifier = null,
                    composer = composer,
                    changed = 0x180,
                    default = 0x58
                )
            }

            2 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Same as kind 1 except for the string resource and the replace group key.
                val label = stringResource(2132017243, composer)
                val iconTint = Color.d
                composer.startReplaceGroup(1912697609)
                val invalid = composer.changed(onAction)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = { onAction() }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                ButtonComposable.actionButton(
                    label = label,
                    icon = 2131232472,
                    iconTint = iconTint,
                    containerColor = 0L,
                    enabled = false,
                    onClick = onClick as () -> Unit,
                    modifier = null,
                    composer = composer,
                    changed = 0x180,
                    default = 0x58
                )
            }

            3 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Icon-only button with no label and an unspecified tint, using Color.d as the
                // container color instead.
                ButtonComposable.actionButton(
                    label = null,
                    icon = 2131232489,
                    iconTint = Colors.unspecified,
                    containerColor = Color.d,
                    enabled = false,
                    onClick = onAction,
                    modifier = null,
                    composer = composer,
                    changed = 0xD80,
                    default = 0x51
                )
            }

            4 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The card fills the width and is drawn with a rounded background whose radius
                // comes from SpacingAccessors. Because background is applied before padding, the
                // colour also covers the padded area.
                val containerModifier = Modifier.fillMaxWidth().background(
                    MaterialTheme.colors.a(),
                    RoundedCornerShape(SpacingAccessors.current(composer).cornerRadius),
                )
                val topPadding = SpacingAccessors.current(composer).topPadding
                // Padding is contentPadding on start, end and bottom, with topPadding on top. The
                // test tag lets UI tests find the card.
                val modifier = containerModifier.padding(
                    start = SpacingAccessors.current(composer).contentPadding,
                    top = topPadding,
                    end = SpacingAccessors.current(composer).contentPadding,
                    bottom = SpacingAccessors.current(composer).contentPadding,
                ).testTag("TestTagErrorAssignmentDialog")
                // Children stack from the top and align to the start. The texts still appear
                // centred because each one fills the width and uses TextAlign.Center.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)

                // Emit the Column layout node
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = materializeModifier(composer, modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // Opens the Column node; the title, body and button emitted below become its
                // children until endNode closes it, and the two calls must stay paired.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it has changed since the last
                // composition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                val titleModifier = Modifier.fillMaxWidth()
                // Title and body share the same textColor from DialogPalette, and only the title
                // adds FontWeight.O.
                val title = stringResource(2132018026, composer)
                val titleStyle = MaterialTheme.typography.f
                val textColor = DialogPalette.textColor
                Text(
                    title, titleModifier, textColor, 0L, null, FontWeight.O, null, 0L, null, TextAlign.Center,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 64984,
                )
                // Vertical padding on the body separates it from the title above. Together with
                // the button's own top padding, it puts twice contentPadding between body text and
                // button.
                val bodyModifier = Modifier.fillMaxWidth()
                    .padding(vertical = SpacingAccessors.current(composer).contentPadding)
                val body = stringResource(2132017964, composer)
                val bodyStyle = MaterialTheme.typography.i
                Text(
                    body, bodyModifier, textColor, 0L, null, null, null, 0L, null, TextAlign.Center,
                    0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65016,
                )
                // The button fills the width under the body and carries its own test tag. Its
                // content is ComposeErrors.understoodButton, and a click calls onAction directly.
                val buttonModifier = Modifier.fillMaxWidth()
                    .padding(top = SpacingAccessors.current(composer).contentPadding)
                    .testTag("TestTagErrorAssignmentUnderstoodButton")
                AppButton.button(
                    onAction, buttonModifier, false, null, null, ComposeErrors.understoodButton,
                    composer, 196608, 28,
                )
                composer.endNode()
            }

            5 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Like kind 3, but tinted with MaterialTheme.colors.a() and with no container
                // color set.
                ButtonComposable.actionButton(
                    label = null,
                    icon = 2131232489,
                    iconTint = MaterialTheme.colors.a(),
                    containerColor = 0L,
                    enabled = false,
                    onClick = onAction,
                    modifier = null,
                    composer = composer,
                    changed = 0x0,
                    default = 0x59
                )
            }

            6 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Kinds 6, 8 and the default branch pass identical arguments, so they render the
                // same icon-only button tinted Color.d.
                ButtonComposable.actionButton(
                    label = null,
                    icon = 2131232489,
                    iconTint = Color.d,
                    containerColor = 0L,
                    enabled = false,
                    onClick = onAction,
                    modifier = null,
                    composer = composer,
                    changed = 0x180,
                    default = 0x59
                )
            }

            7 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val label = stringResource(2132017574, composer)
                // Labelled button like kinds 1 and 2, but onAction is passed directly without a
                // remembered wrapper, and the tint comes from MaterialTheme.colors.a().
                ButtonComposable.actionButton(
                    label = label,
                    icon = 2131232472,
                    iconTint = MaterialTheme.colors.a(),
                    containerColor = 0L,
                    enabled = false,
                    onClick = onAction,
                    modifier = null,
                    composer = composer,
                    changed = 0x0,
                    default = 0x58
                )
            }

            8 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ButtonComposable.actionButton(
                    label = null,
                    icon = 2131232489,
                    iconTint = Color.d,
                    containerColor = 0L,
                    enabled = false,
                    onClick = onAction,
                    modifier = null,
                    composer = composer,
                    changed = 0x180,
                    default = 0x59
                )
            }

            else -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ButtonComposable.actionButton(
                    label = null,
                    icon = 2131232489,
                    iconTint = Color.d,
                    containerColor = 0L,
                    enabled = false,
                    onClick = onAction,
                    modifier = null,
                    composer = composer,
                    changed = 0x180,
                    default = 0x59
                )
            }
        }
    }
}
