/*
 * Forwards its stored values, plus the invoking composer, to LabelWithModifier with the lowest bit
 * of _changed set. The Int passed to invoke is ignored, and defaultFlags is a String passed by
 * position.
 */
package app.gardato.dialog

import a0.n_2
import app.ui.components.LabelWithModifier

class ModifiedLabelContent(
    val selection: m0.r_2,
    val changed: Int,
    val defaultFlags: String,
    val onConfirm: () -> Unit,
    val content: (n_2, Int) -> Unit,
    val _changed: Int,
    val _default: Int,
) : (n_2, Int) -> Unit {

    override fun invoke(p1: n_2, p2: Int) {
        LabelWithModifier(
            selection, changed, defaultFlags, onConfirm, content,
            p1, sc.b_2.u0(_changed or 1), _default,
        )
    }
}
