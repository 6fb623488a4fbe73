/*
 * Draws a square back button as tall as its container, with a theme-sized icon centered in a box.
 * The click handler is built from enabled and onBack, cached in the slot table and rebuilt only
 * when either value changes, so recomposing with the same inputs keeps the same handler instance.
 * The box node is emitted directly against the Composer, so its startReusableNode must stay
 * balanced by the endNode at the end of invoke.
 */
package app.gardato.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.clicks.BackClickLambda
import design.theme.ThemeAccessors
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class TopBarBackButtonLambda(
    val enabled: Boolean,
    val onBack: Function0<Unit>,
    val iconResId: Int,
    val contentDescriptionColor: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the mask reports no change and the composer allows skipping; otherwise
        // the whole button is re-emitted.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // fillMaxHeight takes the full available height, and an aspect ratio of 1 keeps the
            // width equal to it, giving a square touch area.
            val buttonModifier = Modifier.fillMaxHeight().aspectRatio(1.0f, false)
            composer.startReplaceableGroup(-1064947902)
            val enabled = this.enabled
            // Each changed call reads and records a slot, so both must run every time; the
            // non-short-circuit or on the next line guarantees the onBack check happens even when
            // enabled already changed.
            val enabledChanged = composer.changed(enabled)
            val onBack = this.onBack
            val invalid = enabledChanged or composer.changed(onBack)
            var clickAction = composer.rememberedValue()
            // The handler is rebuilt on first composition, where the slot holds Composer.Empty, or
            // when either input changed; otherwise the remembered handler is reused.
            if (invalid || clickAction == Composer.Empty) {
                clickAction = BackClickLambda(enabled, onBack, 1)
                composer.updateRememberedValue(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickAction as () -> Unit
            // The remember group closes before the modifiers and node are built, so later slots
            // stay at fixed positions.
            composer.endReplaceableGroup()
            // The cached handler becomes the click action, and the test tag lets UI tests locate
            // the back button.
            val clickableModifier = buttonModifier
                .clickable(onClick = onClick)
                .testTag("GardaToTopBarButtonBackTestTag")

            // Box node holding the icon
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // Key hash, locals and the materialized modifier are captured before the box node
            // starts, so they describe the node about to be emitted.
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(clickableModifier)
            val factory = ComposeUiNode.Constructor
            // The box node needs the expected applier; invalidApplier is called when the check
            // fails.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition a new layout node is created from the factory; on later passes
            // the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The box measure policy aligns children to the top start by default, and the icon
            // overrides this with its own center alignment.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // copy remembered in the slot table.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // BoxScopeInstance supplies align, centering the icon inside the square button at the
            // theme's iconSize.
            val iconModifier = with(BoxScopeInstance) {
                Modifier.size(ThemeAccessors.dimens(composer).iconSize).align(Alignment.Center)
            }
            // A null content description marks the icon as decorative for accessibility, and
            // contentDescriptionColor is used as its tint.
            Icon(
                painterResource(iconResId, composer, 0),
                null,
                iconModifier,
                contentDescriptionColor,
                composer,
                56,
                0,
            )
            // Closes the box node opened by startReusableNode, keeping emission balanced.
            composer.endNode()
        }
    }
}
