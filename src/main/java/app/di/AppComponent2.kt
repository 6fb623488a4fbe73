/*
 * Builds the app's singleton object graph by hand. Each provider field wraps a ServiceProvider
 * that holds this component and an integer index, either through cf.a_2.b(cf.d_2(...)) or through
 * cf.e_2.a(...). The companion's provide methods and the instance factory methods call get() on
 * those fields, cast the results, and assemble repositories, HTTP clients and config objects from
 * them. HTTP setup is layered: createBaseHttpClient adds cache, timeouts and device headers,
 * createHttpClientWithAuth adds token handling, and provideHttpClient adds more interceptors
 * before wrapping the client. Preferences, storage and session managers are rebuilt on every call
 * instead of being kept in fields.
 */
package app.di

import app.auth3.AccountTokenFetcher
import Fd.b
import Fd.c
import Jg.A
import Jg.a
import Jg.g
import Jg.k
import Jg.z
import T1.a
import T1.b
import Xg.c
import fh.a
import android.accounts.AccountManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.network.api.AuthApi
import app.network.api.CollectionApi
import app.network.api.LockerApi
import app.network.api.ReturnsApi
import app.network.api.UserApi
import appinterceptors.ApplicationInterceptor
import authconfig.AuthConfig
import authentry.AuthEntryPoint
import authenticator.AuthTokenSource
import authinterceptor.AuthInterceptor
import authremote.AuthRemoteDataSource
import api.AuthApi as AuthService
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl
import com.gardato.android.data.features.collections.sources.local.CollectionsLocalDataSource
import com.gardato.android.data.features.collections.sources.remote.CollectionsRemoteDataSourceImpl
import com.gardato.android.data.features.lockers.LockersRepositoryImpl
import com.gardato.android.data.features.lockers.sources.LockerRemoteDataSourceImpl
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.analytics.FirebaseAnalytics
import app.dynamiclink.AnalyticsTracker
import app.crash.CrashReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.auth.token.CollectionsStore
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import config.ConfigLocalStore
import app.settings.ConfigRepository
import remote.ConfigSource
import credentials.ClockHelper
import androidx.work.WorkManager as CredentialsStore
import database.DatabaseModule
import datasource.PushTokenRemoteDataSource
import app.coroutines3.ReviewApi
import entrypoints.AppEntryPoint
import environment.EnvironmentRepository
import environmentimpl.EnvironmentRepositoryImpl
import network.headers.HeaderInterceptor
import headers.HeaderSource
import headers.UserAgentInterceptor
import interceptors.RefreshTokenInterceptor
import interceptors.TokenRefreshAuthenticator
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.security.keystore.AesKeystoreKeyProvider
import keystore.KeyProvider
import app.security.keystore.RsaKeystoreKeyProvider
import app.auth.session.LanguageCodeProvider
import languagedata.LanguageLocalSource
import languagedata.LanguageRepository
import locale.DefaultLocale
import lockers.LockersModule
import app.util.CoroutineFanOut
import app.util.NoOpCacheListener
import app.util.ProfileInstallerCallbacks
import app.prefs.SharedPreferencesStore
import app.userinfo.UserInfoRepository
import push.PushTokenRepository
import responses.ResponseInterceptor
import returns.claims.data.ReturnClaimRepository
import returns.data.ReturnsRepository
import app.review2.NpsReviewChecker
import app.coroutines3.ReviewPreferences
import storage.DatabaseComponent
import auth.AuthServiceImpl
import auth.CollectionsMapper
import auth.signup.SignUpRepository
import store.DefaultStoreMapper
import store.StoreMapper
import token.AccessTokenRepository
import app.auth.token.CountryRepository
import app.user.store.UserInfoStoreImpl
import remote.SuspendDelegate as UserInfoApiSource

/**
 * 앱 전역 의존성을 제공하는 싱글톤 컴포넌트.
 */
class AppComponent2(
    @JvmField val contextHolder: m.a_2,
    @JvmField val profileCallbacks: ProfileInstallerCallbacks,
    @JvmField val database: DatabaseModule,
    @JvmField val lockersModule: LockersModule,
    @JvmField val coroutineFanOut: CoroutineFanOut,
    @JvmField val noOpCacheListener: NoOpCacheListener,
    @JvmField val installerCallbacks: ProfileInstallerCallbacks,
    @JvmField val databaseModule: DatabaseModule,
    @JvmField val cacheListener: NoOpCacheListener,
) : ApplicationInjector, AppEntryPoint, AuthEntryPoint, We.a_2, Ze.d_2, bf.a_2 {

    /**
     * Aliases this so the provider initializers below can hand the component to ServiceProvider.
     * It must stay above them, because property initializers run top to bottom and a later
     * declaration would still be null when they read it.
     */
    @JvmField val self: AppComponent2 = this

    /**
     * Read by createBaseHttpClient and usersApiBaseUrl, which cast its value to
     * EnvironmentRepository.
     */
    @JvmField val environmentRepository = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 0)))

    /**
     * createBaseHttpClient casts this value to Jg.g_2 and assigns it to the builder's k field.
     */
    @JvmField val cacheProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 4)))

    /**
     * Kept without a wrapper, because createSessionManager passes the provider itself through
     * cf.a_2.a into AuthServiceImpl instead of calling get().
     */
    @JvmField val authRefreshProvider: ServiceProvider<Any> = ServiceProvider(self, 6)

    @JvmField val userAgentProvider: ServiceProvider<Any> = ServiceProvider(self, 9)

    @JvmField val baseUrlProvider = cf.e_2.a(ServiceProvider<Any>(self, 8))

    /**
     * Cast to AuthService in both provideFacebookComponent and createSessionManager, so its value
     * must implement that interface.
     */
    @JvmField val tokenStorageProvider = cf.e_2.a(ServiceProvider<Any>(self, 7))

    /**
     * Despite its name, createSessionManager casts this value to CollectionsMapper.
     */
    @JvmField val retryPolicyProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 10)))

    /**
     * createHttpClientWithAuth calls get() on this twice, once for AuthTokenSource and once for
     * TokenRefreshAuthenticator; both casts expect AccessTokenRepository.
     */
    @JvmField val accessTokenRepository = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 5)))

    @JvmField val refreshTokenInterceptor = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 11)))

    /**
     * Cast to Pe.L_2 for the config source and for the user info store.
     */
    @JvmField val jsonConverterProvider = cf.e_2.a(ServiceProvider<Any>(self, 12))

    @JvmField val logInterceptorProvider = cf.e_2.a(ServiceProvider<Any>(self, 3))

    /**
     * Every read in this component casts the value to UserApi: the review API, the profile
     * repository and the push token source.
     */
    @JvmField val apiServiceProvider = cf.e_2.a(ServiceProvider<Any>(self, 2))

    /**
     * Cast to CredentialsStore, which in this file is the import alias of
     * androidx.work.WorkManager.
     */
    @JvmField val credentialsProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 13)))

    @JvmField val crashReporterProvider = cf.e_2.a(ServiceProvider<Any>(self, 1))

    @JvmField val remoteConfigProvider = cf.e_2.a(ServiceProvider<Any>(self, 14))

    @JvmField val languageProvider = cf.e_2.a(ServiceProvider<Any>(self, 15))

    @JvmField val authRefreshProvider2 = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 16)))

    /**
     * Cast to AuthApi wherever a SignUpRepository is built, in provideFacebookComponent and
     * createSessionManager.
     */
    @JvmField val accountNameProvider = cf.e_2.a(ServiceProvider<Any>(self, 17))

    /**
     * Also exposed through sessionRepositoryProvider, which returns this same field under a
     * CollectionsStore type.
     */
    @JvmField val sessionProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 19)))

    @JvmField val workerProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 18)))

    @JvmField val lockersApiProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 20)))

    @JvmField val collectionsApiProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 21)))

    @JvmField val collectionsLocalProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 22)))

    /**
     * Kept without a wrapper. provideFacebookComponent wraps it with cf.a_2.a before handing it to
     * AccountTokenFetcher, so it is not resolved while the component is built.
     */
    @JvmField val resultProvider: ServiceProvider<Any> = ServiceProvider(self, 23)

    /**
     * provideLockersRepository casts this value to LockerApi.
     */
    @JvmField val cacheDirProvider = cf.e_2.a(ServiceProvider<Any>(self, 24))

    @JvmField val dispatcherProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 27)))

    @JvmField val sessionLoggerProvider = cf.e_2.a(ServiceProvider<Any>(self, 26))

    @JvmField val connectivityProvider = cf.e_2.a(ServiceProvider<Any>(self, 25))

    /**
     * provideCollectionsRepository casts this value to CollectionApi for the remote data source.
     */
    @JvmField val networkStatusProvider = cf.e_2.a(ServiceProvider<Any>(self, 28))

    @JvmField val lockersRepositoryProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 31)))

    @JvmField val collectionsRemoteApiProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 30)))

    /**
     * Cast to CollectionsLocalDataSource as the local half of the collections repository.
     */
    @JvmField val collectionsLocalSourceProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 29)))

    /**
     * provideSyncRepository casts this value to ReturnsApi.
     */
    @JvmField val cryptoProvider = cf.e_2.a(ServiceProvider<Any>(self, 32))

    @JvmField val sessionStorageProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 33)))

    @JvmField val localeProvider = cf.e_2.a(ServiceProvider<Any>(self, 34))

    @JvmField val loggerProvider = cf.e_2.a(ServiceProvider<Any>(self, 35))

    @JvmField val timeoutProvider = cf.e_2.a(ServiceProvider<Any>(self, 36))

    @JvmField val dataStoreProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 37)))

    @JvmField val keypadServiceProvider = cf.a_2.b(cf.d_2(ServiceProvider<Any>(self, 38)))
    @JvmField val bluetoothApiProvider = cf.e_2.a(ServiceProvider<Any>(self, 39))

    companion object {

        // Creates a new component on every call and fills its five fields: a sign-up repository,
        // an account token fetcher, a language code provider, a session manager and an auth
        // interceptor. Only resultProvider is passed lazily. All other dependencies are resolved
        // with get() while this method runs.
        @JvmStatic
        fun provideFacebookComponent(component: AppComponent2): com.facebook.d_2 {
            val signUpRepository = SignUpRepository(
                component.accountNameProvider.get() as AuthApi,
                component.credentialsProvider.get() as CredentialsStore,
            )
            // createStorage returns a new DatabaseComponent, so this fetcher does not share a
            // storage instance with other callers.
            val storage = component.createStorage()
            val context = component.contextHolder.a
            Z8.a_2.l(context)
            val accountManager = AccountManager.get(context)
            val lazyResult = cf.a_2.a<Any>(component.resultProvider)
            val accountTokenFetcher = AccountTokenFetcher(storage, accountManager, lazyResult)
            // The default locale is read once, at the moment this method runs.
            val languageCodeProvider = LanguageCodeProvider(Locale.getDefault())
            val sessionManager = component.createSessionManager()
            val authService = component.tokenStorageProvider.get() as AuthService
            // The interceptor wraps a remote data source built over the same AuthService cast used
            // by the session manager.
            val authInterceptor = AuthInterceptor(AuthRemoteDataSource(authService))
            val facebookComponent = com.facebook.d_2()
            facebookComponent.a = signUpRepository
            facebookComponent.b = accountTokenFetcher
            facebookComponent.c = languageCodeProvider
            facebookComponent.d_3 = sessionManager
            facebookComponent.e = authInterceptor
            return facebookComponent
        }

        // Pairs a remote source over the CollectionApi value with the local source from
        // collectionsLocalSourceProvider; a new repository is built on each call.
        @JvmStatic
        fun provideCollectionsRepository(component: AppComponent2): CollectionsRepositoryImpl {
            return CollectionsRepositoryImpl(
                CollectionsRemoteDataSourceImpl(component.networkStatusProvider.get() as CollectionApi),
                component.collectionsLocalSourceProvider.get() as CollectionsLocalDataSource,
            )
        }

        // Builds two separate StoreMapper objects, each over its own SharedPreferencesStore. Both
        // stores point at the same preferences file, because preferences() always opens the file
        // named after the package.
        @JvmStatic
        fun provideCustomerRepository(component: AppComponent2): LanguageRepository {
            val storeMapper = StoreMapper(component.preferences())
            val defaultStoreMapper = DefaultStoreMapper()
            val defaultLocale = DefaultLocale
            Z8.a_2.l(defaultLocale)
            val languageStoreMapper = StoreMapper(component.preferences())
            val languageLocalSource = LanguageLocalSource(defaultLocale, languageStoreMapper)
            val storage = component.createStorage()
            return LanguageRepository(storeMapper, defaultStoreMapper, languageLocalSource, storage)
        }

        // Builds a fresh repository whose remote source wraps the LockerApi value.
        @JvmStatic
        fun provideLockersRepository(component: AppComponent2): LockersRepositoryImpl {
            return LockersRepositoryImpl(LockerRemoteDataSourceImpl(component.cacheDirProvider.get() as LockerApi))
        }

        // Returns an NpsReviewChecker that combines a ReviewApi, built from UserApi and
        // CredentialsStore, with ReviewPreferences over a new preferences store.
        @JvmStatic
        fun provideOrdersRepository(component: AppComponent2): NpsReviewChecker {
            return NpsReviewChecker(
                ReviewApi(
                    component.apiServiceProvider.get() as UserApi,
                    component.credentialsProvider.get() as CredentialsStore,
                ),
                ReviewPreferences(component.preferences()),
            )
        }

        // Calls remoteConfig(), so each call applies the fetch settings again before the
        // ConfigSource is built.
        @JvmStatic
        fun provideAccountRepository(component: AppComponent2): ConfigSource {
            return ConfigSource(component.remoteConfig(), component.jsonConverterProvider.get() as Pe.L_2)
        }

        // Starts from the token-aware client built by createHttpClientWithAuth. It then adds
        // ApplicationInterceptor, an Xg.b_2 with c set to 1, and ResponseInterceptor, in that
        // order. These come after the interceptors the base and auth builders already added. The
        // finished client is stored in the returned object's a field through Jg.K_2.
        @JvmStatic
        fun provideHttpClient(component: AppComponent2): fh.X_2 {
            val httpClient = component.createHttpClientWithAuth()
            Z8.a_2.l(component.contextHolder.a)
            val applicationInterceptor = ApplicationInterceptor()
            val retrofitBuilder = fh.X_2()
            httpClient.a(applicationInterceptor)
            val logging = Xg.b_2()
            logging.c = 1
            httpClient.a(logging)
            httpClient.a(ResponseInterceptor())
            retrofitBuilder.a = Jg.K_2(httpClient)
            return retrofitBuilder
        }

        @JvmStatic
        internal fun provideSyncRepository(component: AppComponent2): ReturnClaimRepository {
            return ReturnClaimRepository(ReturnsRepository(component.cryptoProvider.get() as ReturnsApi))
        }

        // Combines a local user info store, built from preferences, storage and the Pe.L_2 value,
        // with an API source over UserApi and a language provider that reads the default locale at
        // call time.
        @JvmStatic
        fun provideProfileRepository(component: AppComponent2): UserInfoRepository {
            val preferences = component.preferences()
            val storage = component.createStorage()
            val json = component.jsonConverterProvider.get() as Pe.L_2
            val userInfoStore = UserInfoStoreImpl(preferences, storage, json)
            val userApi = component.apiServiceProvider.get() as UserApi
            // UserInfoApiSource is this file's import alias for remote.SuspendDelegate; the second
            // argument is passed as the literal 1.
            val userInfoApiSource = UserInfoApiSource(userApi, 1)
            val languageCodeProvider = LanguageCodeProvider(Locale.getDefault())
            return UserInfoRepository(userInfoStore, userInfoApiSource, languageCodeProvider)
        }
    }

    /**
     * 리뷰 매니저 컴포넌트를 처음 호출 시 한 번만 생성하고 재사용한다.
     */
    fun singletonService(): sc.e_2 {
        val context = contextHolder.a
        Z8.a_2.l(context)
        // Locks on the sc.b_2 class object so that concurrent first calls see the null check and
        // the assignment as one step, and only one build happens.
        val reviewComponent = synchronized(sc.b_2::class.java) {
            if (sc.b_2.a == null) {
                val builder = r4.a_2()
                val applicationContext = context.applicationContext
                // Uses the application context when it is non-null and falls back to the given
                // context otherwise.
                builder.G = m.a_2(applicationContext ?: context)
                sc.b_2.a = builder.y()
            }
            sc.b_2.a
        }
        // Each call reads g from the cached component, casts it to tc.c_2, and casts the zza()
        // result to sc.e_2.
        return (reviewComponent.g as tc.c_2).zza() as sc.e_2
    }

    /**
     * Chooses the key provider by SDK level. For example, SDK 22 gets RsaKeystoreKeyProvider with
     * the context and a preferences store, while SDK 23 and above get AesKeystoreKeyProvider with
     * no arguments. The DatabaseComponent receives a second preferences store over the same file.
     */
    fun createStorage(): DatabaseComponent {
        val context = contextHolder.a
        Z8.a_2.l(context)
        val keyPreferences = preferences()
        val keyProvider: KeyProvider

        if (Build.VERSION.SDK_INT < 23) {
            keyProvider = RsaKeystoreKeyProvider(context, keyPreferences)
        } else {
            keyProvider = AesKeystoreKeyProvider()
        }

        return DatabaseComponent(keyProvider, preferences())
    }

    /**
     * Builds a new CountryRepository on every call. Its auth service gets the lazily wrapped
     * authRefreshProvider plus the AuthService value, alongside a sign-up repository, the
     * CollectionsMapper value and a freshly configured remote config.
     */
    fun createSessionManager(): CountryRepository {
        return CountryRepository(
            AuthServiceImpl(cf.a_2.a(authRefreshProvider), tokenStorageProvider.get() as AuthService),
            SignUpRepository(accountNameProvider.get() as AuthApi, credentialsProvider.get() as CredentialsStore),
            retryPolicyProvider.get() as CollectionsMapper,
            remoteConfig(),
        )
    }

    fun createHttpClientWithAuth(): Jg.J_2 {
        // All base headers, cache and timeouts come from createBaseHttpClient, and the auth pieces
        // below are added on top of that builder.
        val builder = createBaseHttpClient()

        val authenticator = AuthTokenSource(accessTokenRepository.get() as AccessTokenRepository, ClockHelper())
        val refreshInterceptor = refreshTokenInterceptor.get() as RefreshTokenInterceptor
        val tokenRefreshAuthenticator = TokenRefreshAuthenticator(accessTokenRepository.get() as AccessTokenRepository)

        // Precondition: AuthConfig.configuration must be set before this runs. The check comes
        // after the provider get() calls above, so those values are already resolved when the
        // exception is thrown.
        if (AuthConfig.configuration == null) {
            throw IllegalArgumentException("GardatoAuth.configure must be call when on Application onCreate")
        }

        val requestConfig = Xg.b_2()
        requestConfig.c = 1

        // The AuthTokenSource goes into the builder's g field. The refresh interceptor,
        // TokenRefreshAuthenticator and an Xg.b_2 with c set to 1 are then added in that order.
        builder.g = authenticator
        builder.a(refreshInterceptor)
        builder.a(tokenRefreshAuthenticator)
        builder.a(requestConfig)
        return builder
    }

    /**
     * 캐시, 타임아웃, 기기 정보 헤더를 갖춘 기본 HTTP 클라이언트 빌더를 만든다.
     */
    fun createBaseHttpClient(): Jg.J_2 {
        // The cache value is cast to Jg.g_2 and later stored in the builder's k field.
        val cache = cacheProvider.get() as Jg.g_2
        val environment = environmentRepository.get() as EnvironmentRepository
        val headerSource = HeaderSource(environment)

        val context = contextHolder.context()
        Z8.a_2.l(context)

        // Builds the user-info header from the package version name and the OS release. For
        // example, version 2.0.1 on release 14 gives "CustomerApp/2.0.1 Android/14".
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val userInfo = "CustomerApp/" + versionName + " Android/" + Build.VERSION.RELEASE
        Z8.a_2.l(userInfo)

        // Joins manufacturer and model with two spaces; for example, manufacturer "Acme" and model
        // "X1" give "Acme  X1".
        val deviceModel = Build.MANUFACTURER + "  " + Build.MODEL
        Z8.a_2.l(deviceModel)

        val context2 = contextHolder.context()
        Z8.a_2.l(context2)

        // The device-id header comes from the secure setting android_id, read through this
        // context's content resolver.
        val deviceId = Settings.Secure.getString(context2.contentResolver, "android_id")

        // A blank operator name becomes "Unknown"; a null name throws at the !! check.
        var simOperator = (context2.getSystemService("phone") as TelephonyManager).simOperatorName
        if (simOperator!!.isBlank()) {
            simOperator = "Unknown"
        }

        val connectivityManager = context2.getSystemService("connectivity") as ConnectivityManager

        // 네트워크 세대는 SDK 30 미만에서만 판별한다.
        val networkGeneration: String
        // Below SDK 30, type 20 maps to "5G", 13 to "4G", and the listed sets to "2G" or "3G",
        // while any other type falls to "Unknown". For example, type 13 on SDK 29 yields "4G". On
        // SDK 30 and above the telephony service is not queried at all.
        if (Build.VERSION.SDK_INT < 30) {
            val networkType = (context2.getSystemService("phone") as TelephonyManager).networkType

            if (networkType != 20) {
                when (networkType) {
                    1, 2, 4, 7, 11 -> networkGeneration = "2G"
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> {
                        networkGeneration = "3G"
                    }
                    13 -> {
                        networkGeneration = "4G"
                    }
                    else -> {
                        networkGeneration = "Unknown"
                    }
                }
            } else {
                networkGeneration = "5G"
            }
        } else {
            networkGeneration = "no-permission"
        }

        // LinkedHashMap keeps insertion order, so HeaderInterceptor receives these headers in the
        // order they are put here.
        val headers2 = LinkedHashMap<String, String>()
        headers2.put("user-info", userInfo)
        headers2.put("device-model", deviceModel)
        headers2.put("device-id", deviceId)
        headers2.put(
            "device-language",
            Locale.getDefault().toString().replace("_", "-").lowercase(Locale.ROOT),
        )
        headers2.put("network-provider", simOperator)
        headers2.put("network-generation", networkGeneration)

        val headerInterceptor = HeaderInterceptor(headers2)
        val userAgentInterceptor = UserAgentInterceptor()

        // Builds a new builder on every call. It stores the cache in k, sets z and A from Kg.c_2.b
        // with seconds as the unit, and adds headerSource, headerInterceptor and
        // userAgentInterceptor in that order.
        val httpBuilder = Jg.J_2()
        httpBuilder.k = cache
        val unit = TimeUnit.SECONDS
        httpBuilder.z = Kg.c_2.b(unit)
        httpBuilder.A = Kg.c_2.b(unit)
        httpBuilder.a(headerSource)
        httpBuilder.a(headerInterceptor)
        httpBuilder.a(userAgentInterceptor)
        return httpBuilder
    }

    /**
     * 환경 정보를 읽지 못하면 기본 호스트를 사용한다.
     */
    fun usersApiBaseUrl(): String {
        val environment = environmentRepository.get() as EnvironmentRepository
        // Both a thrown exception and an environment that is not an EnvironmentRepositoryImpl fall
        // back to the default host through getOrDefault.
        val baseUrl = runCatching {
            (environment as EnvironmentRepositoryImpl).currentEnvironment().baseUrl
        }.getOrDefault("https://api.lockers.example")

        val endpoint = (if (!baseUrl.startsWith("https://")) "https://" + baseUrl else baseUrl) + "/users/v1/"
        Z8.a_2.l(endpoint)
        return endpoint
    }

    /**
     * Each call builds a new repository over UserApi, the FirebaseMessaging instance and a new
     * ProfileInstallerCallbacks, and tags the data source with the platform string "android".
     */
    fun createFirebaseMessagingRepository(): PushTokenRepository {
        val userApi = apiServiceProvider.get() as UserApi
        val firebaseMessaging = FirebaseMessaging.getInstance()
        val callbacks = ProfileInstallerCallbacks()
        return PushTokenRepository(PushTokenRemoteDataSource(userApi, firebaseMessaging, callbacks, "android"))
    }

    fun remoteConfig(): ConfigRepository {
        // Looks up the Fd.f_2 component through Cc.g_2.c() and requests the instance named
        // "firebase" from it.
        val firebaseRemoteConfig = (Cc.g_2.c().b(Fd.f_2::class.java) as Fd.f_2).b("firebase")

        // The interval is one hour in seconds, so 3600, and that number is stored in the settings'
        // b field.
        val remoteConfigInterval = TimeUnit.HOURS.toSeconds(1L)
        if (remoteConfigInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. " +
                    remoteConfigInterval + " is an invalid argument",
            )
        }

        val configSettings = T1.z_2()
        configSettings.a = 60L
        configSettings.b = remoteConfigInterval
        // Passes the settings to ua.d_2.p together with the instance's c field. This happens on
        // every call to remoteConfig, not just the first.
        ua.d_2.p(firebaseRemoteConfig.c, m3.b_2(5, firebaseRemoteConfig, configSettings))

        // The repository pairs a local store over this instance with a StoreMapper backed by a new
        // preferences store.
        return ConfigRepository(
            ConfigLocalStore(firebaseRemoteConfig),
            StoreMapper(preferences()),
        )
    }

    fun preferences(): SharedPreferencesStore {
        val context = contextHolder.a
        Z8.a_2.l(context)

        // The file name is the application package name, so every store this component creates
        // reads and writes the same file, even though each call returns a new
        // SharedPreferencesStore wrapper.
        val sharedPreferences = context.getSharedPreferences(context.applicationContext.packageName, 0)
        return SharedPreferencesStore(sharedPreferences)
    }

    /**
     * Returns contextHolder.a, the same context the other methods read directly.
     */
    private fun m.a_2.context() = this.a

    /**
     * The Firebase Analytics instance is fetched inside the lambda with the holder's context, not
     * while the component is constructed.
     */
    @JvmField val firebaseAnalyticsProvider: dagger.internal.Provider<FirebaseAnalytics> =
        cf.e_2.a { FirebaseAnalytics.getInstance(contextHolder.a) }

    @JvmField val eventTrackerProvider: dagger.internal.Provider<CrashReporter> =
        cf.e_2.a { FirebaseCrashlytics.getInstance() }

    /**
     * Builds a new AppUpdateManager from the holder's context on every call.
     */
    fun appUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(contextHolder.a)

    /**
     * The tracker is created from whatever firebaseAnalyticsProvider returns at the time it is
     * built.
     */
    @JvmField val analyticsTrackerProvider: dagger.internal.Provider<AnalyticsTracker> =
        cf.a_2.b(cf.d_2 { AnalyticsTracker(firebaseAnalyticsProvider.get()) })

    /**
     * Returns the same sessionProvider object on each access. The cast is unchecked, so a wrong
     * element type only fails later, when a value obtained from it is used.
     */
    @Suppress("UNCHECKED_CAST")
    val sessionRepositoryProvider: javax.inject.Provider<CollectionsStore>
        get() = sessionProvider as javax.inject.Provider<CollectionsStore>

    /**
     * Builds a new retained-component builder on each call, with this component passed as its
     * parent.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponent.Builder(this)

    /** The app keeps Hilt's fix of Fragment.getContext. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
