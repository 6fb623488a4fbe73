/*
 * Builds a cold flow that, on collection, runs the repository task for in-progress collections,
 * passes the result through jf.g_2.e1 and emits it as a CollectionUiModel, or null when that call
 * returns null.
 */
package app.home.deeplink

import app.compat2.ComposableScreens
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun collectionFlowLambda(viewModel: HomeViewModel): Flow<CollectionUiModel?> = flow {
	val allCollections = viewModel.userRepository.closeInProgressCollectionsTask.execute()
	val collection = jf.g_2.e1(allCollections)
	val uiModel = collection?.let(ComposableScreens::toCollectionUiModel)
	emit(uiModel)
}
