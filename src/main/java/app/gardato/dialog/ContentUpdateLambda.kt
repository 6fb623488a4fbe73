/*
 * Holds every argument of one ScreenComposables.webViewScreen call and replays that call when
 * invoked with a composer. It sets bit 0 of flags through updateChangedFlags and passes changed
 * through unaltered.
 */
package app.gardato.dialog

import S.P1
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import screens.ScreenComposables

class ContentUpdateLambda(
        val iconRes: Int?,
        val iconId: Int,
        val label: String,
        val onClick: () -> Unit,
        val onLongClick: Function1<*, *>,
        val style: P1,
        val enabled: Boolean,
        val modifier: Modifier,
        val flags: Int,
        val changed: Int
    ) : Function2<Any?, Int, Unit> {
        override fun invoke(p1: Any?, p2: Int) {
            // The first argument must be a Composer or the cast throws, and the Int argument is
            // ignored.
            val composer = p1 as Composer
            val updatedFlags = ScreenComposables.updateChangedFlags(flags or 1)
            ScreenComposables.webViewScreen(
                iconRes,
                iconId,
                label,
                onClick,
                onLongClick,
                style,
                enabled,
                modifier,
                composer,
                updatedFlags,
                changed
            )
        }
    }
