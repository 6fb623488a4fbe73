/*
 * Suspends until model.startupTask.execute() finishes and returns its result unchanged.
 */
package app.splash

import com.gardato.android.presentation.features.splash.SplashViewModel

internal suspend fun splashStartupTask(model: SplashViewModel) = model.startupTask.execute()
