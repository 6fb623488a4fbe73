/*
 * Wraps a single collection so it can appear as an entry in the history list.
 */
package app.history.state

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class CollectionItem(val collection: CollectionUiModel) :
    CollectionStatus()
