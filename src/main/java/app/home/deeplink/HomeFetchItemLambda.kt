/*
 * Dispatches an ItemIdRequest for the given id to the repository's collections task.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import app.collections.ItemIdRequest

suspend fun fetchItem(model: HomeViewModel, itemId: Long) {
    model.userRepository.collectionsTask.dispatch(ItemIdRequest(itemId))
}
