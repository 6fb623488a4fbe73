/*
 * Returns true if the deeplink's URI path matches any configured pattern, and false when there are
 * no patterns. A malformed deeplink makes URI throw URISyntaxException.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import java.net.URI

suspend fun isKnownDeeplinkPathLambda(viewModel: HomeViewModel, deeplink: String): Boolean {
	val rawPath = URI(deeplink).path
	return viewModel.userRepository.deeplinkPaths.patterns.any { it.b(rawPath) }
}
