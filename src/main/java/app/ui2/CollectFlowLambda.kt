package app.ui2

import app.translations.CoroutineUtils
import metrics.trace.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Turns [source] into a flow and collects it with a [CollectFlowCollector]
 * bound to the calling scope and [collector].
 */
class CollectFlowLambda(
    val source: () -> Any?,
    val collector: Function2<Any?, Any?, Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh Ref is made per invocation, starts at null, and is shared only with this call's
        // collector.
        val waitingLatch = Ref.ObjectRef<Any?>()
        CoroutineUtils.toFlow(source).collect(
            CollectFlowCollector(waitingLatch, scope, collector)
        )
    }
}
