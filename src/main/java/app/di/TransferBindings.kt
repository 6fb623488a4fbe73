package app.di

import app.collections.CollectionsTask
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionFragment
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import com.gardato.android.presentation.features.transfer.ReceiveTransferFragment
import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel
import dispatch.DispatcherModule

/** A collection's transfer to another person (the fragment table's entry 42). */
internal fun ActivityComponent.transferCollectionFragment(): TransferCollectionFragment =
    TransferCollectionFragment(appComponent.firebaseAnalyticsProvider.get())

/** The transfer that another person hands to this user (the fragment table's entry 13). */
internal fun ActivityComponent.receiveTransferFragment(): ReceiveTransferFragment =
    ReceiveTransferFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The transfer's view model (the view model table's entry 47): the link tracker, the collections'
 * operation 8 (the transfer's creation), analytics and the IO dispatcher.
 */
internal fun ViewModelComponent.transferCollectionViewModel(): TransferCollectionViewModel =
    TransferCollectionViewModel(
        savedStateHandle,
        appComponent.analyticsTrackerProvider.get(),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 8),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )

/**
 * The received transfer's view model (the view model table's entry 41): the collections'
 * operations 7 (the transfer's detail) and 0 (its assignment to this user), analytics and the IO
 * dispatcher.
 */
internal fun ViewModelComponent.receiveTransferViewModel(): ReceiveTransferViewModel =
    ReceiveTransferViewModel(
        savedStateHandle,
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 7),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 0),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
