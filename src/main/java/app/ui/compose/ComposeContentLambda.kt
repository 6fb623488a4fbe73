/*
 * Holds the arguments of a context-menu composable so it can be restarted later as a (Composer,
 * Int) function. The incoming Int is not read; the flags are rebuilt from changed with the lowest
 * bit set and passed to contextMenu together with the stored state, content, modifier and
 * callback.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.translations.CoroutineUtils
import app.ui.screens0.ComposeScreens
import kotlin.jvm.internal.Lambda

class ComposeContentLambda(
    val state: ContextMenuState,
    val content: () -> Unit,
    val modifier: Modifier,
    val onAction: (Any?) -> Unit,
    val changed: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Restarts the context menu composable with the captured arguments.
    override fun invoke(composer: Composer, flags: Int) {
        val marker = ComposeScreens.shuffleBits(changed or 1)
        CoroutineUtils.contextMenu(state, content, modifier, onAction, composer, marker, defaultFlags,)

    }
}
