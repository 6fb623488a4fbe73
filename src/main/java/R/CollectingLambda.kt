/*
 * Observes HolderState(owner, 4) as a snapshot flow and feeds each position to a kind-0 collector,
 * which animates the holder within the invoking scope or sets it directly.
 */
package R

import app.compose.lambdas2.EventHolder
import holders.HolderState
import kotlinx.coroutines.CoroutineScope
import runtime.BooleanState2
import snapshot.SnapshotFlows

class CollectingLambda(private val owner: BooleanState2, private val holder: EventHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = AccountActionCollector(0, holder, scope)

        SnapshotFlows.observe(HolderState(owner, 4)).collect(collector)
    }
}
