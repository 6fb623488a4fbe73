/*
 * Consumes the supported-or-not result of a deeplink check. True values are ignored. Each false
 * value dispatches UnsupportedDeeplink and logs a "deeplink_version_not_supported" event whose
 * "source" parameter is derived from the deeplink string.
 */
package app.home.deeplink

import app.feature.state.UnsupportedDeeplink
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class DeeplinkVersionCollector constructor(
	val viewModel: HomeViewModel,
	val deeplink: String
) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean): Unit = logVersionNotSupported(value)

	suspend fun logVersionNotSupported(isSupported: Boolean) {
		if (isSupported) return
		viewModel.dispatch(UnsupportedDeeplink)
		viewModel.analytics.logEvent(
			"deeplink_version_not_supported",
			bundleOf(kotlin.Pair("source", jf.g_2.c1(kg.l_2.S0(deeplink))))
		)
	}
}
