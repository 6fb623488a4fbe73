/*
 * Returns the update priority that the state holder's current state gives for requestCode.
 */
package app.splash

import com.gardato.android.presentation.features.splash.SplashViewModel

internal suspend fun splashRequestSuspend(
    model: SplashViewModel,
    requestCode: Int,
) = model.stateHolder.state.getUpdatePriority(requestCode)
