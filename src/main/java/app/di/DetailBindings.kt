package app.di

import app.collections.CollectionsTask
import app.collections.PreferenceReader
import app.collections.PreferenceWriter
import app.collections.SurveyUrlBuilder
import app.compat.CompatDelegate
import app.config.ConfigLoader
import app.tooltip.CollectionShareTooltip
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import dispatch.DispatcherModule
import lock.identification.LockIdentificationValidator
import sources.DataSourceAdapter

/** A collection's detail (the fragment table's entry 12). */
internal fun ActivityComponent.detailCollectionFragment(): DetailCollectionFragment =
    DetailCollectionFragment(appComponent.firebaseAnalyticsProvider.get(), appComponent.zendeskProvider.get())

/**
 * A collection's detail's view model (the view model table's entry 12), built in the original's
 * order: the user's info (preference writer 1), the collections' operations 4 (the detail) and 1
 * (its date change), the remote setting 0 (when "already got my parcel" shows), the user's
 * preferences 2 (its onboarding) and 1 (the opening method), the method's writer (3), the share
 * tooltip's flag, the collections' operation 15 (reset), the lock identification check, the remote
 * settings 3 (BLE on the detail) and 7 (keypad survey), the survey link builder, analytics and the
 * IO dispatcher.
 */
internal fun ViewModelComponent.detailCollectionViewModel(): DetailCollectionViewModel =
    DetailCollectionViewModel(
        savedStateHandle,
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 1),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 4),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 1),
        ConfigLoader(AppComponent2.provideAccountRepository(appComponent), 0),
        PreferenceReader(AppComponent2.provideProfileRepository(appComponent), 2),
        PreferenceReader(AppComponent2.provideProfileRepository(appComponent), 1),
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 3),
        CollectionShareTooltip(CompatDelegate(DataSourceAdapter(appComponent.preferences()))),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 15),
        LockIdentificationValidator(),
        ConfigLoader(AppComponent2.provideAccountRepository(appComponent), 3),
        ConfigLoader(AppComponent2.provideAccountRepository(appComponent), 7),
        SurveyUrlBuilder(AppComponent2.provideProfileRepository(appComponent)),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
