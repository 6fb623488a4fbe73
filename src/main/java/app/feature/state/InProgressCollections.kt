/*
 * A HomeEvent that holds one CollectionUiModel, unlike InProgressCollection, which is a
 * HomeAction.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class InProgressCollections(val collection: CollectionUiModel) : HomeEvent()
