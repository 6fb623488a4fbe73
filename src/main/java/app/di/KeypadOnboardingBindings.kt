package app.di

import app.collections.PreferenceReader
import app.collections.PreferenceWriter
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockBSDialogFragment
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import dispatch.DispatcherModule

/** The keypad's onboarding sheet (the fragment table's entry 19). */
internal fun ActivityComponent.keypadOnboardingFragment(): OnboardingOpenLockBSDialogFragment =
    OnboardingOpenLockBSDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The sheet's view model (the view model table's entry 33): the user's preference 5 (its first
 * time) read and written (that it was gone through), the IO dispatcher and the crash reporter.
 */
internal fun ViewModelComponent.keypadOnboardingViewModel(): OnboardingOpenLockViewModel =
    OnboardingOpenLockViewModel(
        PreferenceReader(AppComponent2.provideProfileRepository(appComponent), 5),
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 5),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )
