/*
 * Draws one of seven text layouts for a nullable string, chosen by variant. Each layout skips its
 * body when the changed bits masked with 0xB equal 2 and the composer is skipping. Variants 0, 1,
 * 2 and 4 and the default each emit a single call, with different modifiers and with styles read
 * from composition locals or theme helpers. Variants 3 and 5 build their layout nodes by hand:
 * they open a reusable node, create or reuse it, set its measure policy, locals, key hash and
 * modifier, emit the children, then close it. Variant 4 runs the same steps as variant 2.
 */
package app.gardato.dialog

import G.C0_2
import G.m_2
import G.x_2
import G.y0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import S.Z0_2
import S.h1_2
import W.A0_2
import W.V1_2
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import brand.BrandColors
import app.compat2.ComposableScreens
import components.ComposeComponents
import designsystem.AppColors
import designsystem.AppTypography
import designsystem.ColorsLocal
import designsystem.TypographyLocal
import home.presentation.mappers.ComposeErrors
import helpers.ComposeHelpers
import iconcolors.IconColors
import resources.DimensionResources
import app.ui.support.ComposeSupport

class TextSectionLambda(
    val text: String?,
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both values are read before branching on every call, although only variants 3 and 5 use
        // them.
        val rowScope = C0_2.a
        val topAlignment = m0.b_2.j
        when (variant) {
            0 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The painter is loaded from a fixed drawable id and passed together with the text
                // to A0_2.a.
                val icon = ComposeSupport.painterResource(2131232489, composer, 0)
                // A null text becomes an empty string only here; every other branch passes text
                // through as it is.
                A0_2.a(icon, text ?: "", null, 0L, composer, 8, 12)
            }

            1 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The text style comes from the composition local read through R2_2.b, so it
                // follows whatever the nearest provider supplies.
                val defaultText = (composer.consume(R2_2.b) as Q2_2).f
                P2_2.b(
                    text, null, BrandColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    defaultText, composer, 0, 0, 65530
                )
            }

            2 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val fullWidth = Modifier.fillMaxWidth(1.0f)
                val top = ComposableScreens.dimensions(composer).spacingExtraLarge
                val bottom = ComposableScreens.dimensions(composer).spacingSmall
                // Only top, end and bottom are set, so start keeps its zero default; top uses the
                // extra-large spacing and the other two use the small spacing.
                val mod = fullWidth.padding(
                    top = top,
                    end = ComposableScreens.dimensions(composer).spacingSmall,
                    bottom = bottom
                )
                val buttonText = h1_2.c(composer).i
                // Differs from variant 1 in the padded full-width modifier and in taking its style
                // from the i member of h1_2.c(composer) instead of the composition local.
                P2_2.b(
                    text, mod, BrandColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    buttonText, composer, 0, 0, 65528
                )
            }

            3 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Row with a leading icon and a weighted column holding the text
                val rowModifier = Modifier.fillMaxWidth(1.0f).padding(
                    horizontal = ComposableScreens.dimensions(composer).spacingLarge,
                    vertical = ComposableScreens.dimensions(composer).spacingSmall
                )
                // The row's measure policy, key hash, locals and materialized modifier are
                // gathered before the node is opened, then applied to it by the Updater calls
                // below.
                val rowPolicy = y0_2.b(m_2.a, topAlignment, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ComposeComponents.materialize(composer, rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // The applier check runs once, and its result is reused for the column node below.
                val hasValidApplier = composer.applier is Applier<*>
                if (!hasValidApplier) {
                    ComposeErrors.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a node is created from the factory; on later passes the
                // existing node is reused, and the Updater set calls write only values that
                // differ.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered hash differs
                // from the current one.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val iconModifier = Modifier.padding(end = ComposableScreens.dimensions(composer).spacingMedium)
                // The icon comes before the column in the row and is padded at its end by the
                // medium spacing, which separates it from the text.
                Z0_2.a(
                    ComposeSupport.painterResource(2131232514, composer, 0),
                    null,
                    iconModifier,
                    IconColors.tint,
                    composer,
                    3128,
                    0
                )
                // The column node is opened while the row node is still open, which nests it as
                // the row's second child after the icon.
                val columnModifier = rowScope.a(Modifier, 1.0f, true)
                val columnPolicy = x_2.a(m_2.c, m0.b_2.m, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = ComposeComponents.materialize(composer, columnModifier)
                if (!hasValidApplier) {
                    ComposeErrors.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                val buttonText = h1_2.c(composer).h
                P2_2.b(
                    text, null, BrandColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    buttonText, composer, 0, 0, 65530
                )
                // The first endNode closes the column and the second closes the row; dropping or
                // reordering either call would leave the node stack unbalanced.
                composer.endNode()
                composer.endNode()
            }

            4 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val fullWidth = Modifier.fillMaxWidth(1.0f)
                val top = ComposableScreens.dimensions(composer).spacingExtraLarge
                val bottom = ComposableScreens.dimensions(composer).spacingSmall
                val mod = fullWidth.padding(
                    top = top,
                    end = ComposableScreens.dimensions(composer).spacingSmall,
                    bottom = bottom
                )
                val buttonText = h1_2.c(composer).i
                P2_2.b(
                    text, mod, BrandColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    buttonText, composer, 0, 0, 65528
                )
            }

            5 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Row with a leading image and the text next to it
                val rowModifier = Modifier.fillMaxWidth(1.0f)
                    .padding(DimensionResources.dimensionResource(2131166047, composer))
                // The row's padding on all sides and the text's start padding both come from the
                // same dimension resource, so changing that resource moves both.
                val rowPolicy = y0_2.b(m_2.a, topAlignment, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ComposeComponents.materialize(composer, rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                // The image passes null as its content description and is the row's first child.
                ImageKt.Image(
                    ComposeSupport.painterResource(2131232492, composer, 0),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    124
                )
                val textModifier = rowScope.b(
                    rowScope.a(Modifier, 1.0f, true)
                        .padding(start = DimensionResources.dimensionResource(2131166047, composer))
                )
                val dividerText = (composer.consume(R2_2.b) as Q2_2).i
                P2_2.b(
                    text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    dividerText, composer, 0, 0, 65532
                )
                // A single endNode is enough here, because this branch opens only the row node
                // itself.
                composer.endNode()
            }

            else -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val mod = Modifier.fillMaxWidth(1.0f)
                // Typography and colors are each read inside their own replaceable group; the body
                // style and the primary content color are then taken from them for a full-width
                // text.
                composer.startReplaceableGroup(-107819976)
                val typography = composer.consume(TypographyLocal.LocalAppTypography) as AppTypography
                composer.endReplaceableGroup()
                val style = typography.body
                composer.startReplaceableGroup(409871479)
                val colors = composer.consume(ColorsLocal.LocalAppColors) as AppColors
                composer.endReplaceableGroup()
                val textColor = colors.content.primary
                V1_2.b(
                    text, mod, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 48, 0, 65528
                )
            }
        }
    }
}
