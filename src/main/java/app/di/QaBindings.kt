package app.di

import app.environment.GetCurrentEnvironmentUseCase
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import config.RemoteConfigMapper
import config.RemoteConfigRepository
import dispatch.DispatcherModule
import Fd.b
import environmentimpl.EnvironmentsRepository
import qadomain.GetEnvironmentsUseCase
import qadomain.SetCurrentEnvironmentUseCase
import store.StoreMapper

/** The environments a tester can choose from, listed by the remote config. */
fun AppComponent2.Companion.environmentsRepository(c: AppComponent2): EnvironmentsRepository =
    EnvironmentsRepository(settingsRepository(c))

/** The QA environments: their list, and the current one read and set on the environment storage. */
internal fun ViewModelComponent.environmentsViewModel(): EnvironmentsViewModel =
    EnvironmentsViewModel(
        GetEnvironmentsUseCase(AppComponent2.environmentsRepository(appComponent)),
        GetCurrentEnvironmentUseCase(appComponent.environmentStorageProvider.get()),
        SetCurrentEnvironmentUseCase(appComponent.environmentStorageProvider.get()),
        DispatcherModule.ioDispatcher(),
    )

/**
 * The remote configuration's values: the app's Firebase remote config, read as the settings read
 * it, with the local overrides that the settings keep in the preferences.
 */
internal fun ViewModelComponent.remoteConfigFragmentViewModel(): RemoteConfigFragmentViewModel =
    RemoteConfigFragmentViewModel(
        RemoteConfigRepository(
            (Cc.g_2.c().b(Fd.f_2::class.java) as Fd.f_2).b("firebase"),
            appComponent.remoteConfigRepository(),
            StoreMapper(appComponent.preferences()),
        ),
        RemoteConfigMapper(),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
