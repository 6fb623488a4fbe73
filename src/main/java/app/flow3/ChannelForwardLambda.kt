/*
 * Runs as a coroutine body that first waits for one frame with a completion callback. Then, if the
 * session state offers a request flow, it collects that flow with a branch-0 ActionCollector until
 * the flow ends.
 */
package app.flow3

import callbacks.CallbackAdapter
import frameclock.FrameClocks
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class ChannelForwardLambda(
    private val state: InputSessionState,
    private val owner: InputHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val completionCallback = InputCallbacks.frameCallback
        FrameClocks.of(coroutineContext).awaitFrame(CallbackAdapter(9, completionCallback))
        val inputChannel = state.requests()
        // With no request flow, the coroutine returns right after the frame.
        if (inputChannel != null) {
            val collector = ActionCollector(owner, 0)
            inputChannel.collect(collector)
        }
    }
}
