/*
 * Draws a list of section rows chosen by mode. Each row is built from a text resource read with
 * d_2.B, an icon id, spacing taken from ComposableScreens.currentStyle, and a click handler that
 * wraps onClick. Mode 0 shows one row plus an optional second row. Mode 1 shows an optional vector
 * row before a fixed row. Every other mode shows one row plus an optional styled row. showOptional
 * decides each optional row, and scaffoldPaddings is not read.
 */
package app.ui.sections

import G.z_2
import a0.m_2
import a0.n_2
import a0.r_2
import androidx.compose.foundation.layout.a_2
import app.buttons.ButtonHandlerFactory
import app.compat2.ComposableScreens
import app.components.ComposeComponents
import app.preview.DangerActionStyle
import app.resources.BundleUtils
import m0.o_2
import ya.d_2

class SectionLayoutContent(
    val onClick: (Any?) -> Unit,
    val showOptional: Boolean,
    val mode: Int
) : (z_2, n_2, Int) -> Unit {

    /**
     * The two-argument form fixes mode to 1, the branch whose optional row comes first.
     */
    constructor(onClick: (Any?) -> Unit, showOptional: Boolean) : this(onClick, showOptional, 1)

    override operator fun invoke(scaffoldPaddings: z_2, composer: n_2, changed: Int) {
        // empty is compared by identity with what impl.K() returns; a match forces a fresh
        // handler.
        val empty = m_2.a
        val companion = o_2.b
        when (mode) {
            0 -> {
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as r_2
                    if (skipComposer.A()) {
                        skipComposer.P()
                        return
                    }
                }
                var modifier = a_2.t(companion, 0f, ComposableScreens.currentStyle(composer).itemSpacing, 0f, 0f, 13)
                var text = d_2.B(2132018055, composer)
                val impl = composer as r_2
                // Each V call is paired with a later r(false); keep the pairs balanced when adding
                // or removing rows.
                impl.V(1853880100)
                var changedA: Boolean = impl.g(onClick)
                var next: Any? = impl.K()
                // A new handler is built only when impl.g(onClick) returns true or the stored
                // value is empty. Otherwise the stored object is cast and reused, so it must
                // already be a () -> Unit.
                var handler = (if (changedA || next === empty) ButtonHandlerFactory.newClickHandler(2, onClick, impl) else next) as () -> Unit
                impl.r(false)
                ComposeComponents.SectionItem(modifier, 2131232558, text, handler, null, impl, 0, 16)
                if (showOptional) {
                    modifier = a_2.t(companion, 0f, ComposableScreens.currentStyle(impl).itemSpacing, 0f, 0f, 13)
                    text = d_2.B(2132017797, impl)
                    impl.V(1853898233)
                    changedA = impl.g(onClick)
                    next = impl.K()
                    // Factory ids used: 2 and 3 here, 4 and 5 in mode 1, and 9 and 10 passed to
                    // newActionHandler in the last branch.
                    handler = (if (changedA || next === empty) ButtonHandlerFactory.newClickHandler(3, onClick, impl) else next) as () -> Unit
                    impl.r(false)
                    ComposeComponents.SectionItem(modifier, 2131232588, text, handler, null, impl, 0, 16)
                }
            }
            1 -> {
                // Worked mask: changed values of 0x10 or 0x12 give 0x10 and may skip, while 0x11
                // or 0x50 keep bit 0 or bit 6 set and always render.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as r_2
                    if (skipComposer.A()) {
                        skipComposer.P()
                        return
                    }
                }
                val impl = composer as r_2
                impl.V(1853919159)
                // The V on the line above opens before this test, so the nested V/r pair sits
                // inside it, and the outer r(false) below runs whether or not the vector row is
                // drawn.
                if (showOptional) {
                    val vectorModifier = a_2.t(companion, 0f, ComposableScreens.currentStyle(impl).itemSpacing, 0f, 0f, 13)
                    // Only this row uses SectionVectorItem, which takes its icon from
                    // BundleUtils.getIcon instead of a numeric id.
                    val icon = BundleUtils.getIcon()
                    val vectorText = d_2.B(2132018079, impl)
                    impl.V(1853930936)
                    val vectorChanged: Boolean = impl.g(onClick)
                    val vectorNext: Any? = impl.K()
                    val vectorHandler = (if (vectorChanged || vectorNext === empty) ButtonHandlerFactory.newClickHandler(4, onClick, impl) else vectorNext) as () -> Unit
                    impl.r(false)
                    ComposeComponents.SectionVectorItem(vectorModifier, icon, vectorText, vectorHandler, null, impl, 0, 16)
                }
                // Closes the V that was opened before the showOptional test.
                impl.r(false)
                val modifier = a_2.t(companion, 0f, ComposableScreens.currentStyle(impl).itemSpacing, 0f, 0f, 13)
                val text = d_2.B(2132017445, impl)
                impl.V(1853945562)
                val changedA: Boolean = impl.g(onClick)
                val next: Any? = impl.K()
                val handler = (if (changedA || next === empty) ButtonHandlerFactory.newClickHandler(5, onClick, impl) else next) as () -> Unit
                impl.r(false)
                ComposeComponents.SectionItem(modifier, 2131232584, text, handler, null, impl, 0, 16)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as r_2
                    if (skipComposer.A()) {
                        skipComposer.P()
                        return
                    }
                }
                var modifier = a_2.t(companion, 0f, ComposableScreens.currentStyle(composer).itemSpacing, 0f, 0f, 13)
                var text = d_2.B(2132018083, composer)
                val impl = composer as r_2
                impl.V(-1090579034)
                var changedA: Boolean = impl.g(onClick)
                var next: Any? = impl.K()
                var handler = (if (changedA || next === empty) ButtonHandlerFactory.newActionHandler(9, onClick, impl) else next) as () -> Unit
                impl.r(false)
                ComposeComponents.SectionItem(modifier, 2131232519, text, handler, null, impl, 0, 16)
                if (showOptional) {
                    modifier = a_2.t(companion, 0f, ComposableScreens.currentStyle(impl).itemSpacing, 0f, 0f, 13)
                    text = d_2.B(2132017841, impl)
                    impl.V(-1090561589)
                    changedA = impl.g(onClick)
                    next = impl.K()
                    handler = (if (changedA || next === empty) ButtonHandlerFactory.newActionHandler(10, onClick, impl) else next) as () -> Unit
                    impl.r(false)
                    // This optional row differs from the others by passing DangerActionStyle
                    // instead of null, and the trailing ints 24576 and 0 instead of 0 and 16.
                    ComposeComponents.SectionItem(modifier, 2131232559, text, handler, DangerActionStyle, impl, 24576, 0)
                }
            }
        }
    }
}
