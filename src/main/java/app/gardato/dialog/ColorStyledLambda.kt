/*
 * Replays a ComposeScreensKt.FullScreenLoading call with the captured weight, color and background
 * values.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens3.ComposeScreensKt
import kotlin.jvm.functions.Function2

class ColorStyledLambda(
    val weight: Float,
    val color: Long,
    val background: Long,
    val shape: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The field named shape supplies the changed mask here, with its lowest bit forced on;
        // flags goes through unchanged.
        val updatedFlags = updateChangedFlags(shape or 1)
        ComposeScreensKt.FullScreenLoading(weight, color, background, composer, updatedFlags, flags)
    }
}
