package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import accountdomain.AccountSourceUseCase
import app.auth.token.TokenRepository
import auth.TokenStore
import authdomain.SessionUseCase
import app.ui.state.LoginUseCase
import com.gardato.android.presentation.features.account.AccountFragmentViewModel
import com.gardato.android.presentation.features.history.HistoryViewModel
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import com.gardato.android.presentation.features.invite.InviteViewModel
import com.gardato.android.presentation.features.offline.OfflineViewModel
import homeflows.HomeUseCases
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import com.gardato.android.presentation.features.nps.NpsViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel as PasswordCheckPhoneViewModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import com.gardato.auth.presentation.features.login.LoginViewModel
import com.gardato.android.presentation.features.onboarding.OnboardingFragmentViewModel
import com.gardato.android.presentation.features.splash.SplashViewModel
import dispatch.DispatcherModule
import npsdomain.NpsCheckUseCase
import settingsdomain.ObserveSettingsUseCase
import settingsdomain.SettingsAction
import sources.DataSourceAdapter
import startup.ConfigCheckUseCase
import startup.StartupUseCase
import versioning.CheckUpdateUseCase
import versioning.UpdateRepository
import versioning.VersionChecker
import com.gardato.android.presentation.MainActivityViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider

/**
 * A view model's component: it holds the view model's saved state and builds the app's view
 * models, each from its class.
 */
class ViewModelComponent(
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val viewModelLifecycle: ViewModelLifecycle,
) : dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.internal.GeneratedComponent,
    scope.Provider,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @JvmField val appComponent: AppComponent2 = retainedComponent.appComponent

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf<Class<*>, Provider<ViewModel>>(
        MainActivityViewModel::class.java to Provider<ViewModel> {
            MainActivityViewModel(SessionUseCase(appComponent.sessionRepositoryProvider.get()))
        },
        AccountFragmentViewModel::class.java to Provider<ViewModel> {
            AccountFragmentViewModel(userDataUseCase(), accountSessionUseCase(), DispatcherModule.ioDispatcher())
        },
        CheckPhoneViewModel::class.java to Provider<ViewModel> { signCheckPhoneViewModel() },
        ChangePasswordViewModel::class.java to Provider<ViewModel> { changePasswordViewModel() },
        com.gardato.android.presentation.features.account.user.UserInfoViewModel::class.java to Provider<ViewModel> { userInfoViewModel() },
        com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel::class.java to Provider<ViewModel> { updateUserInfoViewModel() },
        com.gardato.android.presentation.features.account.settings.NotificationsViewModel::class.java to Provider<ViewModel> { notificationsViewModel() },
        com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel::class.java to Provider<ViewModel> { deleteAccountViewModel() },
        PasswordCheckPhoneViewModel::class.java to Provider<ViewModel> { passwordCheckPhoneViewModel() },
        VerifyPhoneViewModel::class.java to Provider<ViewModel> { verifyPhoneViewModel() },
        CheckCodeViewModel::class.java to Provider<ViewModel> { signUpCheckCodeViewModel() },
        PersonalInformationViewModel::class.java to Provider<ViewModel> { signUpPersonalInformationViewModel() },
        PasswordViewModel::class.java to Provider<ViewModel> { signUpPasswordViewModel() },
        LocationSelectionViewModel::class.java to Provider<ViewModel> { locationSelectionViewModel() },
        NpsViewModel::class.java to Provider<ViewModel> { npsViewModel() },
        com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel::class.java to Provider<ViewModel> { environmentsViewModel() },
        com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel::class.java to Provider<ViewModel> { remoteConfigFragmentViewModel() },
        HistoryViewModel::class.java to Provider<ViewModel> { historyViewModel() },
        HomeViewModel::class.java to Provider<ViewModel> { homeViewModel() },
        com.gardato.android.presentation.features.incidents.IncidentsViewModel::class.java to Provider<ViewModel> { incidentsViewModel() },
        InviteViewModel::class.java to Provider<ViewModel> { inviteViewModel() },
        com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel::class.java to Provider<ViewModel> { brilaTroHelpViewModel() },
        com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel::class.java to Provider<ViewModel> { requestSubscriptionsViewModel() },
        DetailCollectionViewModel::class.java to Provider<ViewModel> { detailCollectionViewModel() },
        com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel::class.java to Provider<ViewModel> { transferCollectionViewModel() },
        com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel::class.java to Provider<ViewModel> { receiveTransferViewModel() },
        com.gardato.android.presentation.features.collection.help.HelpCollectionViewModel::class.java to Provider<ViewModel> { helpCollectionViewModel() },
        com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel::class.java to Provider<ViewModel> { evsaDexViewModel() },
        com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel::class.java to Provider<ViewModel> { reviewCollectionViewModel() },
        com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel::class.java to Provider<ViewModel> { emptyBoxInfoViewModel() },
        com.gardato.android.presentation.features.returns.detail.DetailViewModel::class.java to Provider<ViewModel> { returnDetailViewModel() },
        com.gardato.android.presentation.features.returns.lockers.LockersViewModel::class.java to Provider<ViewModel> { returnLockersViewModel() },
        com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel::class.java to Provider<ViewModel> { returnKeypadViewModel() },
        com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel::class.java to Provider<ViewModel> { returnCancelDeliveryViewModel() },
        com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel::class.java to Provider<ViewModel> { returnAutoFixViewModel() },
        com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel::class.java to Provider<ViewModel> { returnConfirmOpenBoxViewModel() },
        com.gardato.android.presentation.features.lock.ble.open.OpenViewModel::class.java to Provider<ViewModel> { openViewModel() },
        com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel::class.java to Provider<ViewModel> { notPickupCollectionViewModel() },
        com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel::class.java to Provider<ViewModel> { permissionViewModel() },
        com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel::class.java to Provider<ViewModel> { keypadLockIdentificationViewModel() },
        com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel::class.java to Provider<ViewModel> { keypadOpenLockViewModel() },
        com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel::class.java to Provider<ViewModel> { openBoxStuckPackageViewModel() },
        com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel::class.java to Provider<ViewModel> { keypadOnboardingViewModel() },
        com.gardato.auth.presentation.features.country.CountrySelectionViewModel::class.java to Provider<ViewModel> { countrySelectionViewModel() },
        com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel::class.java to Provider<ViewModel> { phoneInputViewModel() },
        com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel::class.java to Provider<ViewModel> { smsVerificationCodeViewModel() },
        com.gardato.android.presentation.features.sign.login.LoginViewModel::class.java to
            Provider<ViewModel> { signLoginViewModel() },
        LoginViewModel::class.java to Provider<ViewModel> {
            LoginViewModel(
                LoginUseCase(appComponent.authRepository()),
                DispatcherModule.ioDispatcher(),
                appComponent.eventTrackerProvider.get(),
            )
        },
        OfflineViewModel::class.java to Provider<ViewModel> {
            OfflineViewModel(
                ObserveSettingsUseCase(AppComponent2.settingsRepository(appComponent)),
                appComponent.firebaseAnalyticsProvider.get(),
                DispatcherModule.ioDispatcher(),
            )
        },
        OnboardingFragmentViewModel::class.java to Provider<ViewModel> {
            OnboardingFragmentViewModel(
                appComponent.firebaseAnalyticsProvider.get(),
                appComponent.preferences(),
                DispatcherModule.ioDispatcher(),
            )
        },
        SplashViewModel::class.java to Provider<ViewModel> {
            SplashViewModel(
                AccountSourceUseCase(AppComponent2.accountRepository(appComponent)),
                CheckUpdateUseCase(
                    UpdateRepository(appComponent.remoteConfigRepository(), VersionChecker(appComponent.appInfo())),
                    appComponent.sessionProvider.get() as TokenRepository,
                    appComponent.retryPolicyProvider.get() as TokenStore,
                ),
                NpsCheckUseCase(AppComponent2.npsRepository(appComponent), AppComponent2.accountRepository(appComponent)),
                SettingsAction(AppComponent2.settingsRepository(appComponent), 4),
                appComponent.firebaseAnalyticsProvider.get(),
                appComponent.eventTrackerProvider.get(),
                ObserveSettingsUseCase(AppComponent2.settingsRepository(appComponent)),
                StartupUseCase(
                    DataSourceAdapter(appComponent.environmentStorageProvider.get()),
                    AppComponent2.settingsRepository(appComponent),
                    accountSessionUseCase(),
                    userDataUseCase(),
                ),
                ConfigCheckUseCase(
                    DataSourceAdapter(appComponent.environmentStorageProvider.get()),
                    AppComponent2.settingsRepository(appComponent),
                ),
                DispatcherModule.ioDispatcher(),
            )
        },
    )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val retainedComponent: ActivityRetainedComponent) :
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = apply { viewModelLifecycle = lifecycle }

        override fun build(): ViewModelComponent = ViewModelComponent(
            retainedComponent,
            checkNotNull(savedStateHandle) { "savedStateHandle must be set" },
            checkNotNull(viewModelLifecycle) { "viewModelLifecycle must be set" },
        )
    }

    companion object {
        /** The view models that the component builds, as Hilt's factory asks for them. */
        @JvmField
        val viewModelKeys: Map<Class<*>, Boolean> =
            mapOf(
                MainActivityViewModel::class.java to true,
                AccountFragmentViewModel::class.java to true,
                CheckPhoneViewModel::class.java to true,
                ChangePasswordViewModel::class.java to true,
                com.gardato.android.presentation.features.account.user.UserInfoViewModel::class.java to true,
                com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel::class.java to true,
                com.gardato.android.presentation.features.account.settings.NotificationsViewModel::class.java to true,
                com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel::class.java to true,
                PasswordCheckPhoneViewModel::class.java to true,
                VerifyPhoneViewModel::class.java to true,
                CheckCodeViewModel::class.java to true,
                PersonalInformationViewModel::class.java to true,
                PasswordViewModel::class.java to true,
                LocationSelectionViewModel::class.java to true,
                NpsViewModel::class.java to true,
                com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel::class.java to true,
                com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel::class.java to true,
                HistoryViewModel::class.java to true,
                HomeViewModel::class.java to true,
                com.gardato.android.presentation.features.incidents.IncidentsViewModel::class.java to true,
                InviteViewModel::class.java to true,
                com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel::class.java to true,
                com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel::class.java to true,
                DetailCollectionViewModel::class.java to true,
                com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel::class.java to true,
                com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel::class.java to true,
                com.gardato.android.presentation.features.collection.help.HelpCollectionViewModel::class.java to true,
                com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel::class.java to true,
                com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel::class.java to true,
                com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel::class.java to true,
                com.gardato.android.presentation.features.returns.detail.DetailViewModel::class.java to true,
                com.gardato.android.presentation.features.returns.lockers.LockersViewModel::class.java to true,
                com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel::class.java to true,
                com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel::class.java to true,
                com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel::class.java to true,
                com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel::class.java to true,
                com.gardato.android.presentation.features.lock.ble.open.OpenViewModel::class.java to true,
                com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel::class.java to true,
                com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel::class.java to true,
                com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel::class.java to true,
                com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel::class.java to true,
                com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel::class.java to true,
                com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel::class.java to true,
                com.gardato.auth.presentation.features.country.CountrySelectionViewModel::class.java to true,
                com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel::class.java to true,
                com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel::class.java to true,
                com.gardato.android.presentation.features.sign.login.LoginViewModel::class.java to true,
                LoginViewModel::class.java to true,
                OfflineViewModel::class.java to true,
                OnboardingFragmentViewModel::class.java to true,
                SplashViewModel::class.java to true,
            )
    }
}
