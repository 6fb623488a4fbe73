/*
 * A HomeAction that holds the single CollectionUiModel it acts on.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class InProgressCollection(
    val collection: CollectionUiModel
) : HomeAction()
