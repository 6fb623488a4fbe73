/*
 * Re-invokes ActionSection or DetailSection with the stored text and tag, chosen by kind.
 */
package app.ui.buttons

import a0.n_2
import app.ui.sections.ActionSections
import app.ui.widgets.WidgetComposables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MessageTextLambda(val text: String, val tag: String, val changedFlags: Int, val kind: Int) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {
    override fun invoke(p1: n_2, p2: Int) {
        // Bit 0 is forced on before u0, so changedFlags 4 becomes 5.
        val changed = sc.b_2.u0(changedFlags or 1)
        when (kind) {
            0 -> ActionSections.ActionSection(text, tag, p1, changed)
            else -> WidgetComposables.DetailSection(text, tag, p1, changed)
        }
    }
}
