package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gardato.android.presentation.features.account.AccountFragment
import com.gardato.android.presentation.features.history.HistoryFragment
import com.gardato.android.presentation.features.home.HomeFragment
import com.gardato.android.presentation.features.location.LocationSelectionFragment
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import com.gardato.android.presentation.features.invite.InviteDialogFragment
import com.gardato.android.presentation.features.nps.NpsFragment
import com.gardato.android.presentation.features.password.change.ChangePasswordFragment
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneFragment as PasswordCheckPhoneFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneSmsBSDialogFragment
import com.gardato.android.presentation.features.maintenance.MaintenanceFragment
import com.gardato.android.presentation.features.offline.OfflineFragment
import com.gardato.android.presentation.features.onboarding.OnboardingFragment
import com.gardato.android.presentation.features.onboarding.pages.OnboardingPageFragment
import com.gardato.android.presentation.features.sign.SignFragment
import com.gardato.android.presentation.features.splash.SplashFragment
import dagger.internal.DoubleCheck
import javax.inject.Provider
import com.gardato.android.presentation.MainActivity
import com.gardato.android.presentation.MainActivity_GeneratedInjector
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * An activity's component: it injects the activity, gives its view models their factory and
 * builds the components of its fragments.
 */
class ActivityComponent(
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val activity: Activity,
) : dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.internal.GeneratedComponent,
    scope.Provider,
    MainActivity_GeneratedInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

    @JvmField val appComponent: AppComponent2 = retainedComponent.appComponent

    /** The app component's providers, as the activity's scoped objects read them. */
    @JvmField val providers: AppComponent2 = appComponent

    @JvmField val splashLauncherProvider: Provider<ScopedProvider> = DoubleCheck.provider(Provider { ScopedProvider(this) })

    /** The fragments that take constructor arguments, by class name. */
    @OptIn(kotlin.contracts.ExperimentalContracts::class)
    private val fragmentProviders: Map<String, Provider<out Fragment>> = mapOf(
        SplashFragment::class.java.name to Provider {
            SplashFragment(
                splashLauncherProvider.get(),
                appComponent.firebaseAnalyticsProvider.get(),
                appComponent.eventTrackerProvider.get(),
            )
        },
        OnboardingFragment::class.java.name to Provider {
            OnboardingFragment(DelegatingFactory(fragmentProviders), appComponent.firebaseAnalyticsProvider.get())
        },
        AccountFragment::class.java.name to Provider {
            AccountFragment(appComponent.firebaseAnalyticsProvider.get())
        },
        HistoryFragment::class.java.name to Provider { appComponent.historyFragment() },
        com.gardato.android.presentation.features.incidents.IncidentsFragment::class.java.name to Provider { incidentsFragment() },
        HomeFragment::class.java.name to Provider {
            HomeFragment(appComponent.firebaseAnalyticsProvider.get(), appComponent.zendeskProvider.get())
        },
        MaintenanceFragment::class.java.name to Provider {
            MaintenanceFragment(appComponent.firebaseAnalyticsProvider.get())
        },
        OfflineFragment::class.java.name to Provider {
            OfflineFragment(appComponent.firebaseAnalyticsProvider.get())
        },
        SignFragment::class.java.name to Provider {
            SignFragment(appComponent.firebaseAnalyticsProvider.get())
        },
        OnboardingPageFragment::class.java.name to Provider {
            OnboardingPageFragment(appComponent.firebaseAnalyticsProvider.get())
        },
        PasswordCheckPhoneFragment::class.java.name to Provider { passwordCheckPhoneFragment() },
        VerifyPhoneFragment::class.java.name to Provider { verifyPhoneFragment() },
        VerifyPhoneSmsBSDialogFragment::class.java.name to Provider { verifyPhoneSmsFragment() },
        ChangePasswordFragment::class.java.name to Provider { changePasswordFragment() },
        com.gardato.android.presentation.features.account.user.UserInfoFragment::class.java.name to Provider { userInfoFragment() },
        com.gardato.android.presentation.features.account.settings.NotificationsFragment::class.java.name to Provider { notificationsFragment() },
        com.gardato.android.presentation.features.account.profile.UpdateUserInfoFragment::class.java.name to Provider { updateUserInfoFragment() },
        com.gardato.android.presentation.features.account.help.HelpFragment::class.java.name to Provider { helpFragment() },
        com.gardato.android.presentation.features.account.about.AboutFragment::class.java.name to Provider { aboutFragment() },
        com.gardato.android.presentation.features.account.delete.DeleteAccountFragment::class.java.name to Provider { deleteAccountFragment() },
        com.gardato.android.presentation.features.account.help.onboarding.HelpOpenLockOnboardingFragment::class.java.name to Provider { helpOpenLockOnboardingFragment() },
        LocationSelectionFragment::class.java.name to Provider { locationSelectionFragment() },
        NpsFragment::class.java.name to Provider { npsFragment() },
        InviteDialogFragment::class.java.name to Provider { inviteDialogFragment() },
        com.gardato.android.presentation.features.brilatro.BrilaTroHelpFragment::class.java.name to Provider { brilaTroHelpFragment() },
        com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsDialogFragment::class.java.name to Provider { requestSubscriptionsDialogFragment() },
        DetailCollectionFragment::class.java.name to Provider { detailCollectionFragment() },
        com.gardato.android.presentation.features.collection.transfer.TransferCollectionFragment::class.java.name to Provider { transferCollectionFragment() },
        com.gardato.android.presentation.features.transfer.ReceiveTransferFragment::class.java.name to Provider { receiveTransferFragment() },
        com.gardato.android.presentation.features.collection.help.HelpCollectionFragment::class.java.name to Provider { helpCollectionFragment() },
        com.gardato.android.presentation.features.collection.complete.EvsaDexFragment::class.java.name to Provider { evsaDexFragment() },
        com.gardato.android.presentation.features.collection.review.ReviewCollectionBSDialogFragment::class.java.name to Provider { reviewCollectionFragment() },
        com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoFragment::class.java.name to Provider { emptyBoxInfoFragment() },
        com.gardato.android.presentation.features.collection.emptybox.EmptyBoxNoParcelFragment::class.java.name to Provider { emptyBoxNoParcelFragment() },
        com.gardato.android.presentation.features.returns.detail.DetailFragment::class.java.name to Provider { returnDetailFragment() },
        com.gardato.android.presentation.features.returns.lockers.LockersFragment::class.java.name to Provider { returnLockersFragment() },
        com.gardato.android.presentation.features.returns.lock.LockFragment::class.java.name to Provider { returnLockFragment() },
        com.gardato.android.presentation.features.lock.ble.LockBleFragment::class.java.name to Provider { lockBleFragment() },
        com.gardato.android.presentation.features.lock.collection.tutorial.RetryOpenLockTutorialBSDialogFragment::class.java.name to
            Provider { retryOpenLockTutorialFragment() },
        com.gardato.android.presentation.features.lock.collection.autofix.AutoFixDialogFragment::class.java.name to Provider { autoFixDialogFragment() },
        com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationFragment::class.java.name to Provider { keypadLockIdentificationFragment() },
        com.gardato.android.presentation.features.lock.keypad.open.OpenLockFragment::class.java.name to Provider { keypadOpenLockFragment() },
        com.gardato.android.presentation.features.lock.keypad.autofix.AutoFixDialogFragment::class.java.name to Provider { keypadAutoFixDialogFragment() },
        com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragment::class.java.name to Provider { openBoxStuckPackageDialogFragment() },
        com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockBSDialogFragment::class.java.name to Provider { keypadOnboardingFragment() },
    )

    /**
     * Fills MainActivity's injected fields, and gives its fragments the factory that builds
     * them from this component.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
        mainActivity.firebaseAnalytics = appComponent.firebaseAnalyticsProvider.get()
        mainActivity.dynamicLinkManager = appComponent.analyticsTrackerProvider.get()
        mainActivity.supportFragmentManager.fragmentFactory = DelegatingFactory(fragmentProviders)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponent.viewModelKeys,
            ViewModelComponent.Builder(retainedComponent),
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponent.Builder(this)

    class Builder(private val retainedComponent: ActivityRetainedComponent) :
        dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity) = apply { this.activity = activity }

        override fun build(): ActivityComponent =
            ActivityComponent(retainedComponent, checkNotNull(activity) { "activity must be set" })
    }
}
