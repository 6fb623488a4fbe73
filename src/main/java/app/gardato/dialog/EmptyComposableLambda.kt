/*
 * Provides four shared no-argument composables, one for each variant from 0 to 3; every variant's
 * branch is empty, so invoking any of them emits no UI.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composable

class EmptyComposableLambda(private val variant: Int) {
    companion object {
        val EMPTY_0 = EmptyComposableLambda(0)
        val EMPTY_1 = EmptyComposableLambda(1)
        val EMPTY_2 = EmptyComposableLambda(2)
        val EMPTY_3 = EmptyComposableLambda(3)
    }

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
        }
    }
}
