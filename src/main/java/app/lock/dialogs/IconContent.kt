/*
 * Draws one of two fixed icons, both without a content description: a trash icon tinted with
 * u_2.d, or an info-circle icon tinted from ColorTokens.lightScheme.
 */
package app.lock.dialogs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R
import design.theme.ColorTokens
import t0.u_2

internal class IconContent private constructor(private val style: Int) {
    @Composable
    operator fun invoke() {
        when (style) {
            0 -> Icon(
                painter = painterResource(R.drawable.sheet_trash),
                contentDescription = null,
                tint = u_2.d,
            )
            else -> {
                val icon = painterResource(R.drawable.ic_info_circle)
                val tint = ColorTokens.lightScheme.current.content.icon
                Icon(painter = icon, contentDescription = null, tint = tint)
            }
        }
    }

    /**
     * The constructor is private, so these are the only two instances; style 0 gives the trash
     * icon and any other style the info icon.
     */
    companion object {
        val ICON_ONLY = IconContent(0)
        val ICON_TINTED = IconContent(1)
    }
}
