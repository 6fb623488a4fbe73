/*
 * Runs ComposeViewAttachLambda inside coroutineScope, so this suspend call returns only after the
 * attach body and every child it launches, including the forwarding coroutine, have finished.
 */
package app.flow3

import kotlinx.coroutines.coroutineScope
import platform.InputSession

class ComposeViewScopeLambda(
    private val content: ((TextInputRequest) -> Unit)?,
    private val state: InputSessionState,
    private val owner: TextInputNode
) : suspend (InputSession) -> Unit {
    override suspend fun invoke(session: InputSession) {
        val attachLambda = ComposeViewAttachLambda(session, content, state, owner)
        coroutineScope(attachLambda)
    }
}
