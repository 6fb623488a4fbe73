/*
 * Acts as AnimatedVisibility content that shows an InfoCardWithIcon built from the captured label,
 * description, elevation, expanded state and dismiss callback. The visibility scope itself plays
 * no part in what is drawn.
 */
package app.ui.bubble

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.compose.screens.InfoCardWithIcon

class BubbleVisibilityContent(
    private val label: String,
    private val description: String,
    private val elevation: Float,
    private val expanded: Boolean,
    private val onDismiss: () -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(visibility: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        InfoCardWithIcon(label, description, elevation, expanded, onDismiss, composer, 0)
    }
}
