package domain

/**
 * A backend the app can talk to. baseUrl may be given without a scheme, in which case https is
 * meant.
 */
data class Environment(
    val countryCode: String?,
    val baseUrl: String,
)
