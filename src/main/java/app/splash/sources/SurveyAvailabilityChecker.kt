package app.splash.sources

/** The settings source the splash view model is built with. */
interface SurveyAvailabilityChecker {
    /** Whether the remote settings hold the countries that the service covers. */
    suspend fun hasItems(): Boolean
}
