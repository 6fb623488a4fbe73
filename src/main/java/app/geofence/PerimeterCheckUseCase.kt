/*
 * Decides whether the device's country lies inside the cached perimeter countries. On a match it
 * returns OK. Otherwise it stores the first cached country as the perimeter and attempts a sync,
 * and it logs the user out only after a sync that yields a value.
 */
package app.geofence

import app.account2.LogoutUseCase
import app.core.usecase.AsyncUseCase
import app.location.GeofenceStore
import app.perimeter.CountryItem
import app.perimeter.data.PerimeterStore
import app.sync.SyncRepository
import app.sync.model.SyncParams

class PerimeterCheckUseCase(
    private val geofenceStore: GeofenceStore,
    private val perimeterCache: PerimeterStore,
    private val logoutUseCase: LogoutUseCase,
    private val syncRepository: SyncRepository
) : AsyncUseCase<SplashPerimeterResult>() {
    override suspend fun execute(): SplashPerimeterResult {
        val deviceCountryCode = geofenceStore.localeProvider.deviceCountry.let {
            CountryItem(it.deviceCountry, it.deviceCountryCode)
        }

        val perimeterCountries = perimeterCache.getPerimeterCountries()

        // Membership uses CountryItem's equals on an item built from both deviceCountry and
        // deviceCountryCode.
        if (perimeterCountries.contains(deviceCountryCode)) {
            return SplashPerimeterResult.OK
        } else {
            // first() throws on an empty cached list, so execute fails here before any sync.
            geofenceStore.setPerimeter(perimeterCountries.first())
            // A failed or empty sync keeps the user logged in
            val syncResult = runCatching {
                syncRepository.dispatch(SyncParams(false))
            }.getOrNull()
            if (syncResult == null) {
                return SplashPerimeterResult.BAD_PERIMETER
            }

            logoutUseCase.run()
            return SplashPerimeterResult.BAD_PERIMETER_LOGGED_OUT
        }
    }
}
