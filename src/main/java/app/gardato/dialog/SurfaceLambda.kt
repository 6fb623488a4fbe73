/*
 * Replays a SurfaceComposables.ClickableSurface call with the captured text, icon resource,
 * colors, enabled state, click callback and content lambda when invoked with a Composer.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.surfaces.SurfaceComposables
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class SurfaceLambda(
    val text: String,
    val iconResId: Int,
    val color: Long,
    val contentColor: Long,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val content: Function3<Any, Composer, Int, Unit>,
    val changed: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changed value gets its force bit set, so the replay never skips; the invoke
        // parameter is ignored and flags passes through as is.
        val updatedFlags = updateChangedFlags(this.changed or 1)
        SurfaceComposables.ClickableSurface(
            text, iconResId, color, contentColor, enabled, onClick, content, composer, updatedFlags, flags,
        )
    }
}
