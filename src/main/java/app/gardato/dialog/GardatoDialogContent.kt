/*
 * Renders a dialog card. It is a white rounded column holding an end-aligned close icon button,
 * then an inner padded column with the centered message, an optional centered subtitle and a
 * full-width primary confirm button. When title is non-null, a secondary dismiss button follows,
 * labelled with the title in upper case. Both column nodes are emitted by hand against the
 * Composer, so each startReusableNode must be matched by an endNode in reverse order and each
 * startReplaceableGroup by an endReplaceableGroup, or the slot table goes out of step. The dismiss
 * handler is cached in the slot table and keyed on onDismiss.
 */
package app.gardato.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui.buttons.IconButtons
import app.ui.callbacks.CallbackLambda
import app.ui.compose.ComposeComponents
import app.ui.theme.AppTheme
import design.theme.Buttons
import java.util.Locale
import kotlin.jvm.functions.Function2

/**
 * title is read in two places: as input to the close icon content, and as the switch and label for
 * the dismiss button.
 */
class GardatoDialogContent(
    val onCloseClick: () -> Unit,
    val title: String?,
    val message: String,
    val subtitle: String?,
    val onConfirm: () -> Unit,
    val confirmText: String,
    val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped, and its previous output kept, only when the mask's low bits equal
        // 2 (no reported change) and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Padding comes before background, so the white rounded card is inset by
            // spacingExtraLarge rather than filling the full area; the test tag lets UI tests find
            // the card.
            val dialogModifier = Modifier
                .padding(ComposeComponents.dimens(composer).spacingExtraLarge)
                .background(
                    Color.White,
                    RoundedCornerShape(ComposeComponents.dimens(composer).spacingLarge),
                )
                .testTag("GardatoDialogTestTag")

            // Outer column node
            val outerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, because they describe the position and context of the node about to be
            // emitted.
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = composer.materialize(dialogModifier)
            val factory = ComposeUiNode.Constructor
            // Checked once and reused for the inner column, since both nodes go through the same
            // composer and applier.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            // On first composition, inserting is true and a new layout node is created from the
            // factory; on later passes the existing node is reused in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Measure policy and locals are written through Updater, which applies them only when
            // they differ from the node's current values.
            Updater<ComposeUiNode>(composer).set(outerPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the slot table and pushed to the node only on insertion or
            // when it differs from the stored copy, which avoids a redundant apply on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                composer.updateRememberedValue(outerKeyHash)
                composer.apply(outerKeyHash, setKeyHash)
            }
            // The modifier is set last, after policy, locals and key hash are in place.
            Updater<ComposeUiNode>(composer).set(outerModifier, ComposeUiNode.SetModifier)

            // Alignment.End inside the column scope puts the close button at the trailing edge of
            // the card.
            val closeModifier = with(ColumnScopeInstance) { Modifier.align(Alignment.End) }
                .testTag("GardatoDialogCloseTestTag")
            val title = this.title
            // rememberComposableLambda keeps one lambda instance in the slot table under this key
            // and updates its body with the new CloseIconLambda built from title.
            val closeIcon = rememberComposableLambda(-1066619309, CloseIconLambda(title, 0), composer)
            IconButtons.IconButton(onCloseClick, closeModifier, false, null, null, closeIcon, composer, 196608, 28)

            // No top padding is applied, so the content starts directly under the close button,
            // while the sides and bottom get spacingMedium.
            val innerPadding = Modifier.padding(
                start = ComposeComponents.dimens(composer).spacingMedium,
                end = ComposeComponents.dimens(composer).spacingMedium,
                bottom = ComposeComponents.dimens(composer).spacingMedium,
            )

            // Inner column node
            val innerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerModifier = composer.materialize(innerPadding)
            // The inner column repeats the outer node sequence, nested inside the outer node that
            // is still open.
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerModifier, ComposeUiNode.SetModifier)

            // The message is drawn with the title typography and the primary text color, centered
            // across the full width.
            val titleStyle = AppTheme.typography(composer).title
            val titleColor = AppTheme.colors(composer).text.primary
            val titleModifier = Modifier.fillMaxWidth(1.0f)
            Text(
                message, titleModifier, titleColor, 0L, null, null, null, 0L, null, TextAlign.Center,
                0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016,
            )
            // The replaceable group around the optional subtitle keeps later slots at stable
            // positions whether subtitle is present or null.
            composer.startReplaceableGroup(-1800553111)
            val subtitle = this.subtitle
            if (subtitle != null) {
                Spacer(Modifier.height(ComposeComponents.dimens(composer).spacingMedium), composer)
                val bodyStyle = AppTheme.typography(composer).body
                val bodyColor = AppTheme.colors(composer).text.primary
                Text(
                    subtitle, Modifier.fillMaxWidth(1.0f), bodyColor, 0L, null, null, null, 0L, null,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016,
                )
            }
            composer.endReplaceableGroup()
            // A small gap separates the text from the confirm button whether or not the subtitle
            // appeared.
            Spacer(Modifier.height(ComposeComponents.dimens(composer).spacingSmall), composer)
            val confirmModifier = Modifier.fillMaxWidth(1.0f)
            Buttons.PrimaryButton(onConfirm, confirmModifier, false, false, null, null, confirmText, composer, 48, 60)
            // A second replaceable group wraps the optional dismiss button for the same slot
            // stability.
            composer.startReplaceableGroup(-1800528371)
            if (title != null) {
                Spacer(Modifier.height(ComposeComponents.dimens(composer).spacingLarge), composer)
                // Locale.ROOT makes the label independent of the device locale; for example,
                // "cancel" becomes "CANCEL" even under a Turkish locale.
                val upperCase: String = title.uppercase(Locale.ROOT)
                val dismissModifier = Modifier.fillMaxWidth(1.0f)
                composer.startReplaceableGroup(945577834)
                val onDismiss = this.onDismiss
                // composer.changed compares onDismiss with the value stored at this slot and
                // records the new one, so the cached handler follows the current callback.
                val dismissChanged = composer.changed(onDismiss)
                var dismissAction = composer.rememberedValue()
                // The handler is rebuilt when onDismiss changed or on first composition, where the
                // slot still holds Composer.Empty; otherwise the remembered instance is reused.
                if (dismissChanged || dismissAction == Composer.Empty) {
                    dismissAction = CallbackLambda(onDismiss, 2)
                    composer.updateRememberedValue(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismissClick = dismissAction as () -> Unit
                // The remember group closes before the button is emitted, so the button's own
                // slots sit outside it.
                composer.endReplaceableGroup()
                Buttons.SecondaryButton(onDismissClick, dismissModifier, false, false, null, null, upperCase, composer, 48, 60)
            }
            // Closes the optional-button group and both column nodes
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endNode()
        }
    }
}
