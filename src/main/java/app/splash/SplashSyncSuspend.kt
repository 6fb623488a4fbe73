/*
 * Suspends on model.surveyChecker.hasItems() and returns its answer directly.
 */
package app.splash

import com.gardato.android.presentation.features.splash.SplashViewModel

internal suspend fun splashSyncSuspend(model: SplashViewModel) = model.surveyChecker.hasItems()
