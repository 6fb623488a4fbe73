/*
 * Holds a country code paired with the base URL of a service.
 */
package config.environment

internal data class EnvironmentDataModel(
    val countryCode: String,
    val serviceBaseUrl: String,
)
