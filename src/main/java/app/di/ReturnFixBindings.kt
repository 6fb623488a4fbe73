package app.di

import app.survey.SurveyRequestBuilder
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel
import dispatch.DispatcherModule

/**
 * The auto fix of a return's box (the view model table's entry 1), built in the original's order:
 * the survey link of the user's incident, analytics and the IO dispatcher.
 */
internal fun ViewModelComponent.returnAutoFixViewModel(): AutoFixViewModel =
    AutoFixViewModel(
        SurveyRequestBuilder(AppComponent2.provideProfileRepository(appComponent)),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
        savedStateHandle,
    )

/** The question whether a return's box opened (the view model table's entry 9): analytics. */
internal fun ViewModelComponent.returnConfirmOpenBoxViewModel(): ConfirmOpenBoxViewModel =
    ConfirmOpenBoxViewModel(appComponent.firebaseAnalyticsProvider.get(), savedStateHandle)
