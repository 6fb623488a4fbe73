/*
 * Once the session's current state equals its target state, marks every entry in itemsState as
 * finished transitioning on the navigator, then removes from the entries map each key that differs
 * from the target entry's routeKey. While current and target differ, it does nothing.
 */
package app.ble.ui

import app.compose.lambdas2.SessionState
import app.ui.actions.LoggingCollector
import navigation.NavBackStackEntry
import runtime.BooleanState2

class PruneStaleEntriesAction(
    private val sessionState: SessionState,
    private val entries: MutableMap<Any?, Any?>,
    private val itemsState: BooleanState2,
    private val controller: LoggingCollector,
) {
    suspend operator fun invoke() {
        val current = sessionState.currentState
        val d = sessionState.targetState
        if (current == d.value) {
            for (entry in itemsState.value as List<NavBackStackEntry>) {
                controller.navigatorState().markTransitionComplete(entry)
            }
            // Keys to drop are gathered first because removing from entries while iterating its
            // entry set would throw ConcurrentModificationException; for example, keys A, B and C
            // with target key B leave only B.
            val kept = LinkedHashMap<Any?, Any?>()
            for (e in entries.entries) {
                if (e.key != (d.value as NavBackStackEntry).routeKey) {
                    kept[e.key] = e.value
                }
            }
            for (e in kept.entries) {
                entries.remove(e.key)
            }
        }
    }
}
