package app.splash.sources

/** The account source the splash view model is built with. */
interface BackgroundTask
