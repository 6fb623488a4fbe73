package app.di

import accountdomain.AccountAction
import app.country.CountryRepository
import app.ui.state.LoginUseCase
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import dispatch.DispatcherModule
import settingsdomain.SettingsAction
import sources.DataSourceAdapter
import startup.ConfigCheckUseCase

/**
 * The sign flow's phone check: the auth repository, the remote settings (action 1), the device's
 * country among the available ones, the countries to pick from and the account's phone check
 * (action 0).
 */
internal fun ViewModelComponent.signCheckPhoneViewModel(): CheckPhoneViewModel =
    CheckPhoneViewModel(
        appComponent.authRepository(),
        SettingsAction(AppComponent2.settingsRepository(appComponent), 1),
        ConfigCheckUseCase(
            DataSourceAdapter(appComponent.environmentStorageProvider.get()),
            AppComponent2.settingsRepository(appComponent),
        ),
        CountryRepository(appComponent.authRepository()),
        AccountAction(AppComponent2.accountRepository(appComponent), 0),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )

/** The sign flow's login, reading the checked phone from the view model's saved state. */
internal fun ViewModelComponent.signLoginViewModel(): LoginViewModel =
    LoginViewModel(
        savedStateHandle,
        LoginUseCase(appComponent.authRepository()),
        appComponent.firebaseAnalyticsProvider.get(),
        appComponent.eventTrackerProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
