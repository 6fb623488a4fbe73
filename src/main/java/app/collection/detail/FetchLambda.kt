/*
 * Returns whatever the stop use case's readPreference yields, untyped, for the caller to cast.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

class FetchLambda(private val viewModel: DetailCollectionViewModel) {
    suspend operator fun invoke(): Any? = viewModel.stopUseCase.readPreference()
}
