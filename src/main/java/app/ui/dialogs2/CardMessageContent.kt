/*
 * Renders one horizontal row of an icon followed by a message text, used as the content of a
 * column-scoped slot. The constructor captures the icon resource, tint and message. Invoke reads
 * spacing and padding from DimensAccessors and builds the row's measure policy and modifier. It
 * then opens a layout node, emits Icon and Text as that node's children, and closes the node.
 */
package app.ui.dialogs2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import design.dimens.DimensAccessors
import design.theme.ThemeAccessors

/**
 * tintColor is a packed color value passed straight to Icon, and iconResId is loaded through
 * painterResource.
 */
internal class CardMessageContent(
    private val iconResId: Int,
    private val tintColor: Long,
    private val message: String,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 0x51 is exactly 0x10 and the composer
        // allows skipping. For example, 0x10 can skip, but 0x11 has the lowest bit set, gives 0x11
        // and forces the row to be emitted again.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val horizontalArrangement = Arrangement.spacedBy(DimensAccessors.current(composer).contentSpacing)
        val verticalAlignment = Alignment.CenterVertically
        val horizontalPadding = DimensAccessors.current(composer).horizontalPadding
        val modifier = Modifier.padding(
            horizontal = horizontalPadding,
            vertical = DimensAccessors.current(composer).verticalPadding,
        )
        val measurePolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)

        // Emit the Row layout node
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = materializeModifier(composer, modifier)
        val nodeFactory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // startReusableNode must be matched by the endNode at the bottom. A new node is created on
        // first composition; otherwise the existing node is reused and only updated.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered one, so recompositions with an unchanged hash skip that write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

        // Icon and Text are emitted between the start and end of the node, so they become the
        // row's children, spaced by contentSpacing and centred vertically. The null content
        // description leaves the icon unannounced to accessibility.
        Icon(painterResource(iconResId, composer, 0), null, null, tintColor, composer, 0x38, 4)
        val textStyle = ThemeAccessors.currentShapes(composer).label
        val textColor = ThemeAccessors.currentColors(composer).text.primary
        Text(
            message, null, textColor, 0L, null, FontWeight.O, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, composer, 196608, 0, 65498,
        )
        composer.endNode()
    }
}
