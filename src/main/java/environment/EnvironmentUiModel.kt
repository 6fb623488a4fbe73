/*
 * One environment entry: base URL, host, country code and current flag.
 */
package environment

data class EnvironmentUiModel(val baseUrl: String, val countryCode: String, val current: Boolean, val host: String)
