package startup

import app.account2.LogoutUseCase
import app.auth.model.CountryItem
import app.settings.ConfigRepository
import app.splash.sources.PerimeterCheckUseCase
import app.userinfo.UserInfoRepository
import environment.EnvironmentRepository
import java.util.Locale
import sources.DataSourceAdapter

/**
 * Checks at start-up that a signed-in user is inside the service perimeter, the countries remote
 * config lists under "available_countries". Order when outside: point the environment at the
 * first perimeter country, then refresh the user's data, then log out only if that refresh
 * succeeded.
 */
class StartupUseCase(
    private val environment: DataSourceAdapter<EnvironmentRepository>,
    private val settingsRepository: ConfigRepository,
    private val accountSession: LogoutUseCase,
    private val userData: UserInfoRepository,
) : PerimeterCheckUseCase {

    /** checkAccessRights also refreshes the user's data from the API when inside the perimeter. */
    override suspend fun invoke(checkAccessRights: Boolean) {
        settingsRepository.fetch()
        val perimeter = settingsRepository.getList("available_countries", String::class)
            .mapNotNull { name -> runCatching { CountryItem.valueOf(name) }.getOrNull() }
            .ifEmpty { listOf(CountryItem.DEFAULT) }
        val deviceCountry = Locale.getDefault().country.uppercase(Locale.ROOT)
        if (perimeter.any { it.countryCode == deviceCountry }) {
            if (checkAccessRights) {
                userData.getUserInfo(true)
            }
            return
        }
        val repository = environment.source
        repository.setCurrentEnvironment(
            repository.currentEnvironment().copy(countryCode = perimeter.first().countryCode)
        )
        // A failed refresh keeps the user signed in.
        runCatching { userData.getUserInfo(true) }.getOrNull() ?: return
        accountSession.run()
    }
}
