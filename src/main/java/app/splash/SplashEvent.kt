package app.splash

/** What the splash asks its screen to show instead of routing on. */
sealed interface SplashEvent {
    /** An update is required before the app can be used. */
    data object ShowAppUpdate : SplashEvent

    /** An update is available and can be installed while the app is used. */
    data object ShowAppRecentlyUpdated : SplashEvent
}
