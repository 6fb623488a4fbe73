package app.di

import api.LanguageApi
import app.auth.session.AccountSyncer
import app.auth.session.LanguageCodeProvider
import app.ui.state.VerificationSender
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl
import com.squareup.moshi.Moshi
import java.util.Locale
import javax.inject.Provider
import retrofit2.converter.moshi.MoshiConverterFactory
import verification.VerificationDependencies
import zendesk.android.Zendesk

/** The collections repository: the collections API for the server's lists, Room for the rest. */
fun AppComponent2.Companion.collectionsRepository(component: AppComponent2): CollectionsRepositoryImpl =
    provideCollectionsRepository(component)

/** Zendesk as the app started it; getting it throws while Zendesk has not started. */
val AppComponent2.zendeskProvider: Provider<Zendesk>
    get() = Provider { Zendesk.instance }

/**
 * Home's language sync: the phone's language, sent to the users API's me/language with the
 * session's token.
 */
internal fun ViewModelComponent.languageSync(): VerificationSender =
    VerificationSender(
        VerificationDependencies(
            LanguageCodeProvider(Locale.getDefault()),
            AccountSyncer(
                AppComponent2.provideHttpClient(appComponent)
                    .baseUrl(appComponent.usersApiBaseUrl())
                    .addConverterFactory(MoshiConverterFactory.create(appComponent.jsonConverterProvider.get() as Moshi))
                    .build()
                    .create(LanguageApi::class.java),
            ),
        ),
    )
