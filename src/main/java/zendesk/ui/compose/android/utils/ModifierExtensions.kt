package zendesk.ui.compose.android.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

// Flips the content horizontally when the layout direction is right-to-left
internal fun Modifier.mirror(): Modifier = composed {
    // The direction is read during composition, so a direction change re-evaluates the flip.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        // Scaling x by -1 mirrors about the layer's center; y is unchanged.
        this.graphicsLayer(scaleX = -1f, scaleY = 1f)
    } else {
        this
    }
}
