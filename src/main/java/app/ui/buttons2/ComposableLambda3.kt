package app.ui.buttons2

import G.B0_2
import androidx.compose.runtime.Composable

/** Empty composable content; [index] only tells the shared instances apart. */
class ComposableLambda3(
    val index: Int
) {
    companion object {
        val ZERO = ComposableLambda3(0)
        val ONE = ComposableLambda3(1)
        val TWO = ComposableLambda3(2)
        val THREE = ComposableLambda3(3)
        val FOUR = ComposableLambda3(4)
    }

    /**
     * Emits nothing; the B0_2 receiver is accepted and ignored.
     */
    @Composable
    operator fun invoke(scope: B0_2) {}
}
