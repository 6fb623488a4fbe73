/*
 * Builds a text input request for an Android input session and starts input with it, all inside
 * one coroutine scope. A ViewInputHandler is made for the session's view, and a forwarding
 * coroutine is launched only when the input flag is on. The content callback receives the request
 * before the session state stores it and input starts.
 */
package app.flow3

import config.InputFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.AndroidInputSession
import platform.InputSession

class ComposeViewAttachLambda(
    private val rootView: InputSession,
    private val content: ((TextInputRequest) -> Unit)?,
    private val state: InputSessionState,
    private val owner: TextInputNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rootAndroidView = (rootView as AndroidInputSession).view
        val adapterProvider = ViewInputHandler(rootAndroidView)
        val textInputService = TextInputRequest(rootAndroidView, LocalToScreenFunction(owner), adapterProvider)

        val isEnabled = InputFlags.enabled
        if (isEnabled) {
            scope.launch(block = ChannelForwardLambda(state, adapterProvider))
        }

        content?.invoke(textInputService)
        state.session = textInputService

        try {
            (rootView as AndroidInputSession).startInput(textInputService)
        } catch (e: Throwable) {
            // Clears the stored session if startInput fails, so the state does not keep a request
            // that was never started, and then rethrows the error.
            state.session = null
            throw e
        }
    }
}
