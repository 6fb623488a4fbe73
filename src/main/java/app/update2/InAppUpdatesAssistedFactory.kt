package app.update2

/** The name SplashFragment's constructor gives InAppUpdatesFactory. */
typealias InAppUpdatesAssistedFactory = InAppUpdatesFactory
