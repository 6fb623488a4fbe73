/*
 * A HomeEvent that bundles a CollectionUiModel with the CollectionEvent passed in as method.
 */
package app.feature.state

import app.model.CollectionEvent
import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class NavigateToOpenBox(
    val collection: CollectionUiModel,
    val method: CollectionEvent
) : HomeEvent()
