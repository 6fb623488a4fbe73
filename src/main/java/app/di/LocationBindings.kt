package app.di

import app.location.LocationProvider
import app.network.api.UserApi
import com.gardato.android.presentation.features.location.LocationSelectionFragment
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import dispatch.DispatcherModule
import locationdata.LocationDataSource
import sources.DataSourceAdapter
import startup.ConfigCheckUseCase

/**
 * The location selection (the fragment table's entry 17). The device's location is looked up with
 * the application context, so the lookup holds no reference to a single screen.
 */
internal fun ActivityComponent.locationSelectionFragment(): LocationSelectionFragment =
    LocationSelectionFragment(
        LocationProvider(activity.applicationContext),
        appComponent.firebaseAnalyticsProvider.get(),
    )

/**
 * The location selection (the view model table's entry 21): the device's country among the app's
 * countries, the locations around a point from the consumers API, the user's info to save the
 * picked location to, on the IO dispatcher.
 */
internal fun ViewModelComponent.locationSelectionViewModel(): LocationSelectionViewModel =
    LocationSelectionViewModel(
        ConfigCheckUseCase(
            DataSourceAdapter(appComponent.environmentStorageProvider.get()),
            AppComponent2.settingsRepository(appComponent),
        ),
        LocationDataSource(appComponent.apiServiceProvider.get() as UserApi),
        userDataUseCase(),
        DispatcherModule.ioDispatcher(),
    )
