/*
 * Composable body that receives scaffold padding and emits a full-size Box node with a background,
 * holding a StatusCard for the captured status. It drives ComposerImpl directly: it computes dirty
 * flags, skips when nothing changed, and otherwise starts a reusable node, sets its measure
 * policy, locals, key hash and modifier, emits the card and closes the node. The count fills the
 * title's string resource, and the enabled and loading flags go straight to the card.
 */
package app.lock.open2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import common.StatusCard
import composables.invalidApplier
import graphics.Colors
import graphics.RectangleShape
import layout.BoxLayoutHelper
import layout.PaddingValues
import materialize.materializeModifier
import node.ComposeUiNodeUpdates
import outlined.updateCompositeKeyHash
import resources.stringResource
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import app.stuck.Initializing
import app.stuck.StatusBase
import ui.Alignment
import ui.Modifier
import updater.setNodeValue

// Contenido con padding: caja a pantalla completa con fondo que muestra la tarjeta de estado.
class PaddedFillContent(
    val count: Int,
    val item: StatusBase,
    val enabled: Boolean,
    val loading: Boolean,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller passed no bits in the 0xe mask, the composer is asked whether
        // paddingValues changed, adding 4 if it changed or 2 if it did not.
        if (changed and 0xe == 0) {
            dirty = changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
        }
        // The group is skipped only when the masked dirty value is exactly 18 and the composer
        // reports it is skipping.
        if (dirty and 0x5b == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val paddedModifier = Modifier.background(Colors.background, RectangleShape).padding(paddingValues)
            val fillMaxSize = Modifier.fillMaxSize()
            // The node modifier draws the background first and then the padding, so the background
            // fills the padding area. The card gets the plain fillMaxSize instead.
            val boxModifier = paddedModifier.then(fillMaxSize)
            val measurePolicy = BoxLayoutHelper.boxMeasurePolicy(Alignment.TopStart, false)
            val composerImpl = composer as ComposerImpl
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = materializeModifier(composer, boxModifier)
            val constructor = ComposeUiNodeUpdates.Constructor
            // El nodo solo puede crearse con un Applier.
            if (composerImpl.applier !is Applier) {
                invalidApplier()
            }
            // A node is created only while inserting. Otherwise the existing node is reused, and
            // the setNodeValue calls below update it in either case. This must be balanced by
            // composerImpl.end(true) at the end of the branch.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            setNodeValue(composer, measurePolicy, ComposeUiNodeUpdates.SetMeasurePolicy)
            setNodeValue(composer, localMap, ComposeUiNodeUpdates.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNodeUpdates.SetCompositeKeyHash
            // The key hash is written on insert or when the remembered value differs from the
            // current one, so unchanged recompositions skip the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            setNodeValue(composer, materialized, ComposeUiNodeUpdates.SetModifier)
            val title = stringResource(2132017233, arrayOf<Any>(count), composer)
            val status = item
            val icon = status.icon
            // The card gets a true initializing flag only when the status is the Initializing
            // object itself.
            val isInitializing = status == Initializing
            StatusCard(
                title,
                icon,
                status.description,
                fillMaxSize,
                status.style,
                status.color,
                isInitializing,
                enabled,
                loading,
                composer,
                3072,
                0,
            )
            // Closes the node started by startReusableNode.
            composerImpl.end(true)
        }
    }
}
