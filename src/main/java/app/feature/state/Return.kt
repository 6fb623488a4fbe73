/*
 * Wraps exactly one ReturnUiModel so that it can appear as a HomeListItem.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.ReturnUiModel

data class Return(val data: ReturnUiModel) : HomeListItem()
