package app.base

import androidx.lifecycle.ViewModel

/** The base of the app's view models. */
abstract class SplashViewState : ViewModel() {
    /** Collected by the screen, which navigates with each directions value. */
    val screenNavigation = ScreenNavigation()
}

/**
 * An extension rather than a member, so subclasses that declare their own navigation property
 * keep it and it takes precedence there.
 */
val SplashViewState.navigation: ScreenNavigation
    get() = screenNavigation
