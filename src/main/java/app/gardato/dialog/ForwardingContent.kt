/*
 * Holds dialog arguments and, when invoked with a composer, passes them with that composer to
 * InfoDialog. The Int given to invoke is ignored, and changed is passed with its lowest bit set.
 */
package app.gardato.dialog

import a0.n_2
import app.ui.screens.InfoDialog

class ForwardingContent(
    val title: String,
    val subtitle: String,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val content: (n_2, Int) -> Unit,
    val selection: Int,
    val changed: Int,
    val defaultFlags: Int,
) : (n_2, Int) -> Unit {

    override fun invoke(p1: n_2, p2: Int) {
        InfoDialog(
            title, subtitle, onDismiss, onConfirm, content, selection,
            p1, sc.b_2.u0(changed or 1), defaultFlags,
        )
    }
}
