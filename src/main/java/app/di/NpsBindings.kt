package app.di

import app.nps.NpsTask
import com.gardato.android.presentation.features.nps.NpsFragment
import com.gardato.android.presentation.features.nps.NpsViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import dispatch.DispatcherModule

/** The NPS survey's fragment, with Play's in-app review manager. */
internal fun ActivityComponent.npsFragment(): NpsFragment =
    NpsFragment(ReviewManagerFactory.create(appComponent.contextHolder.a), appComponent.firebaseAnalyticsProvider.get())

/**
 * The NPS survey: the response's sending (task 1), the user's info,
 * the never-show-again flag (task 0), both on the NPS repository.
 */
internal fun ViewModelComponent.npsViewModel(): NpsViewModel =
    NpsViewModel(
        NpsTask(AppComponent2.npsRepository(appComponent), 1),
        userDataUseCase(),
        NpsTask(AppComponent2.npsRepository(appComponent), 0),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )
