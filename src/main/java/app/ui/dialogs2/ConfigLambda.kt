/*
 * Composable lambda that captures every argument of ScreenComposables.InfoRow and replays them on
 * each invoke. The timeout field, with bit 0 set and passed through ComposeScreens.shuffleBits,
 * fills the changed-flags slot, while retries goes last, and the changed argument given to invoke
 * is ignored.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens.ScreenComposables
import compose.ComposeScreens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ConfigLambda(
    private val code: Int,
    private val title: String,
    private val subtitle: String,
    private val modifier: Modifier,
    private val visible: Boolean,
    private val enabled: Boolean,
    private val delayMillis: Long,
    private val timeout: Int,
    private val retries: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = ComposeScreens.shuffleBits(timeout or 1)
        ScreenComposables.InfoRow(code, title, subtitle, modifier, visible, enabled, delayMillis, composer, changedFlags, retries)
    }
}
