/*
 * Builds one function object whose behavior is picked by variant at construction, with first and
 * second holding the captured values that variant needs. Variants 0 to 3 are composable bodies:
 * called with a Composer and changed flags, they first check whether they may skip, then emit a
 * country flag image, a search field, a V1_2.c call, or a selectable server row. Any other variant
 * is an equality test of two declaration descriptors against the captured pair. The generic invoke
 * casts its arguments and dispatches, and the typed invoke does the drawing.
 */
package app.country.compose

import com.gardato.auth.presentation.features.country.models.CountryUiModel

import G.C0_2

import Q2.d_2

import S.P2_2
import S.Q2_2
import S.R2_2
import S.T
import S.V_2
import S.W0_2
import S.Z0_2

import T0.e_2

import W.V1_2

import a0.n0_2

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import app.ui.support.f_2

import dimens.Spacing

import e1.i_2

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

import search.searchField

import serverlist.ServerListComposables

import servers.ServerUiModel

import t0.u_2

import theme.currentDimensions

// Shared lambda body; [variant] selects which content is rendered or compared.
class CountryContentLambda(val variant: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Generic entry. For variants 0 to 3, p1 must be a Composer and p2 a Number, or the casts
     * throw, and the result is then Unit. For all other variants the result is a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0, 1, 2, 3 -> invoke(p1 as Composer, (p2 as Number).toInt())
        else -> {
            // True only when p1 equals first and p2 equals second. Either may be null, but a
            // non-null first or second that is not a CallableDescriptor throws ClassCastException.
            val descriptor = p1 as DeclarationDescriptor?
            val otherDescriptor = p2 as DeclarationDescriptor?
            descriptor == first as CallableDescriptor? && otherDescriptor == second as CallableDescriptor?
        }
    }

    /**
     * Typed entry for the composable variants. A variant above 3 called here falls into the server
     * row branch, because else catches every value not listed.
     */
    operator fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> {
                // Masking with 0xb keeps only the bits checked here. Flags 2 or 6 both give 2, so
                // the old output is kept if the composer is skipping. Flags 1 or 3 give 1 or 3 and
                // force the body to run.
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as CountryUiModel?)?.also {
                    currentDimensions(composer)
                    val modifier = Modifier.padding(end = Spacing.small)
                    val context = second as Context
                    Image(f_2.i0(it.getFlagResourceId(context), composer, 0), null, modifier, null, null, 0f, null,
                            composer, 56, 120)
                }
            }
            1 -> {
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Both captured values are passed on unchanged. second must be a (String) -> Unit,
                // or the cast fails.
                searchField(first as n0_2, second as (String) -> Unit, composer, 6)
            }
            2 -> {
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // first must be an e_2 and second a Modifier. Every other argument is fixed.
                V1_2.c(first as e_2, second as Modifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 2, false, 1, 0,
                        null, null, null, composer, 0, 3120, 251388)
            }
            else -> {
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The server row fills the width with 16 dp padding on each side and holds a text
                // column and an actions row.
                val rowModifier = Modifier.fillMaxWidth(1f).padding(16.dp)
                // first must be a ServerUiModel and second a (ServerUiModel) -> Unit; a wrong type
                // throws before any group is opened.
                val server = first as ServerUiModel
                val onSelect = second as (ServerUiModel) -> Unit

                // Outer row
                composer.startReplaceableGroup(693286680)
                val horizontalArrangement = Arrangement.Start
                val verticalAlignment = Alignment.Top
                val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val rowContent = modifierMaterializerOf(rowModifier)
                // Checked once and reused for every node below, since all of them use the same
                // composer.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                // On the first composition a new node is created; on recomposition the existing
                // node is reused, so the layout tree keeps its identity.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is stored and pushed to the node only on insert or when it differs
                // from the stored value, so unchanged rows skip the update.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, setHash)
                }
                // The materialized modifier is applied to the node before any child is emitted.
                rowContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val rowScope = C0_2.a
                val columnModifier = rowScope.a(Modifier, 1f, true)

                // Text column
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnContent = modifierMaterializerOf(columnModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                columnContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The title joins name and label with " | ", so name "A" and label "B" give "A |
                // B". Both texts below use the same typography local and differ only in the style
                // field and colour resource.
                val title = server.name + " | " + server.label
                val localTypography = R2_2.b
                val titleStyle = (composer.consume(localTypography) as Q2_2).f
                P2_2.b(title, null, d_2.g(2131099806, composer), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, titleStyle, composer, 0, 3120, 55290)
                // The address is the host prefixed with the https scheme; nothing is escaped or
                // checked.
                val address = "https://" + server.host
                val addressStyle = (composer.consume(localTypography) as Q2_2).i
                P2_2.b(address, null, d_2.g(2131099805, composer), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, addressStyle, composer, 0, 3120, 55290)
                // Closes follow the starts in reverse order: content group, node, then the two
                // layout groups. An unbalanced start or end breaks later recompositions.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The actions row reuses the Start arrangement and Top alignment picked for the
                // outer row.
                val actionsModifier = rowScope.b(Modifier)

                // Actions row
                composer.startReplaceableGroup(693286680)
                val actionsPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val actionsHash = composer.compoundKeyHash
                val actionsLocals = composer.currentCompositionLocalMap
                val actionsContent = modifierMaterializerOf(actionsModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != actionsHash) {
                    composer.updateRememberedValue(actionsHash)
                    composer.apply(actionsHash, setHash)
                }
                actionsContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The optional badge sits in its own group, so the slots that follow line up
                // whether or not it is shown.
                composer.startReplaceableGroup(1850140884)
                if (server.isSelected) {
                    // The badge is a 24 dp box with a background from a consumed composition local
                    // and 4 dp inner padding. Its icon is centred inside.
                    val badgeModifier = rowScope.b(Modifier.size(24.dp))
                            .background((composer.consume(V_2.a) as T).e(), M.f_2.a)
                            .padding(4.dp)

                    // Selected badge
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxContent = modifierMaterializerOf(badgeModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setHash)
                    }
                    boxContent(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val iconModifier = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
                    Z0_2.a(f_2.i0(2131232501, composer, 0), null, iconModifier, u_2.d, composer, 3128, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                // Closes the optional-badge group whether or not the badge branch ran.
                composer.endReplaceableGroup()
                val buttonModifier = rowScope.b(Modifier)
                composer.startReplaceableGroup(1850167485)
                // A plain or, not ||, makes both changed calls run so each records its value. The
                // click lambda is rebuilt only when onSelect or server changed, or when nothing is
                // stored yet (Composer.Empty). Otherwise the stored instance is reused.
                val invalid = composer.changed(onSelect) or composer.changed(server)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onSelect(server) }
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as () -> Unit
                composer.endReplaceableGroup()
                // The button gets the remembered lambda, so the same instance is passed across
                // recompositions until its inputs change.
                W0_2.a(onClickAction, buttonModifier, false, null, ServerListComposables.actionIcon, composer, 24576, 12)
                // Closes the actions row, then the outer row's content group, node and layout
                // groups, in reverse order of opening.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }

}
