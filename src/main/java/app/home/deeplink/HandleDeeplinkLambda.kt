/*
 * Checks a deeplink's path against the known patterns and lets DeeplinkVersionCollector report it
 * if it is unsupported.
 */
package app.home.deeplink

import app.helpers.createCallbackFlow
import com.gardato.android.presentation.features.home.HomeViewModel

suspend fun handleDeeplinkLambda(deeplink: String, viewModel: HomeViewModel) {
	// The literal string "null" counts as no deeplink and is skipped.
	if (deeplink != "null") {
		createCallbackFlow { isKnownDeeplinkPathLambda(viewModel, deeplink) }.collect(
			DeeplinkVersionCollector(viewModel, deeplink)
		)
	}
}
