package app.ui.buttons2

import androidx.compose.runtime.Composable

/** Empty composable content; [index] only tells the shared instances apart. */
class ComposableLambda2(
    val index: Int
) {
    companion object {
        val ZERO = ComposableLambda2(0)
        val ONE = ComposableLambda2(1)
    }

    /**
     * Emits no UI, so every instance renders identically.
     */
    @Composable
    operator fun invoke() {}
}
