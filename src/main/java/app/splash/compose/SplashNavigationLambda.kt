package app.splash.compose

import S.P1
import android.content.Context
import com.gardato.android.presentation.features.splash.SplashViewModel

/**
 * Collects the splash view model's navigation events and routes each one.
 */
suspend fun splashNavigation(
    viewModel: SplashViewModel,
    navController: P1,
    context: Context,
    navigate: (Any?) -> Unit,
) {
    // Suspends while navigationEvents keeps emitting, routing each event in order, one at a time.
    viewModel.navigationEvents.collect { event -> routeSplashEvent(event, navController, context, navigate) }
}
