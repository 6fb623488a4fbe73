/*
 * A HomeNavigation type that carries one ReturnUiModel in its returns property.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.ReturnUiModel

data class NavigateDetailReturn(val returns: ReturnUiModel) : HomeNavigation()
