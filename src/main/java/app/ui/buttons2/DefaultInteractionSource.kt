/*
 * An interaction source that can be muted: both emit paths check enabled before forwarding to the
 * shared flow, so collectors see nothing while it is false.
 */
package app.ui.buttons2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DefaultInteractionSource : MutableInteractionSource {
    /**
     * Buffers up to 16 interactions ahead of slow collectors. When the buffer is full the oldest
     * is dropped, so tryEmit never fails for lack of space.
     */
    override val interactions = MutableSharedFlow<Interaction>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // While false, interactions are dropped instead of emitted.
    var enabled: Boolean = true

    /**
     * Returns false while disabled, so callers can tell that the interaction was discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return if (enabled) {
            interactions.tryEmit(interaction)
        } else {
            false
        }
    }

    /**
     * While disabled, returns at once without suspending.
     */
    override suspend fun emit(interaction: Interaction) {
        if (enabled) {
            interactions.emit(interaction)
        }
    }
}
