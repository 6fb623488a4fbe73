/*
 * Renders one of seven clickable composables chosen by an integer type code, passing the stored
 * click handler and modifier through unchanged; calling the instance inside composition draws that
 * choice.
 */
package app.lock.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.screens.ScreenComposables
import app.ui.compose7.ComposeUiHelpers
import app.compat2.ComposableScreens
import home.presentation.mappers.ComposeErrors

class ComposableForwarder(private val type: Int, private val onClick: () -> Unit, private val modifier: Modifier) {
  @Composable operator fun invoke() {
    // Codes 0 to 5 select fixed targets; any other value, for example 9 or -1, falls through to
    // the screen content.
    when (type) {
      0 -> IncidentsButton(onClick = onClick, modifier = modifier)
      1 -> ComposeErrors.ErrorAction(onClick, modifier)
      2 -> ComposeUiHelpers.ClickableContent(onClick, modifier)
      3 -> ComposeUiHelpers.ClickableItem(onClick, modifier)
      4 -> ComposableScreens.ScreenAction(onClick, modifier)
      5 -> ComposableScreens.ScreenActionItem(onClick, modifier)
      else -> ScreenComposables.ScreenContent(onClick, modifier)
    }
  }
}
