package app.di

import com.gardato.android.data.features.collections.CollectionsRepositoryImpl
import javax.inject.Provider
import zendesk.android.Zendesk

/** The collections repository: the collections API for the server's lists, Room for the rest. */
fun AppComponent2.Companion.collectionsRepository(component: AppComponent2): CollectionsRepositoryImpl =
    provideCollectionsRepository(component)

/** Zendesk as the app started it; getting it throws while Zendesk has not started. */
val AppComponent2.zendeskProvider: Provider<Zendesk>
    get() = Provider { Zendesk.instance }
