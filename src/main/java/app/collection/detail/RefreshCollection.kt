/*
 * Clears the view model's state and then refreshes the collection, in that order.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

suspend fun DetailCollectionViewModel.clearAndRefreshCollection() {
    clearState()
    refreshCollection()
}
