package app.collection.detail2

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

/**
 * Clears the state of [viewModel]; both kinds do the same.
 */
class RefreshCollectionLambda(
    private val viewModel: DetailCollectionViewModel,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Both branches call clearState, so kind has no effect.
        when (kind) {
            0 -> viewModel.clearState()
            else -> viewModel.clearState()
        }
    }
}
