package belnolin

import a0.BooleanState
import metrics.trace.J_2

// The collected flow never completes, so this keeps collecting until the scope is cancelled.
internal suspend fun J_2.ListCollectorStage0(dependencies: SplashResultCollector, listener: BooleanState) {
    // A fresh list on each call, so entries never carry over between runs.
    val catch = ArrayList<String>()
    dependencies.resultFlow().collect(
        HomeSuspendSink(catch, listener, 0)
    )
}
