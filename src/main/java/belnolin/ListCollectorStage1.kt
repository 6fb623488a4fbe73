package belnolin

import a0.BooleanState
import metrics.trace.J_2

// The collected flow never completes, so this keeps collecting until the scope is cancelled.
internal suspend fun J_2.ListCollectorStage1(dependencies: SplashResultCollector, listener: BooleanState) {
    val catch = ArrayList<String>()
    // A fresh list on each call; only the stage index 1 differs.
    dependencies.resultFlow().collect(
        HomeSuspendSink(catch, listener, 1)
    )
}
