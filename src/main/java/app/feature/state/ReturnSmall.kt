/*
 * A second HomeListItem type that wraps one ReturnUiModel and is kept apart from Return only by
 * its type.
 */
package app.feature.state

import com.gardato.android.presentation.features.home.models.ReturnUiModel

data class ReturnSmall(val data: ReturnUiModel) : HomeListItem()
