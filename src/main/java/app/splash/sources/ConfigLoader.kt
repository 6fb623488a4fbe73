package app.splash.sources

/** Loads the remote configuration the app starts with. */
interface ConfigLoader {
    suspend fun loadConfig()
}
