package app.di

import app.collections.CollectionsTask
import app.config.ConfigLoader
import com.gardato.android.presentation.features.collection.complete.EvsaDexFragment
import com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoFragment
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxNoParcelFragment
import com.gardato.android.presentation.features.collection.help.HelpCollectionFragment
import com.gardato.android.presentation.features.collection.help.HelpCollectionViewModel
import com.gardato.android.presentation.features.collection.review.ReviewCollectionBSDialogFragment
import com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel
import dispatch.DispatcherModule

/** A collection's help (the fragment table's entry 32). */
internal fun ActivityComponent.helpCollectionFragment(): HelpCollectionFragment =
    HelpCollectionFragment(appComponent.firebaseAnalyticsProvider.get())

/** The complete-collection screen (the fragment table's entry 33). */
internal fun ActivityComponent.evsaDexFragment(): EvsaDexFragment =
    EvsaDexFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The help's view model (the view model table's entry 16): the remote setting 6 (whether a parcel
 * may be rejected) and the IO dispatcher.
 */
internal fun ViewModelComponent.helpCollectionViewModel(): HelpCollectionViewModel =
    HelpCollectionViewModel(
        savedStateHandle,
        ConfigLoader(AppComponent2.provideAccountRepository(appComponent), 6),
        DispatcherModule.ioDispatcher(),
    )

/**
 * The complete-collection screen's view model (the view model table's entry 8): the collections'
 * operations 2 (already collected) and 13 (rejected), in that order, analytics and the IO
 * dispatcher.
 */
internal fun ViewModelComponent.evsaDexViewModel(): EvsaDexViewModel =
    EvsaDexViewModel(
        savedStateHandle,
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 2),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 13),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )

/** A collection's rating sheet (the fragment table's entry 21). */
internal fun ActivityComponent.reviewCollectionFragment(): ReviewCollectionBSDialogFragment =
    ReviewCollectionBSDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The rating sheet's view model (the view model table's entry 44): the collections' operation 16
 * (the score), analytics, the IO dispatcher and the crash reporter.
 */
internal fun ViewModelComponent.reviewCollectionViewModel(): ReviewCollectionViewModel =
    ReviewCollectionViewModel(
        savedStateHandle,
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 16),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )

/** A box opened empty (the fragment table's entry 30). */
internal fun ActivityComponent.emptyBoxInfoFragment(): EmptyBoxInfoFragment =
    EmptyBoxInfoFragment(appComponent.firebaseAnalyticsProvider.get())

/** The parcel not received (the fragment table's entry 31). */
internal fun ActivityComponent.emptyBoxNoParcelFragment(): EmptyBoxNoParcelFragment =
    EmptyBoxNoParcelFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The empty box's view model (the view model table's entry 14): the collections' operations 4
 * (the collection), 11 (the empty box's incident) and 10 (not received), in that order, and the
 * IO dispatcher.
 */
internal fun ViewModelComponent.emptyBoxInfoViewModel(): EmptyBoxInfoViewModel =
    EmptyBoxInfoViewModel(
        savedStateHandle,
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 4),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 11),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 10),
        DispatcherModule.ioDispatcher(),
    )
