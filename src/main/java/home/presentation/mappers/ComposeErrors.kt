package home.presentation.mappers

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import theme.AppTheme

/** The app's Compose building blocks that its screens share. */
object ComposeErrors {

    /** The container of a screen's content: the app's theme and its surface. */
    @Composable
    fun ScreenContainer(content: @Composable () -> Unit) {
        AppTheme {
            Surface(content = content)
        }
    }
}
