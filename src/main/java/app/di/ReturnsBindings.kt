package app.di

import app.collections.PreferenceWriter
import app.survey.ReturnIdSaver
import app.survey.SurveyUrlBuilder
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import dispatch.DispatcherModule
import presentation.tutorial.FirstTimeTutorialHandler

/** A return's detail (the fragment table's entry 38). */
internal fun ActivityComponent.returnDetailFragment(): DetailFragment =
    DetailFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * A return's detail's view model (the view model table's entry 13), built in the original's order:
 * the returns' tutorial flag, the returns' operations 0 (the claim) and 1 (the detail), the user's
 * info (preference writer 1), the survey link builder, analytics and the IO dispatcher.
 */
internal fun ViewModelComponent.returnDetailViewModel(): DetailViewModel =
    DetailViewModel(
        savedStateHandle,
        FirstTimeTutorialHandler(AppComponent2.provideProfileRepository(appComponent)),
        ReturnIdSaver(AppComponent2.provideSyncRepository(appComponent), 0),
        ReturnIdSaver(AppComponent2.provideSyncRepository(appComponent), 1),
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 1),
        SurveyUrlBuilder(AppComponent2.provideProfileRepository(appComponent)),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
