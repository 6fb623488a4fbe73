/*
 * Runs the view model's bleUseCase on each invocation and returns its result untyped as Any, for
 * observeCollectionData.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

class FetchCollectionData(
    private val viewModel: DetailCollectionViewModel
) {
    suspend operator fun invoke(): Any {
        return viewModel.bleUseCase.execute()
    }
}
