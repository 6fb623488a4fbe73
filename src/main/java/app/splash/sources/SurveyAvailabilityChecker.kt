package app.splash.sources

/** The settings source the splash view model is built with. */
interface SurveyAvailabilityChecker
