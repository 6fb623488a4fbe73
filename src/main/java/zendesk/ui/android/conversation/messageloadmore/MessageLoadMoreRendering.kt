package zendesk.ui.android.conversation.messageloadmore

import zendesk.logger.Logger

/**
 * A [MessageLoadMoreRendering] is a data class describing what the load more message view will render.
 */
internal class MessageLoadMoreRendering(builder: Builder) {
    internal val onRetryClicked: () -> Unit = builder.onRetryClicked
    internal val state: MessageLoadMoreState = builder.state

    constructor() : this(Builder())

    /**
     * Convert this rendering to a builder that allows it to be modified.
     */
    fun toBuilder(): Builder {
        return Builder(this)
    }

    /**
     * A builder for [MessageLoadMoreRendering].
     */
    class Builder {
        /**
         * The default only logs a warning, so a rendering built without a retry callback still has
         * a non-null listener, and clicks do nothing else.
         */
        internal var onRetryClicked: (() -> Unit) = {
            Logger.w(
                LOG_TAG,
                "MessageLoadMoreRendering#onRetryClicked == null"
            )
        }

        internal var state = MessageLoadMoreState()

        constructor()

        /**
         * Copies both fields, so toBuilder then build keeps the callback and state unless changed.
         */
        constructor(rendering: MessageLoadMoreRendering) : this() {
            this.onRetryClicked = rendering.onRetryClicked
            this.state = rendering.state
        }

        /**
         * Builds the [MessageLoadMoreRendering] from this [Builder].
         */
        fun build(): MessageLoadMoreRendering {
            return MessageLoadMoreRendering(this)
        }

        /**
         * The callback to be triggered when the user clicks on the pagination failure message.
         */
        fun onRetryClicked(onRetryClicked: (() -> Unit)): Builder {
            this.onRetryClicked = onRetryClicked
            return this
        }

        /**
         * The update receives the current state, so chained calls compose, each seeing the result
         * of the previous one.
         */
        fun state(stateUpdate: (MessageLoadMoreState) -> MessageLoadMoreState): Builder {
            this.state = stateUpdate(this.state)
            return this
        }
    }

    companion object {
        private const val LOG_TAG = "MessageLoadMoreRendering"
    }
}
