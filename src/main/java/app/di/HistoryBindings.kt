package app.di

import app.collections.CollectionsTask
import com.gardato.android.presentation.features.history.HistoryFragment
import com.gardato.android.presentation.features.history.HistoryViewModel
import dispatch.DispatcherModule

/** The history screen (the fragment table's entry 10). */
fun AppComponent2.historyFragment(): HistoryFragment = HistoryFragment(firebaseAnalyticsProvider.get())

/**
 * The history's view model (the view model table's entry 17): the collections' operation 5, which
 * reads the history a page at a time, on the IO dispatcher.
 */
fun ViewModelComponent.historyViewModel(): HistoryViewModel = HistoryViewModel(
    CollectionsTask(AppComponent2.collectionsRepository(appComponent), 5),
    DispatcherModule.ioDispatcher(),
)
