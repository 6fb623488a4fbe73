package startup

import app.auth.model.CountryItem
import app.geofence.DeviceCountry
import app.geofence.DeviceCountryParams
import app.geofence.LocationRepository
import app.settings.ConfigRepository
import environment.EnvironmentRepository
import java.util.Locale
import sources.DataSourceAdapter

/**
 * Resolves the device's country among the countries the app can be used in, which remote config
 * lists by constant name under "available_countries".
 */
class ConfigCheckUseCase(
    private val environment: DataSourceAdapter<EnvironmentRepository>,
    private val settingsRepository: ConfigRepository,
) : LocationRepository {

    /**
     * The listed country with the device's code; otherwise the current environment's country when
     * it is listed, else the first listed. With none listed, the default country is the only one.
     */
    override suspend fun resolveCountry(params: DeviceCountryParams): DeviceCountry {
        settingsRepository.fetch()
        val countries = settingsRepository.getList("available_countries", String::class)
            .mapNotNull { name -> runCatching { CountryItem.valueOf(name) }.getOrNull() }
            .ifEmpty { listOf(CountryItem.DEFAULT) }
        val deviceCode = params.deviceCountryCode.uppercase(Locale.ROOT)
        val environmentCode = environment.source.currentEnvironment().countryCode?.uppercase(Locale.ROOT)
        val country = countries.firstOrNull { it.countryCode == deviceCode }
            ?: countries.firstOrNull { it.countryCode == environmentCode }
            ?: countries.first()
        return DeviceCountry(country.countryCode)
    }
}
