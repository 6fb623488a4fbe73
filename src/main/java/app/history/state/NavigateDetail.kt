/*
 * An event asking the screen to open the detail view for one collection.
 */
package app.history.state

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class NavigateDetail(val collection: CollectionUiModel) :
    HistoryEvent()
