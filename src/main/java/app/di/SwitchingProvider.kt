/*
 * Builds the app's fragments and view models on request, and each call to get constructs a new
 * object, chosen by two integers fixed when the provider is created. A switchId of 0 selects the
 * fragment table, and any other switchId selects the view-model table; index then picks the entry
 * in that table, and an index outside it throws AssertionError carrying the index. Fragments
 * mostly receive analytics objects from the app-level component. View models cast the scope
 * provider to ViewModelComponent to reach their SavedStateHandle, scoped use cases and app
 * component, then wrap repositories in use-case and action objects. The result is cast to T
 * without a runtime check, so whoever creates an instance must pair switchId and index with the
 * type they expect.
 */
package app.di

import accountdomain.AccountAction
import accountdomain.AccountSourceUseCase
import accountdomain.ChangePasswordUseCase
import accountdomain.PersonalDataValidator
import accountdomain.UpdateProfileUseCase
import adapters.ResultAdapter
import analytics.AnalyticsReporter
import android.bluetooth.BluetoothManager
import androidx.core.content.ContextCompat
import app.account2.CheckPhoneUseCase
import authdomain.CountrySelectionUseCase
import authdomain.GetCountryUseCase
import app.ui.state.LoginUseCase
import authdomain.PhoneFormatter
import authdomain.SessionUseCase
import authdomain.VerificationUseCase
import ble.BluetoothHelper
import bluetooth.AdapterBluetoothStatus
import bluetooth.BluetoothStatus
import bluetoothdata.BluetoothStateSource
import checks.ProvisionChecks
import codecheck.CheckCodeRepository
import com.gardato.android.presentation.MainActivityViewModel
import com.gardato.android.presentation.features.account.AccountFragment
import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import com.gardato.android.presentation.features.account.about.AboutFragment
import com.gardato.android.presentation.features.account.delete.DeleteAccountFragment
import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel
import com.gardato.android.presentation.features.account.help.HelpFragment
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoFragment
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel
import com.gardato.android.presentation.features.account.settings.NotificationsFragment
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.account.user.UserInfoFragment
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import com.gardato.android.presentation.features.collection.changedate.CollectionChangeDateViewModel
import com.gardato.android.presentation.features.collection.complete.EvsaDexFragment
import com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoFragment
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxNoParcelFragment
import com.gardato.android.presentation.features.collection.help.HelpCollectionFragment
import com.gardato.android.presentation.features.collection.help.HelpCollectionViewModel
import com.gardato.android.presentation.features.collection.review.ReviewCollectionBSDialogFragment
import com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionFragment
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import com.gardato.android.presentation.features.history.HistoryFragment
import com.gardato.android.presentation.features.history.HistoryViewModel
import com.gardato.android.presentation.features.home.HomeFragment
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.incidents.IncidentsFragment
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import com.gardato.android.presentation.features.invite.InviteDialogFragment
import com.gardato.android.presentation.features.invite.InviteViewModel
import com.gardato.android.presentation.features.location.LocationSelectionFragment
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import com.gardato.android.presentation.features.lock.ble.LockBleFragment
import com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.gardato.android.presentation.features.lock.keypad.autofix.AutoFixDialogFragment
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationFragment
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockBSDialogFragment
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockFragment
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragment
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel
import com.gardato.android.presentation.features.maintenance.MaintenanceFragment
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpFragment
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel
import com.gardato.android.presentation.features.nps.NpsFragment
import com.gardato.android.presentation.features.nps.NpsViewModel
import com.gardato.android.presentation.features.offline.OfflineFragment
import com.gardato.android.presentation.features.offline.OfflineViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordFragment
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneFragment
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneSmsBSDialogFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import com.gardato.android.presentation.features.returns.lock.LockFragment
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import com.gardato.android.presentation.features.returns.lockers.LockersFragment
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import com.gardato.android.presentation.features.sign.SignFragment
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import com.gardato.android.presentation.features.splash.SplashFragment
import com.gardato.android.presentation.features.splash.SplashViewModel
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsDialogFragment
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel
import com.gardato.android.presentation.features.transfer.ConsumedTransferDialogFragment
import com.gardato.android.presentation.features.transfer.ReceiveTransferFragment
import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel
import com.gardato.auth.presentation.common.compose.phone.PhoneInputFragment
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionBSDialogFragment
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import com.gardato.auth.presentation.features.login.LoginFragment
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragment
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel
import com.gardato.qa.android.presentation.features.environments.EnvironmentsFragment
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import com.google.android.gms.internal.measurement.H1_2
import common.InputValidator
import common.NoOpImplementation
import countries.CountriesRepository
import countriesdata.CountriesRemoteDataSource
import countriesdata.LocaleDataSource
import detaildomain.DetailUseCase
import dispatch.DispatcherModule
import domain.CollectionsAction
import domain.CollectionsFlowAction
import domain.CollectionsSyncUseCase
import domain.FetchCollectionsUseCase
import domain.ObserveCollectionsUseCase
import domain.UserAction
import domain.UserDataUseCase
import domain.UserStatusUseCase
import geo.GeoUseCase
import homedomain.HomeUseCase
import homeflows.HomeUseCases
import homemapping.HomeMapper
import inject.Provider
import java.util.Locale
import keypad.KeypadHelper
import location.LocationClient
import locationdata.LocationDataSource
import lockapi.LockApi
import lockble.ConnectLockUseCase
import lockble.LockCommandFactory
import lockble.LockRepository
import lockersdomain.LockersAction
import lockevents.LockEventsUseCase
import lockopen.LockPermissionsUseCase
import lockopen.OpenLockUseCase
import lockremote.LockRemoteDataSource
import npsdomain.NpsAction
import npsdomain.NpsCheckUseCase
import qadomain.AddEnvironmentUseCase
import app.environment.GetCurrentEnvironmentUseCase
import qadomain.GetEnvironmentsUseCase
import qadomain.RemoveEnvironmentUseCase
import qadomain.SetCurrentEnvironmentUseCase
import remoteconfig.RemoteConfigStore
import remoteconfigdomain.GetRemoteConfigUseCase
import remoteconfigdomain.ResetRemoteConfigUseCase
import remoteconfigdomain.UpdateRemoteConfigUseCase
import returnsdetail.ReturnDetailUseCase
import returnsdomain.AutoFixUseCase
import returnsdomain.KeypadUserUseCase
import returnsdomain.ReturnUserUseCase
import returnsdomain.ReturnsAction
import settingsdomain.ObserveSettingsUseCase
import settingsdomain.SettingsAction
import settingsdomain.UserSettingsUseCase
import sorting.CollectionsSorter
import sources.DataSourceAdapter
import startup.ConfigCheckUseCase
import startup.StartupUseCase
import verificationdata.CheckCodeDataSource
import verificationdata.SendCodeDataSource
import verificationrepo.SendCodeRepository
import versioning.CheckUpdateUseCase
import versioning.UpdateRepository
import versioning.VersionChecker

/**
 * Implements Provider<T> by dispatching on two fixed integers. Because index and switchId never
 * change, one instance always builds the same kind of object. component supplies app-wide
 * providers such as analytics, event tracking, Zendesk, NPS manager, session manager, marketing
 * tracker and share helper. provider is the scope object: it is cast to ActivityComponent for
 * fragment entry 1 and to ViewModelComponent for view models that need saved state or the app
 * component.
 */
class SwitchingProvider<T : Any>(
    private val component: AppComponent2,
    private val provider: scope.Provider,
    private val index: Int,
    private val switchId: Int,
) : Provider<T> {

    /**
     * The value of the whole when expression is cast to T once, at the end. T is erased at
     * runtime, so this cast checks nothing here. Asking for T = HomeViewModel with view-model
     * index 17 hands back a HistoryViewModel, and the mismatch typically surfaces later as a
     * ClassCastException at the caller. No instance is cached in this class; every branch calls a
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (switchId) {
        // Fragments
        0 -> when (index) {
            // Entries 0 and 14 take no constructor arguments, so nothing from component or
            // provider flows into them here.
            0 -> EnvironmentsFragment()
            1 -> {
                SplashFragment.Companion
                // This is the only fragment entry that uses provider. The cast throws
                // ClassCastException if this SwitchingProvider was created with any other scope,
                // so entry 1 must only be bound from an activity-level component. Because the
                // launcher is read first, a failed cast happens before either analytics provider
                // is asked for anything.
                val splashLauncher = (provider as ActivityComponent).splashLauncherProvider.get()
                // Arguments follow SplashFragment's constructor: the launcher from the activity
                // component, then Firebase analytics, then the event tracker, both read from the
                // app-level component.
                SplashFragment(
                    splashLauncher,
                    component.firebaseAnalyticsProvider.get(),
                    component.eventTrackerProvider.get()
                )
            }
            // Entry 2 returns no fragment. It wraps this same provider, including its index and
            // switchId, in a DelegatingFactory. Because of the unchecked cast to T, the code that
            // binds this pair must request the DelegatingFactory type.
            2 -> DelegatingFactory(this)
            // Most fragment entries from here on take only the Firebase analytics object, fetched
            // from its provider each time a fragment is built. Whether that is a shared instance
            // depends on the provider bound in component.
            3 -> MaintenanceFragment(component.firebaseAnalyticsProvider.get())
            4 -> AccountFragment(component.firebaseAnalyticsProvider.get())
            5 -> UserInfoFragment(component.firebaseAnalyticsProvider.get())
            6 -> NotificationsFragment(component.firebaseAnalyticsProvider.get())
            7 -> UpdateUserInfoFragment(component.firebaseAnalyticsProvider.get())
            8 -> HelpFragment(component.firebaseAnalyticsProvider.get())
            9 -> AboutFragment(component.firebaseAnalyticsProvider.get())
            10 -> HistoryFragment(component.firebaseAnalyticsProvider.get())
            // The incidents, collection detail and home fragments (entries 11, 12 and 16) also
            // receive the Zendesk object from component, passed second after analytics.
            11 -> IncidentsFragment(component.firebaseAnalyticsProvider.get(), component.zendeskProvider.get())
            12 -> DetailCollectionFragment(component.firebaseAnalyticsProvider.get(), component.zendeskProvider.get())
            // ReceiveTransferFragment takes analytics, while the neighbouring
            // ConsumedTransferDialogFragment is built with nothing.
            13 -> ReceiveTransferFragment(component.firebaseAnalyticsProvider.get())
            14 -> ConsumedTransferDialogFragment()
            15 -> BrilaTroHelpFragment(component.firebaseAnalyticsProvider.get())
            16 -> HomeFragment(component.firebaseAnalyticsProvider.get(), component.zendeskProvider.get())
            17 -> {
                // LocationClient is given the application context from contextModule, so no
                // activity context reaches it from this entry.
                val context = component.contextModule.applicationContext
                // The context goes through ProvisionChecks before LocationClient sees it. The same
                // check-then-use order recurs in fragment entry 37 and in view-model entries 18
                // and 36, and should be kept wherever a new entry hands the context on.
                ProvisionChecks.requireProvided(context)
                // A new LocationClient is built for each fragment instead of coming from a
                // provider, so two location selection screens never share a client through this
                // code.
                val locationClient = LocationClient(context)
                LocationSelectionFragment(locationClient, component.firebaseAnalyticsProvider.get())
            }
            18 -> AutoFixDialogFragment(component.firebaseAnalyticsProvider.get())
            19 -> OnboardingOpenLockBSDialogFragment(component.firebaseAnalyticsProvider.get())
            20 -> OpenLockFragment(component.firebaseAnalyticsProvider.get())
            21 -> ReviewCollectionBSDialogFragment(component.firebaseAnalyticsProvider.get())
            22 -> OpenBoxStuckPackageDialogFragment(component.firebaseAnalyticsProvider.get())
            // LockIdentificationFragment gets its own fresh InputValidator. LockersViewModel and
            // PersonalInformationViewModel construct separate ones, so no validator instance is
            // shared among them here.
            23 -> LockIdentificationFragment(InputValidator(), component.firebaseAnalyticsProvider.get())
            // The NPS fragment takes the NPS manager first and analytics second, which is the
            // reverse of the analytics-first order used by the Zendesk entries.
            24 -> NpsFragment(component.npsManagerProvider.get(), component.firebaseAnalyticsProvider.get())
            25 -> CheckPhoneFragment(component.firebaseAnalyticsProvider.get())
            26 -> VerifyPhoneSmsBSDialogFragment(component.firebaseAnalyticsProvider.get())
            27 -> ChangePasswordFragment(component.firebaseAnalyticsProvider.get())
            28 -> VerifyPhoneFragment(component.firebaseAnalyticsProvider.get())
            29 -> DeleteAccountFragment(component.firebaseAnalyticsProvider.get())
            30 -> EmptyBoxInfoFragment(component.firebaseAnalyticsProvider.get())
            31 -> EmptyBoxNoParcelFragment(component.firebaseAnalyticsProvider.get())
            32 -> HelpCollectionFragment(component.firebaseAnalyticsProvider.get())
            33 -> EvsaDexFragment(component.firebaseAnalyticsProvider.get())
            34 -> InviteDialogFragment(component.firebaseAnalyticsProvider.get())
            35 -> RequestSubscriptionsDialogFragment(component.firebaseAnalyticsProvider.get())
            36 -> SignFragment(component.firebaseAnalyticsProvider.get())
            37 -> {
                // Analytics is fetched into a local before the context check, so its provider runs
                // even if the check on the context does not pass.
                val analytics = component.firebaseAnalyticsProvider.get()
                val context = component.contextModule.applicationContext
                ProvisionChecks.requireProvided(context)
                // BluetoothHelper is created per fragment around the application context, after
                // the context has been checked.
                LockBleFragment(analytics, BluetoothHelper(context))
            }
            38 -> DetailFragment(component.firebaseAnalyticsProvider.get())
            39 -> LockersFragment(component.firebaseAnalyticsProvider.get())
            40 -> LockFragment(component.firebaseAnalyticsProvider.get())
            41 -> OfflineFragment(component.firebaseAnalyticsProvider.get())
            42 -> TransferCollectionFragment(component.firebaseAnalyticsProvider.get())
            // Entries 43 to 46 take no constructor arguments, so none of component's providers are
            // consulted for them.
            43 -> CountrySelectionBSDialogFragment()
            44 -> PhoneInputFragment()
            45 -> LoginFragment()
            46 -> RemoteConfigFragment()
            else -> throw AssertionError(index)
        }
        // View models
        else -> when (index) {
            // Every view-model entry that needs scoped state casts provider to ViewModelComponent.
            // Building one with an activity-scoped provider throws ClassCastException before the
            // view model exists. userDataUseCase and accountSessionUseCase come from the scoped
            // component, and background work is handed the dispatcher that
            // DispatcherModule.ioDispatcher returns.
            0 -> {
                val viewModelComponent = provider as ViewModelComponent
                AccountFragmentViewModel(
                    viewModelComponent.userDataUseCase(),
                    viewModelComponent.accountSessionUseCase(),
                    DispatcherModule.ioDispatcher()
                )
            }
            1 -> {
                val viewModelComponent = provider as ViewModelComponent
                // Repositories in this table are obtained by passing
                // viewModelComponent.appComponent to static AppComponent2 functions, while
                // analytics and tracking still come from component. New entries should keep that
                // split.
                AutoFixViewModel(
                    AutoFixUseCase(AppComponent2.userRepository(viewModelComponent.appComponent)),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher(),
                    viewModelComponent.savedStateHandle
                )
            }
            2 -> {
                // Analytics is fetched before the cast, so its provider is consulted even when the
                // cast to ViewModelComponent then fails. Entries 9, 20 and 29 use the same order.
                val analytics = component.firebaseAnalyticsProvider.get()
                val viewModelComponent = provider as ViewModelComponent
                // LockersAction takes the lockers repository and an integer selector, here 0.
                // Entries 23 and 24 build further LockersAction instances with 2, 1, 3 and 4, each
                // one separate.
                CancelDeliveryViewModel(
                    analytics,
                    LockersAction(AppComponent2.lockersRepository(viewModelComponent.appComponent), 0),
                    DispatcherModule.ioDispatcher(),
                    viewModelComponent.savedStateHandle
                )
            }
            3 -> {
                val viewModelComponent = provider as ViewModelComponent
                // This constructor takes the saved state handle first and the event tracker last.
                // Argument order differs from one view model to the next, so each entry must
                // follow its own constructor.
                ChangePasswordViewModel(
                    viewModelComponent.savedStateHandle,
                    ChangePasswordUseCase(AppComponent2.accountRepository(viewModelComponent.appComponent)),
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            4 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // The full verification object combines send-code, check-code and countries
                // repositories. Each repository gets its own data source, and
                // verificationApiProvider.get() is called once per data source.
                val verification = VerificationUseCase(
                    SendCodeRepository(SendCodeDataSource(appComponent.verificationApiProvider.get())),
                    CheckCodeRepository(CheckCodeDataSource(appComponent.verificationApiProvider.get())),
                    CountriesRepository(
                        CountriesRemoteDataSource(appComponent.countriesApiProvider.get()),
                        LocaleDataSource(Locale.getDefault())
                    )
                )
                // The second VerificationUseCase has only the send and check repositories.
                // CheckCodeViewModel receives both objects, full one first. They share a type, so
                // swapping them would still compile but would change which one each parameter
                // gets.
                val verificationWithoutCountries = VerificationUseCase(
                    SendCodeRepository(SendCodeDataSource(appComponent.verificationApiProvider.get())),
                    CheckCodeRepository(CheckCodeDataSource(appComponent.verificationApiProvider.get()))
                )
                CheckCodeViewModel(
                    viewModelComponent.savedStateHandle,
                    verification,
                    verificationWithoutCountries,
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            5 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // authRepository() is a member call on the app component, whereas most
                // repositories here come from static AppComponent2 functions.
                val checkPhone = CheckPhoneUseCase(appComponent.authRepository())
                // This is the same three-repository construction as entry 4, repeated rather than
                // shared. Changing how verification is wired means editing each entry that builds
                // a VerificationUseCase: entries 4, 5 and 50.
                val verification = VerificationUseCase(
                    SendCodeRepository(SendCodeDataSource(appComponent.verificationApiProvider.get())),
                    CheckCodeRepository(CheckCodeDataSource(appComponent.verificationApiProvider.get())),
                    CountriesRepository(
                        CountriesRemoteDataSource(appComponent.countriesApiProvider.get()),
                        LocaleDataSource(Locale.getDefault())
                    )
                )
                CheckPhoneViewModel(
                    viewModelComponent.savedStateHandle,
                    checkPhone,
                    verification,
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            6 -> {
                val appComponent = (provider as ViewModelComponent).appComponent
                // This name is fully qualified because the imported CheckPhoneViewModel is the
                // password-flow class used by entry 5. Writing the short name here would build
                // that other class.
                com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel(
                    CountrySelectionUseCase(appComponent.authRepository()),
                    SettingsAction(AppComponent2.settingsRepository(appComponent), 1),
                    ConfigCheckUseCase(
                        DataSourceAdapter(appComponent.environmentStorageProvider.get()),
                        AppComponent2.settingsRepository(appComponent)
                    ),
                    GeoUseCase(DataSourceAdapter(appComponent.environmentStorageProvider.get()), 0),
                    AccountAction(AppComponent2.accountRepository(appComponent), 0),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            // This view model is built with no dependencies and never touches provider, so this
            // entry works whatever scope object provider is.
            7 -> CollectionChangeDateViewModel()
            8 -> {
                val viewModelComponent = provider as ViewModelComponent
                // It receives two CollectionsAction instances on the same repository that differ
                // only by the selectors 2 and 13. Their positions decide which parameter receives
                // which selector.
                EvsaDexViewModel(
                    viewModelComponent.savedStateHandle,
                    CollectionsAction(AppComponent2.collectionsRepository(viewModelComponent.appComponent), 2),
                    CollectionsAction(AppComponent2.collectionsRepository(viewModelComponent.appComponent), 13),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            9 -> {
                val analytics = component.firebaseAnalyticsProvider.get()
                // The cast is written inline, so a wrong scope fails only after analytics has
                // already been fetched.
                ConfirmOpenBoxViewModel(analytics, (provider as ViewModelComponent).savedStateHandle)
            }
            // The cast sits inside the argument list, so it runs while arguments are evaluated.
            // Entries 17, 26, 27, 32, 40, 43 and 49 use the same inline form.
            10 -> CountrySelectionViewModel(
                CountrySelectionUseCase((provider as ViewModelComponent).appComponent.authRepository()),
                DispatcherModule.ioDispatcher(),
                component.eventTrackerProvider.get()
            )
            11 -> {
                val viewModelComponent = provider as ViewModelComponent
                // AccountAction is built here with selector 1. Entry 6 uses 0 and entry 37 uses 2,
                // each on a separately resolved account repository.
                DeleteAccountViewModel(
                    viewModelComponent.accountSessionUseCase(),
                    AccountAction(AppComponent2.accountRepository(viewModelComponent.appComponent), 1),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            12 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // This constructor takes sixteen arguments, with repeated types: three
                // CollectionsAction (4, 1, 15), three SettingsAction (0, 3, 7) and two UserAction
                // (2, 1). Position alone decides which instance reaches which parameter. The
                // scoped userDataUseCase() is passed alongside a separately built UserDataUseCase
                // with selector 3.
                DetailCollectionViewModel(
                    viewModelComponent.savedStateHandle,
                    viewModelComponent.userDataUseCase(),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 4),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 1),
                    SettingsAction(AppComponent2.settingsRepository(appComponent), 0),
                    UserAction(AppComponent2.userRepository(appComponent), 2),
                    UserAction(AppComponent2.userRepository(appComponent), 1),
                    UserDataUseCase(AppComponent2.userRepository(appComponent), 3),
                    DetailUseCase(ResultAdapter(DataSourceAdapter(appComponent.collectionDetailSource()), 0)),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 15),
                    KeypadHelper(),
                    SettingsAction(AppComponent2.settingsRepository(appComponent), 3),
                    SettingsAction(AppComponent2.settingsRepository(appComponent), 7),
                    UserStatusUseCase(AppComponent2.userRepository(appComponent)),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            13 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // The returns repository feeds two ReturnsAction instances (0 then 1), while
                // ReturnDetailUseCase and ReturnUserUseCase are both built over the user
                // repository.
                DetailViewModel(
                    viewModelComponent.savedStateHandle,
                    ReturnDetailUseCase(AppComponent2.userRepository(appComponent)),
                    ReturnsAction(AppComponent2.returnsRepository(appComponent), 0),
                    ReturnsAction(AppComponent2.returnsRepository(appComponent), 1),
                    viewModelComponent.userDataUseCase(),
                    ReturnUserUseCase(AppComponent2.userRepository(appComponent)),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            14 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // The three CollectionsAction selectors arrive in the order 4, 11, 10. That order
                // must match EmptyBoxInfoViewModel's parameters, not numeric order.
                EmptyBoxInfoViewModel(
                    viewModelComponent.savedStateHandle,
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 4),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 11),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 10),
                    DispatcherModule.ioDispatcher()
                )
            }
            15 -> {
                val appComponent = (provider as ViewModelComponent).appComponent
                // Listing, adding and removing environments go through the environments
                // repository. Reading and setting the current environment use the value from
                // environmentStorageProvider.get(), fetched separately for each of those two use
                // cases.
                EnvironmentsViewModel(
                    GetEnvironmentsUseCase(AppComponent2.environmentsRepository(appComponent)),
                    GetCurrentEnvironmentUseCase(appComponent.environmentStorageProvider.get()),
                    AddEnvironmentUseCase(AppComponent2.environmentsRepository(appComponent)),
                    SetCurrentEnvironmentUseCase(appComponent.environmentStorageProvider.get()),
                    RemoveEnvironmentUseCase(AppComponent2.environmentsRepository(appComponent)),
                    DispatcherModule.ioDispatcher()
                )
            }
            16 -> {
                val viewModelComponent = provider as ViewModelComponent
                // HelpCollectionViewModel needs only saved state, one SettingsAction with selector
                // 6, and the dispatcher.
                HelpCollectionViewModel(
                    viewModelComponent.savedStateHandle,
                    SettingsAction(AppComponent2.settingsRepository(viewModelComponent.appComponent), 6),
                    DispatcherModule.ioDispatcher()
                )
            }
            // HistoryViewModel gets a CollectionsAction with selector 5, the same selector home
            // passes as collectionsOfKind5, though built as a separate instance.
            17 -> HistoryViewModel(
                CollectionsAction(AppComponent2.collectionsRepository((provider as ViewModelComponent).appComponent), 5),
                DispatcherModule.ioDispatcher()
            )
            18 -> {
                val viewModelComponent = provider as ViewModelComponent
                // The saved state handle and app component are read once at the start and reused
                // for every dependency built below.
                val savedStateHandle = viewModelComponent.savedStateHandle
                val appComponent = viewModelComponent.appComponent
                // HomeUseCase joins the home data source, the user repository, an
                // AnalyticsReporter and a HomeMapper. The reporter reads Firebase analytics and
                // the marketing tracker from appComponent, whereas HomeViewModel's own analytics
                // argument comes from component.
                val homeUseCase = HomeUseCase(
                    appComponent.homeDataSource(),
                    AppComponent2.userRepository(appComponent),
                    ResultAdapter(
                        AnalyticsReporter(
                            appComponent.firebaseAnalyticsProvider.get(),
                            appComponent.marketingTrackerProvider.get()
                        )
                    ),
                    HomeMapper(NoOpImplementation())
                )
                // The countries repository built for GetCountryUseCase is separate from the ones
                // built in entries 4 and 5, and it captures the default locale as of this
                // construction.
                val getCountry = GetCountryUseCase(
                    CountriesRepository(
                        CountriesRemoteDataSource(appComponent.countriesApiProvider.get()),
                        LocaleDataSource(Locale.getDefault())
                    )
                )
                // Each of the following locals is a new object over its own call to
                // AppComponent2.collectionsRepository. The kind suffix in a local's name only
                // repeats the integer passed to it.
                val fetchCollections = FetchCollectionsUseCase(AppComponent2.collectionsRepository(appComponent))
                val returnsSource = AccountSourceUseCase(AppComponent2.returnsRepository(appComponent))
                val collectionsOfKind5 = CollectionsAction(AppComponent2.collectionsRepository(appComponent), 5)
                val collectionsOfKind6 = CollectionsAction(AppComponent2.collectionsRepository(appComponent), 6)
                val collectionsOfKind9 = CollectionsAction(AppComponent2.collectionsRepository(appComponent), 9)
                val observeCollections = ObserveCollectionsUseCase(AppComponent2.collectionsRepository(appComponent))
                val collectionsOfKind14 = CollectionsAction(AppComponent2.collectionsRepository(appComponent), 14)
                val collectionsFlow = CollectionsFlowAction(AppComponent2.collectionsRepository(appComponent), 0)
                val userData = viewModelComponent.userDataUseCase()
                val syncCollections = CollectionsSyncUseCase(AppComponent2.collectionsRepository(appComponent))
                // The context is checked before it is used to build the notifications source
                // below.
                val context = appComponent.contextModule.applicationContext
                ProvisionChecks.requireProvided(context)
                val notificationManager = appComponent.notificationManagerProvider.get()
                // The notifications source is H1_2 built from the application context and the
                // notification manager, wrapped in ResultAdapter and then in AccountSourceUseCase,
                // the same outer class used for returnsSource.
                val notificationsSource = AccountSourceUseCase(ResultAdapter(H1_2(context, notificationManager)))
                // HomeUseCases takes fourteen positional arguments. Four are CollectionsAction (5,
                // 6, 9, 14) and two are CollectionsFlowAction: collectionsFlow with selector 0,
                // and the last argument with selector 1. Their order must match HomeUseCases'
                // parameters.
                val homeUseCases = HomeUseCases(
                    fetchCollections,
                    returnsSource,
                    collectionsOfKind5,
                    collectionsOfKind6,
                    collectionsOfKind9,
                    observeCollections,
                    collectionsOfKind14,
                    collectionsFlow,
                    userData,
                    syncCollections,
                    notificationsSource,
                    UserAction(AppComponent2.userRepository(appComponent), 1),
                    CollectionsSorter(),
                    CollectionsFlowAction(AppComponent2.collectionsRepository(appComponent), 1)
                )
                // HomeViewModel receives the home use case, the country lookup and the bundled
                // HomeUseCases, with analytics and the dispatcher last.
                HomeViewModel(
                    savedStateHandle,
                    homeUseCase,
                    getCountry,
                    homeUseCases,
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            19 -> {
                val viewModelComponent = provider as ViewModelComponent
                // IncidentsViewModel uses selector 9, which matches collectionsOfKind9 in the home
                // entry, on a separately resolved repository.
                IncidentsViewModel(
                    viewModelComponent.savedStateHandle,
                    CollectionsAction(AppComponent2.collectionsRepository(viewModelComponent.appComponent), 9),
                    DispatcherModule.ioDispatcher()
                )
            }
            20 -> {
                val analytics = component.firebaseAnalyticsProvider.get()
                // InviteViewModel takes the scoped user data use case first and analytics second,
                // with the cast written inline.
                InviteViewModel(
                    (provider as ViewModelComponent).userDataUseCase(),
                    analytics,
                    DispatcherModule.ioDispatcher()
                )
            }
            21 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // GeoUseCase is built here over a LocationDataSource from locationServiceProvider,
                // wrapped in DataSourceAdapter. Entry 6 builds GeoUseCase over environment storage
                // with a second argument of 0, and entry 23 builds it over the keypad service
                // wrapped in ResultAdapter.
                LocationSelectionViewModel(
                    ConfigCheckUseCase(
                        DataSourceAdapter(appComponent.environmentStorageProvider.get()),
                        AppComponent2.settingsRepository(appComponent)
                    ),
                    GeoUseCase(DataSourceAdapter(LocationDataSource(appComponent.locationServiceProvider.get(), 0))),
                    UserDataUseCase(AppComponent2.userRepository(appComponent), 2),
                    DispatcherModule.ioDispatcher()
                )
            }
            22 -> {
                // A fresh KeypadHelper is created for each view model. Entries 12 and 23 build
                // their own, so no helper is shared through this class.
                val keypadHelper = KeypadHelper()
                val viewModelComponent = provider as ViewModelComponent
                // Here the dispatcher precedes analytics and the event tracker, and the saved
                // state handle comes last. This is a different order from most entries in this
                // table.
                LockIdentificationViewModel(
                    keypadHelper,
                    CollectionsAction(AppComponent2.collectionsRepository(viewModelComponent.appComponent), 3),
                    DispatcherModule.ioDispatcher(),
                    component.firebaseAnalyticsProvider.get(),
                    component.eventTrackerProvider.get(),
                    viewModelComponent.savedStateHandle
                )
            }
            23 -> {
                val keypadHelper = KeypadHelper()
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // SyriLioViewModel gets GeoUseCase over the keypad service, a KeypadUserUseCase on
                // the user repository, and LockersAction with selector 2.
                SyriLioViewModel(
                    keypadHelper,
                    GeoUseCase(ResultAdapter(DataSourceAdapter(appComponent.keypadServiceProvider.get()))),
                    KeypadUserUseCase(AppComponent2.userRepository(appComponent)),
                    LockersAction(AppComponent2.lockersRepository(appComponent), 2),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher(),
                    viewModelComponent.savedStateHandle
                )
            }
            24 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // LockersViewModel receives three LockersAction instances (1, 3, 4) on separately
                // resolved lockers repositories, plus its own InputValidator.
                LockersViewModel(
                    LockersAction(AppComponent2.lockersRepository(appComponent), 1),
                    LockersAction(AppComponent2.lockersRepository(appComponent), 3),
                    LockersAction(AppComponent2.lockersRepository(appComponent), 4),
                    component.firebaseAnalyticsProvider.get(),
                    InputValidator(),
                    DispatcherModule.ioDispatcher(),
                    viewModelComponent.savedStateHandle
                )
            }
            25 -> {
                val viewModelComponent = provider as ViewModelComponent
                // This is the sign-flow LoginViewModel imported at the top. Entry 26 builds the
                // auth-module class of the same name.
                LoginViewModel(
                    viewModelComponent.savedStateHandle,
                    LoginUseCase(viewModelComponent.appComponent.authRepository()),
                    component.firebaseAnalyticsProvider.get(),
                    component.eventTrackerProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            // This name is fully qualified because the short name LoginViewModel already refers to
            // the sign-flow class. Both entries build their own LoginUseCase over
            // authRepository().
            26 -> com.gardato.auth.presentation.features.login.LoginViewModel(
                LoginUseCase((provider as ViewModelComponent).appComponent.authRepository()),
                DispatcherModule.ioDispatcher(),
                component.eventTrackerProvider.get()
            )
            // MainActivityViewModel depends only on a SessionUseCase over the session repository
            // from the app component reached through provider.
            27 -> MainActivityViewModel(
                SessionUseCase((provider as ViewModelComponent).appComponent.sessionRepositoryProvider.get())
            )
            28 -> {
                val viewModelComponent = provider as ViewModelComponent
                // BrilaTroHelpViewModel is wired exactly like AccountFragmentViewModel in entry 0:
                // scoped user data, scoped account session, and the dispatcher.
                BrilaTroHelpViewModel(
                    viewModelComponent.userDataUseCase(),
                    viewModelComponent.accountSessionUseCase(),
                    DispatcherModule.ioDispatcher()
                )
            }
            29 -> {
                val analytics = component.firebaseAnalyticsProvider.get()
                // NotPickupCollectionViewModel takes only analytics and saved state, with
                // analytics fetched before the cast.
                NotPickupCollectionViewModel(analytics, (provider as ViewModelComponent).savedStateHandle)
            }
            30 -> {
                val viewModelComponent = provider as ViewModelComponent
                // Two different user-data objects arrive here: the scoped userDataUseCase() and a
                // newly built UserDataUseCase with selector 2. They are separate instances and
                // must not be swapped.
                NotificationsViewModel(
                    viewModelComponent.userDataUseCase(),
                    UserDataUseCase(AppComponent2.userRepository(viewModelComponent.appComponent), 2),
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            31 -> {
                val viewModelComponent = provider as ViewModelComponent
                // The NPS view model takes NpsAction with selector 1 first and NpsAction with
                // selector 0 third, with the scoped user data between them.
                NpsViewModel(
                    NpsAction(AppComponent2.npsRepository(viewModelComponent.appComponent), 1),
                    viewModelComponent.userDataUseCase(),
                    NpsAction(AppComponent2.npsRepository(viewModelComponent.appComponent), 0),
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            // OfflineViewModel observes settings through ObserveSettingsUseCase on the settings
            // repository.
            32 -> OfflineViewModel(
                ObserveSettingsUseCase(AppComponent2.settingsRepository((provider as ViewModelComponent).appComponent)),
                component.firebaseAnalyticsProvider.get(),
                DispatcherModule.ioDispatcher()
            )
            33 -> {
                val viewModelComponent = provider as ViewModelComponent
                // UserAction and UserDataUseCase both use selector 5 here, each over its own call
                // for the user repository.
                OnboardingOpenLockViewModel(
                    UserAction(AppComponent2.userRepository(viewModelComponent.appComponent), 5),
                    UserDataUseCase(AppComponent2.userRepository(viewModelComponent.appComponent), 5),
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            34 -> {
                val viewModelComponent = provider as ViewModelComponent
                // This dialog's view model gets only UserAction with selector 6, the dispatcher
                // and saved state.
                OpenBoxStuckPackageDialogFragmentViewModel(
                    UserAction(AppComponent2.userRepository(viewModelComponent.appComponent), 6),
                    DispatcherModule.ioDispatcher(),
                    viewModelComponent.savedStateHandle
                )
            }
            35 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // OpenLockViewModel takes eleven arguments. Five are CollectionsAction (12, 3, 17,
                // 14, 18) and one is a CollectionsFlowAction with selector 0. The dispatcher sits
                // seventh, ahead of analytics and the tracker, so positions must follow the
                // constructor exactly.
                OpenLockViewModel(
                    viewModelComponent.savedStateHandle,
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 12),
                    UserAction(AppComponent2.userRepository(appComponent), 4),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 3),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 17),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 14),
                    DispatcherModule.ioDispatcher(),
                    component.firebaseAnalyticsProvider.get(),
                    component.eventTrackerProvider.get(),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 18),
                    CollectionsFlowAction(AppComponent2.collectionsRepository(appComponent), 0)
                )
            }
            36 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                val context = appComponent.contextModule.applicationContext
                // The context is checked before it is used to look up the Bluetooth system
                // service.
                ProvisionChecks.requireProvided(context)
                // ContextCompat.getSystemService returns null when the service is unavailable. The
                // safe call on the next line sends a missing manager and a missing adapter down
                // the same path.
                val bluetoothManager = ContextCompat.getSystemService(context, BluetoothManager::class.java)
                val adapter = bluetoothManager?.adapter
                // Devices without a Bluetooth adapter get a status that reports nothing
                val bluetoothStatus: BluetoothStatus =
                    if (adapter != null) AdapterBluetoothStatus(adapter) else NoOpImplementation()
                // BluetoothStateSource wraps whichever status was chosen, so code below it does
                // not branch on adapter presence itself.
                val bluetoothStateSource = BluetoothStateSource(bluetoothStatus)
                // A LockApi implementation is created from the Retrofit instance returned by
                // retrofitProvider each time this view model is built.
                val lockApi = appComponent.retrofitProvider.get().create(LockApi::class.java)
                // OpenLockUseCase combines a connection use case over a LockRepository that joins
                // Bluetooth state with the remote lock data source, two LockCommandFactory
                // instances (0 second, 1 fourth), lock events from the BLE service, and
                // SettingsAction with 2 and 5.
                val openLock = OpenLockUseCase(
                    ConnectLockUseCase(LockRepository(bluetoothStateSource, LockRemoteDataSource(lockApi))),
                    LockCommandFactory(0),
                    LockEventsUseCase(DataSourceAdapter(appComponent.bleServiceProvider.get())),
                    LockCommandFactory(1),
                    SettingsAction(AppComponent2.settingsRepository(appComponent), 2),
                    SettingsAction(AppComponent2.settingsRepository(appComponent), 5)
                )
                val analytics = component.firebaseAnalyticsProvider.get()
                val userSettings = UserSettingsUseCase(AppComponent2.userRepository(appComponent))
                // The permissions use case is built from UserAction 0 and UserDataUseCase 0 and 3.
                // Entry 38 builds an identical combination separately, so a change to it belongs
                // in both places.
                val permissions = LockPermissionsUseCase(
                    UserAction(AppComponent2.userRepository(appComponent), 0),
                    UserDataUseCase(AppComponent2.userRepository(appComponent), 0),
                    UserDataUseCase(AppComponent2.userRepository(appComponent), 3)
                )
                // OpenViewModel also receives CollectionsAction with selector 3, as entries 22 and
                // 35 do, each built over its own repository lookup.
                OpenViewModel(
                    openLock,
                    analytics,
                    userSettings,
                    permissions,
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 3),
                    DispatcherModule.ioDispatcher(),
                    viewModelComponent.savedStateHandle
                )
            }
            37 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // PasswordViewModel takes nine arguments. It mixes account and auth use cases with
                // the session manager, Firebase analytics, marketing tracker and event tracker,
                // all read from component, with the dispatcher between analytics and the marketing
                // tracker.
                PasswordViewModel(
                    viewModelComponent.savedStateHandle,
                    AccountAction(AppComponent2.accountRepository(appComponent), 2),
                    LoginUseCase(appComponent.authRepository()),
                    ChangePasswordUseCase(AppComponent2.accountRepository(appComponent)),
                    component.sessionManagerProvider.get(),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher(),
                    component.marketingTrackerProvider.get(),
                    component.eventTrackerProvider.get()
                )
            }
            38 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // PermissionViewModel takes UserAction 3 and UserDataUseCase 4, a user settings
                // use case and analytics, then the same permissions trio as entry 36, then the
                // dispatcher and saved state.
                PermissionViewModel(
                    UserAction(AppComponent2.userRepository(appComponent), 3),
                    UserDataUseCase(AppComponent2.userRepository(appComponent), 4),
                    UserSettingsUseCase(AppComponent2.userRepository(appComponent)),
                    component.firebaseAnalyticsProvider.get(),
                    LockPermissionsUseCase(
                        UserAction(AppComponent2.userRepository(appComponent), 0),
                        UserDataUseCase(AppComponent2.userRepository(appComponent), 0),
                        UserDataUseCase(AppComponent2.userRepository(appComponent), 3)
                    ),
                    DispatcherModule.ioDispatcher(),
                    viewModelComponent.savedStateHandle
                )
            }
            39 -> {
                // NoOpImplementation is passed first here. The same class is also used as the
                // BluetoothStatus in entry 36 and passed to HomeMapper in entry 18.
                val noOpImplementation = NoOpImplementation()
                val inputValidator = InputValidator()
                val personalDataValidator = PersonalDataValidator()
                val viewModelComponent = provider as ViewModelComponent
                // PersonalInformationViewModel gets fresh input and personal data validators and
                // an UpdateProfileUseCase, with the saved state handle last.
                PersonalInformationViewModel(
                    noOpImplementation,
                    inputValidator,
                    personalDataValidator,
                    UpdateProfileUseCase(AppComponent2.userRepository(viewModelComponent.appComponent)),
                    DispatcherModule.ioDispatcher(),
                    component.firebaseAnalyticsProvider.get(),
                    viewModelComponent.savedStateHandle
                )
            }
            // PhoneInputViewModel builds its own PhoneFormatter and country use case, with the
            // cast written inline.
            40 -> PhoneInputViewModel(
                CountrySelectionUseCase((provider as ViewModelComponent).appComponent.authRepository()),
                PhoneFormatter(),
                DispatcherModule.ioDispatcher(),
                component.eventTrackerProvider.get()
            )
            41 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // ReceiveTransferViewModel receives CollectionsAction 7 first and 0 second.
                ReceiveTransferViewModel(
                    viewModelComponent.savedStateHandle,
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 7),
                    CollectionsAction(AppComponent2.collectionsRepository(appComponent), 0),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            42 -> {
                val appComponent = (provider as ViewModelComponent).appComponent
                // Getting, updating and resetting remote config each use a separate
                // RemoteConfigStore over its own remoteConfigRepository() call. The three use
                // cases share no store object through this code.
                RemoteConfigFragmentViewModel(
                    GetRemoteConfigUseCase(RemoteConfigStore(appComponent.remoteConfigRepository())),
                    UpdateRemoteConfigUseCase(RemoteConfigStore(appComponent.remoteConfigRepository())),
                    ResetRemoteConfigUseCase(RemoteConfigStore(appComponent.remoteConfigRepository())),
                    DispatcherModule.ioDispatcher()
                )
            }
            // RequestSubscriptionsViewModel takes UserDataUseCase with selector 2, analytics and
            // the dispatcher.
            43 -> RequestSubscriptionsViewModel(
                UserDataUseCase(AppComponent2.userRepository((provider as ViewModelComponent).appComponent), 2),
                component.firebaseAnalyticsProvider.get(),
                DispatcherModule.ioDispatcher()
            )
            44 -> {
                val viewModelComponent = provider as ViewModelComponent
                // ReviewCollectionViewModel uses CollectionsAction with selector 16, with the
                // event tracker passed last.
                ReviewCollectionViewModel(
                    viewModelComponent.savedStateHandle,
                    CollectionsAction(AppComponent2.collectionsRepository(viewModelComponent.appComponent), 16),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            // SmsVerificationCodeViewModel needs only the dispatcher and never touches provider,
            // so it builds under any scope.
            45 -> SmsVerificationCodeViewModel(DispatcherModule.ioDispatcher())
            46 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // SplashViewModel checks for updates through an UpdateRepository that combines
                // remote config with a VersionChecker over appInfo(). The NPS check reads both the
                // nps and account repositories, and the settings repository is resolved four
                // times. StartupUseCase and ConfigCheckUseCase each wrap their own
                // DataSourceAdapter around a separate environmentStorageProvider.get() call.
                SplashViewModel(
                    AccountSourceUseCase(AppComponent2.accountRepository(appComponent)),
                    CheckUpdateUseCase(
                        UpdateRepository(appComponent.remoteConfigRepository(), VersionChecker(appComponent.appInfo()))
                    ),
                    NpsCheckUseCase(
                        AppComponent2.npsRepository(appComponent),
                        AppComponent2.accountRepository(appComponent)
                    ),
                    SettingsAction(AppComponent2.settingsRepository(appComponent), 4),
                    component.firebaseAnalyticsProvider.get(),
                    component.eventTrackerProvider.get(),
                    ObserveSettingsUseCase(AppComponent2.settingsRepository(appComponent)),
                    StartupUseCase(
                        DataSourceAdapter(appComponent.environmentStorageProvider.get()),
                        AppComponent2.settingsRepository(appComponent),
                        viewModelComponent.accountSessionUseCase(),
                        viewModelComponent.userDataUseCase()
                    ),
                    ConfigCheckUseCase(
                        DataSourceAdapter(appComponent.environmentStorageProvider.get()),
                        AppComponent2.settingsRepository(appComponent)
                    ),
                    DispatcherModule.ioDispatcher()
                )
            }
            47 -> {
                val viewModelComponent = provider as ViewModelComponent
                // TransferCollectionViewModel is the only view model here that takes the share
                // helper from component, along with CollectionsAction with selector 8.
                TransferCollectionViewModel(
                    viewModelComponent.savedStateHandle,
                    component.shareHelperProvider.get(),
                    CollectionsAction(AppComponent2.collectionsRepository(viewModelComponent.appComponent), 8),
                    component.firebaseAnalyticsProvider.get(),
                    DispatcherModule.ioDispatcher()
                )
            }
            48 -> {
                val viewModelComponent = provider as ViewModelComponent
                // UpdateUserInfoViewModel takes saved state, UserDataUseCase with selector 2, the
                // dispatcher and the event tracker, in that order.
                UpdateUserInfoViewModel(
                    viewModelComponent.savedStateHandle,
                    UserDataUseCase(AppComponent2.userRepository(viewModelComponent.appComponent), 2),
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            // UserInfoViewModel puts the event tracker before the dispatcher, unlike its
            // neighbours.
            49 -> UserInfoViewModel(
                (provider as ViewModelComponent).userDataUseCase(),
                component.eventTrackerProvider.get(),
                DispatcherModule.ioDispatcher()
            )
            50 -> {
                val viewModelComponent = provider as ViewModelComponent
                val appComponent = viewModelComponent.appComponent
                // VerifyPhoneViewModel builds a VerificationUseCase without a countries
                // repository, matching the second object in entry 4, and calls
                // verificationApiProvider.get() twice for it.
                VerifyPhoneViewModel(
                    viewModelComponent.savedStateHandle,
                    VerificationUseCase(
                        SendCodeRepository(SendCodeDataSource(appComponent.verificationApiProvider.get())),
                        CheckCodeRepository(CheckCodeDataSource(appComponent.verificationApiProvider.get()))
                    ),
                    DispatcherModule.ioDispatcher(),
                    component.eventTrackerProvider.get()
                )
            }
            else -> throw AssertionError(index)
        }
    } as T
}
