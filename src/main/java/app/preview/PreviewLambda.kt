package app.preview

import androidx.compose.runtime.Composable
import home.presentation.mappers.ComposeErrors

/**
 * One shared lambda that renders ComposeErrors.Content.
 */
object PreviewLambda {
    val content: @Composable () -> Unit = {
        ComposeErrors.Content()
    }
}
