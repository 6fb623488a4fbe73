/*
 * Counts failed attempts in a stored preference and, from the second failure on, dispatches a
 * KEYPAD event through a separate writer.
 */
package app.door

import app.collections.PreferenceReader
import app.collections.PreferenceWriter
import app.events.CollectionEvent

class RetryHandler(
    private val attemptStore: PreferenceReader,
    private val attemptSink: PreferenceWriter,
    private val eventSink: PreferenceWriter
) {
    suspend fun recordFailure() {
        // Failures are swallowed; the result is discarded
        runCatching {
            val nextAttempt = attemptStore.readPreference() + 1
            attemptSink.dispatch(nextAttempt)
            // A stored 0 becomes 1 with no event; a stored 1 becomes 2 and emits KEYPAD.
            if (nextAttempt >= 2) {
                emitEvent(CollectionEvent.KEYPAD)
            }
        }
    }

    suspend fun emitEvent(event: CollectionEvent) {
        runCatching {
            eventSink.dispatch(event)
        }
    }
}
