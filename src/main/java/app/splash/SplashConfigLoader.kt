/*
 * Suspends on model.configLoader.load() and returns its result, which serves as a flow source.
 */
package app.splash

import com.gardato.android.presentation.features.splash.SplashViewModel

internal suspend fun splashConfigLoader(model: SplashViewModel) = model.configLoader.load()
