package app.di

import app.collections.CollectionsTask
import com.gardato.android.presentation.features.incidents.IncidentsFragment
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import dispatch.DispatcherModule

/** The user's incidents (the fragment table's entry 11). */
internal fun ActivityComponent.incidentsFragment(): IncidentsFragment =
    IncidentsFragment(appComponent.firebaseAnalyticsProvider.get(), appComponent.zendeskProvider.get())

/**
 * The incidents' view model (the view model table's entry 19): the collections' operation 9 (the
 * collections that ended in error) and the IO dispatcher.
 */
internal fun ViewModelComponent.incidentsViewModel(): IncidentsViewModel =
    IncidentsViewModel(
        savedStateHandle,
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 9),
        DispatcherModule.ioDispatcher(),
    )
