/*
 * A second HomeListItem type that wraps one CollectionUiModel and is kept apart from Collection
 * only by its type.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class CollectionSmall(val data: CollectionUiModel) : HomeListItem()
