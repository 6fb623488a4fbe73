package app.ui.cbx

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's surface: its screens' background, themed with the app's Material theme. */
@Composable
fun CbxSurface(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(content = content)
    }
}

/**
 * The app's scaffold: [topBar] above the content, which gets the bars' padding. The content's
 * color is the one that fits [drawerContentColor].
 */
@Composable
fun CbxScaffold(
    topBar: @Composable () -> Unit = {},
    drawerContentColor: Color = MaterialTheme.colorScheme.onSurface,
    containerColor: Color = MaterialTheme.colorScheme.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = topBar,
        containerColor = containerColor,
        contentColor = contentColorFor(drawerContentColor),
        content = content,
    )
}

/** The app's top bar: a title and the icon that leaves the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CbxTopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) {
    TopAppBar(title = title, navigationIcon = navigationIcon)
}
