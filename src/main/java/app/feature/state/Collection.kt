/*
 * Wraps exactly one CollectionUiModel so that it can appear as a HomeListItem.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class Collection(val data: CollectionUiModel) : HomeListItem()
