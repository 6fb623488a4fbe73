package app.base

import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Navigation that a view model asks of its screen. Directions sent before the screen collects
 * are buffered; each one reaches one collector, in the order sent.
 */
class ScreenNavigation {
    private val channel = Channel<NavDirections>(Channel.BUFFERED)

    val directions: Flow<NavDirections> = channel.receiveAsFlow()

    fun navigate(directions: NavDirections) {
        channel.trySend(directions)
    }
}
