package app.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.work.WorkManager
import app.auth.token.TokenRepository
import app.network.api.CollectionApi
import app.network.api.KeypadApi
import app.network.api.LockerApi
import app.network.api.ReturnsApi
import app.network.api.UserApi
import auth.AuthRepositoryImpl
import auth.AuthServiceImpl
import auth.CollectionsMapper
import auth.TokenStore
import authconfig.AuthConfig
import com.gardato.android.R
import com.gardato.android.data.common.adapters.LocalDateTimeJsonAdapter
import com.gardato.android.data.features.collections.sources.local.CollectionsLocalDataSourceImpl
import com.gardato.android.data.features.collections.sources.local.room.CollectionsDataBase
import com.gardato.android.data.features.collections.sources.local.room.DATA_BASE_NAME
import com.gardato.android.data.features.nps.workers.ConfirmNpsReviewShownWorker
import com.gardato.android.data.features.nps.workers.SendNpsResponseWorker
import com.gardato.auth.data.login.workers.LogOutWorker
import com.squareup.moshi.Moshi
import environment.EnvironmentRepository
import environmentimpl.EnvironmentRepositoryImpl
import interceptors.RefreshTokenInterceptor
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import token.AccessTokenRepository
import workers.WorkerAssistedFactory

/**
 * Builds the object of one of the component's bindings, picked by index (0 to 39), the way
 * Dagger's switching providers do; the component wraps each in its scope.
 */
class ServiceProvider<T>(private val component: AppComponent2, private val index: Int) : Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (index) {
        0 -> EnvironmentRepositoryImpl(component.preferences())
        1 -> WorkerAssistedFactory { context, params ->
            SendNpsResponseWorker(context, params, AppComponent2.provideOrdersRepository(component))
        }
        2 -> api(UserApi::class.java)
        3 -> HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        4 -> Cache(File(context().cacheDir, "http_cache"), HTTP_CACHE_BYTES)
        5 -> AccessTokenRepository(
            component.retryPolicyProvider.get() as CollectionsMapper,
            component.sessionProvider.get() as TokenRepository,
        )
        6 -> context().getString(R.string.auth_client_id)
        7 -> usersApi()
        8 -> baseUrl()
        9 -> System.getProperty("http.agent").orEmpty()
        10 -> TokenStore(component.createStorage())
        11 -> RefreshTokenInterceptor(component.accessTokenRepository.get() as AccessTokenRepository)
        12 -> Moshi.Builder().add(LocalDateTimeJsonAdapter()).build()
        13 -> WorkManager.getInstance(context())
        14 -> WorkerAssistedFactory { context, params ->
            ConfirmNpsReviewShownWorker(context, params, AppComponent2.provideOrdersRepository(component))
        }
        15 -> WorkerAssistedFactory { context, params ->
            LogOutWorker(context, params, AuthServiceImpl(cf.a_2.a(component.authRefreshProvider), usersApi()))
        }
        16 -> component.createSessionManager()
        17 -> api(app.network.api.AuthApi::class.java)
        18 -> AppComponent2.provideOrdersRepository(component)
        19 -> TokenRepository(
            AuthRepositoryImpl(cf.a_2.a(component.authRefreshProvider), component.tokenStorageProvider.get() as api.AuthApi),
            component.retryPolicyProvider.get() as CollectionsMapper,
        )
        20 -> AppComponent2.provideSyncRepository(component)
        21 -> AppComponent2.provideCollectionsRepository(component)
        22 -> Room.databaseBuilder(context(), CollectionsDataBase::class.java, DATA_BASE_NAME).build()
        23 -> context().packageName
        24 -> api(LockerApi::class.java)
        25 -> context().getSystemService(ConnectivityManager::class.java)
        26 -> AppComponent2.provideProfileRepository(component)
        27 -> Dispatchers.IO
        28 -> api(CollectionApi::class.java)
        29 -> CollectionsLocalDataSourceImpl(
            (component.collectionsLocalProvider.get() as CollectionsDataBase).collectionsInProgressDao,
            component.preferences(),
        )
        30 -> component.createFirebaseMessagingRepository()
        31 -> AppComponent2.provideLockersRepository(component)
        32 -> api(ReturnsApi::class.java)
        33 -> AppComponent2.provideCustomerRepository(component)
        34 -> context().resources.configuration.locales[0]
        35 -> AppComponent2.provideAccountRepository(component)
        36 -> HTTP_TIMEOUT_SECONDS
        37 -> AppComponent2.provideFacebookComponent(component)
        38 -> api(KeypadApi::class.java)
        39 -> api(app.network.api.BluetoothApi::class.java)
        else -> throw AssertionError(index)
    } as T

    private fun context(): Context = component.contextHolder.a

    private fun baseUrl(): String = (component.environmentRepository.get() as EnvironmentRepository).currentEnvironment().baseUrl

    private fun moshi(): Moshi = component.jsonConverterProvider.get() as Moshi

    /** The consumers', customers' and lockers' APIs, whose paths are absolute. */
    private fun <A> api(service: Class<A>): A =
        AppComponent2.provideHttpClient(component)
            .baseUrl(baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(moshi()))
            .build()
            .create(service)

    /**
     * The users API (login, refresh-token, logout), at the base URL of the sign-in configuration.
     * Its client is the base one: the token refresh that the authenticated client does goes
     * through this API.
     */
    private fun usersApi(): api.AuthApi =
        Retrofit.Builder()
            .client(component.createBaseHttpClient().build())
            .baseUrl(checkNotNull(AuthConfig.configuration).usersApiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi()))
            .build()
            .create(api.AuthApi::class.java)

    companion object {
        private const val HTTP_CACHE_BYTES = 10L * 1024 * 1024
        private const val HTTP_TIMEOUT_SECONDS = 30L
    }
}
