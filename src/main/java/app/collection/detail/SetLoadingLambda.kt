/*
 * Dispatches FetchParams with false to the collection use case and returns its untyped result.
 */
package app.collection.detail

import auth.signup.request.FetchParams
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

class SetLoadingLambda(private val viewModel: DetailCollectionViewModel) {
    suspend operator fun invoke(): Any? = viewModel.collectionUseCase.dispatch(FetchParams(false))
}
