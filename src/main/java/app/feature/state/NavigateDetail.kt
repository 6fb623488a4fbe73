/*
 * A HomeNavigation type that carries the CollectionUiModel named as its target.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class NavigateDetail(val collection: CollectionUiModel) : HomeNavigation()
