/*
 * Supplies reusable slot bodies selected by kind: an upper-cased text button label for kind 0, and
 * icon-and-text rows for other kinds. The untyped invoke handles kind 0 itself. For any other kind
 * it casts the scope to ColumnScope and continues in the typed overload, which builds a Row layout
 * node, emits an Icon and a Text as its children and closes the node. Colours, text styles and
 * spacing are read on each call, through LocalAppTypography, LocalAppColors, ThemeAccessors and
 * DimensAccessors.
 */
package app.ui.dialogs2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import design.dimens.DimensAccessors
import design.theme.LocalAppColors
import design.theme.LocalAppTypography
import design.theme.ThemeAccessors

/**
 * The only state is kind, so one instance per kind can serve every call site; the companion
 * provides these instances.
 */
internal class DialogPartLambda(private val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when changed masked with 0x51 equals 0x10 and the
                // composer is skipping. A value with the lowest bit set, such as 0x11, never
                // matches, so the label is emitted again.
                if ((changed and 0x51) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The string is upper-cased with Kotlin's locale-independent uppercase() on every
                // composition.
                val label = stringResource(2132018095, composer).uppercase()
                // Each composition local read sits in its own replaceable group, and the start and
                // end calls must stay paired around the consume.
                composer.startReplaceableGroup(-107819976)
                val typography = composer.consume(LocalAppTypography)
                composer.endReplaceableGroup()
                val textStyle = typography.button
                composer.startReplaceableGroup(409871479)
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceableGroup()
                Text(
                    label, null, colors.brand.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyle, composer, 0, 0, 65530,
                )
            }

            else -> invoke(scope as ColumnScope, composer, changed)
        }
    }

    /**
     * The untyped invoke reaches this overload for every kind except 0. A scope that is not a
     * ColumnScope fails that cast with ClassCastException first. Here, kind 1 builds the
     * full-width row, and every other kind, including 0 if this overload is called directly,
     * builds the spaced row.
     */
    fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (kind == 1) {
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            val verticalAlignment = Alignment.CenterVertically
            // The row fills the width, with horizontal padding and contentSpacing as vertical
            // padding. Children are placed from the start and centred vertically.
            val fillModifier = Modifier.fillMaxWidth()
            val horizontalPadding = DimensAccessors.current(composer).horizontalPadding
            val spacing = DimensAccessors.current(composer).contentSpacing
            val modifier = fillModifier.padding(horizontal = horizontalPadding, vertical = spacing)
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)

            // Emit the Row layout node
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Opens the Row node, created on insertion and reused otherwise, and closed by the
            // endNode after the Text. The Icon and Text in between become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash reaches the node only on insertion or when it has changed, so unchanged
            // recompositions skip that write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            val iconPainter = painterResource(2131232514, composer, 0)
            val iconTint = ThemeAccessors.currentColors(composer).accent.main.primary
            // The icon has no content description and gets end padding of contentSpacing. Because
            // the arrangement is Start, that padding is the only gap before the text.
            Icon(
                iconPainter,
                null,
                Modifier.padding(end = DimensAccessors.current(composer).contentSpacing),
                iconTint,
                composer,
                0x38,
                0,
            )
            val text = stringResource(2132017771, composer)
            val textStyle = ThemeAccessors.currentShapes(composer).caption
            Text(
                text, null, ThemeAccessors.currentColors(composer).text.primary, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530,
            )
            composer.endNode()
        } else {
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            val spacing = DimensAccessors.current(composer).contentSpacing
            // Here the gap comes from both the arrangement and the icon's end padding. For
            // example, a contentSpacing of 8dp puts 16dp between icon and text. Children align to
            // the top.
            val horizontalArrangement = Arrangement.spacedBy(spacing)
            val horizontalPadding = DimensAccessors.current(composer).horizontalPadding
            val modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = DimensAccessors.current(composer).verticalPadding,
            )
            val measurePolicy = rowMeasurePolicy(horizontalArrangement, Alignment.Top, composer, 0)

            // Emit the Row layout node
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            val iconModifier = Modifier.padding(end = spacing)
            Icon(painterResource(2131232484, composer, 0), null, iconModifier, 0L, composer, 0x38, 8)
            val text = stringResource(2132017896, composer)
            val textStyle = ThemeAccessors.currentShapes(composer).subtitle
            // The text uses the subtitle style from currentShapes and the primary text colour.
            Text(
                text, null, ThemeAccessors.currentColors(composer).text.primary, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530,
            )
            composer.endNode()
        }
    }

    companion object {
        /**
         * textButtonLambda runs the kind 0 label, cardLambda the full-width row, and cardAltLambda
         * the spaced row.
         */
        @JvmField
        val textButtonLambda: DialogPartLambda = DialogPartLambda(0)

        @JvmField
        val cardLambda: DialogPartLambda = DialogPartLambda(1)

        @JvmField
        val cardAltLambda: DialogPartLambda = DialogPartLambda(2)
    }
}
