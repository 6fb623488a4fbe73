package authconfig

/**
 * The sign-in configuration, set once from Application.onCreate before any authenticated client
 * is built: the base URL of the users API, which serves login, refresh-token and logout.
 */
object AuthConfig {

    @Volatile
    @JvmStatic
    var configuration: Configuration? = null
        private set

    @JvmStatic
    fun configure(usersApiBaseUrl: String) {
        configuration = Configuration(usersApiBaseUrl)
    }

    class Configuration(
        val usersApiBaseUrl: String,
    )
}
