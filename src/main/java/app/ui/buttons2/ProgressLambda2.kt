/*
 * Stores the arguments for BundleUtils.ProgressItem and forwards them when invoked within a
 * composition.
 */
package app.ui.buttons2

import G.B0_2
import androidx.compose.runtime.Composable
import app.ui.progress.BundleUtils

class ProgressLambda2(
    val title: String,
    val contentColor: Long,
    val maxLines: Int?,
    val titleColor: Long,
    val onClick: () -> Unit,
    val backgroundColor: Long,
    val labels: (@Composable B0_2.() -> Unit)
) {
    @Composable
    operator fun invoke() {
        // Passed by position, so the Long colours must stay in this order, because a swap still
        // compiles.
        BundleUtils.ProgressItem(this.title, this.contentColor, this.maxLines, this.titleColor, this.onClick, this.backgroundColor, this.labels)
    }
}
