/*
 * Draws one of three fixed pieces of UI, chosen by kind: the screen title text for 0, a top app
 * bar with a shared title for 1, and an arrow-down icon padded by 24 dp with unspecified tint for
 * anything else. The companion object keeps one shared instance per kind.
 */
package app.environments2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gardato.qa.android.R
import resources.stringResource
import support.painterResource

class EnvironmentsComposables(
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> Text(
                text = stringResource(id = R.string.environments_screen_title),
            )
            1 -> TopAppBar(
                title = EnvironmentsSingletons.title,
            )
            else -> Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.padding(24.dp),
                tint = Color.Unspecified,
            )
        }
    }

    companion object {
        val TEXT_LAMBDA = EnvironmentsComposables(kind = 0)
        /**
         * ICON_LAMBDA holds kind 1, which draws the top app bar. The icon comes from BOX_LAMBDA,
         * which holds kind 2.
         */
        val ICON_LAMBDA = EnvironmentsComposables(kind = 1)
        val BOX_LAMBDA = EnvironmentsComposables(kind = 2)
    }
}
