/*
 * Supplies the content lambda for an AnimatedContent keyed on ButtonColors, centering a downloaded
 * animation or a fixed drawable depending on the target's runtime type.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.R
import app.animation.DownloadedAnimation
import app.animation.ResourceImage
import app.stuck.AnimationRef
import app.stuck.ButtonColors
import app.stuck.ImageRef

object AnimatedContentBody {
    val ContentBodyInstance: @Composable AnimatedContentScope.(ButtonColors) -> Unit = { target ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Only AnimationRef and ImageRef targets draw anything, and any other value leaves the
            // centered box empty; ImageRef shows the fixed sheet_image drawable whatever the
            // target holds.
            when (target) {
                is AnimationRef -> DownloadedAnimation(target.animation)
                is ImageRef -> ResourceImage(R.drawable.sheet_image)
                else -> {}
            }
        }
    }
}
