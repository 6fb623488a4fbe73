/*
 * Stand-in for the app's backend, which cannot be reached from here: the users/auth service
 * (login, refresh-token, logout, otp-verifications, reset-password, me/language, check-phone,
 * remove-user), the consumers and customers API (signup, me, users, locations, collections,
 * transactions, collection transfers, NPS, bluetooth openings), the app_service lockers and
 * returns API, and the devices keypad-openings API. One HTTPS server on 127.0.0.1 answers the
 * paths of the Retrofit interfaces in app/network/api/ and api/ with the JSON that their Moshi
 * models read; its state starts from backend-data.json and lives in memory (see Backend.kt).
 * It also serves Firebase Remote Config's values, remote-config.json in stubs/firebase/remoteconfig
 * (or the file named by -Dremoteconfig.data), at remote-config, the address that the Remote Config
 * stand-in fetches from, and the Places service's search, over places.json in stubs/places (or the
 * file named by -Dplaces.data), at places, the address that the Places stand-in asks.
 *
 * Use:
 *   val baseUrl = BackendServer.start()   // "https://localhost:PORT/"; reads stubs/server/backend-data.json
 *                                         // (or the file named by -Dbackend.data)
 *   BackendServer.stop()                  // drops every connection, as a server that is down; start() again takes calls
 *   BackendServer.expireAccessTokens()    // the given access tokens expire; their refresh tokens stay valid
 *   BackendServer.user("+34600111222")    // a user as the API shows them, with their language and NPS
 *   BackendServer.lastCode("+34600111222") // the SMS code last sent to a phone
 *   BackendServer.trustByDefault()        // JVM default trust (javax.net.ssl.trustStore*) accepts its certificate
 * Run standalone with main(): it prints the base URL and the -D settings that trust it.
 */
package stubs.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object BackendServer {
    const val TRUST_STORE_PASSWORD = "backend-stand-in"
    const val TRUST_STORE_TYPE = "PKCS12"

    private var server: MockWebServer? = null
    private var state: Backend? = null

    @Volatile
    private var running = false

    /** The PKCS12 trust store holding the server's certificate (and the JVM's own CAs). */
    var trustStore: File? = null
        private set

    @Synchronized
    fun start(dataFile: File = File(System.getProperty("backend.data") ?: "stubs/server/backend-data.json")): String {
        running = true
        server?.let { return baseUrl(it) }
        val state = Backend(dataFile.readText()).also { state = it }
        val certificate = HeldCertificate.Builder()
            .commonName("localhost")
            .addSubjectAlternativeName("localhost")
            .addSubjectAlternativeName("127.0.0.1")
            .duration(7, TimeUnit.DAYS)
            .build()
        trustStore = writeTrustStore(certificate)
        val handshake = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        // Robolectric later puts Conscrypt first among the security providers, and the JDK's TLS
        // classes, when first loaded after that, fail to set up their elliptic-curve groups with it.
        // Creating a socket loads them now, with the JDK's own providers.
        handshake.sslSocketFactory().createSocket().close()
        val web = MockWebServer()
        web.useHttps(handshake.sslSocketFactory(), false)
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                !running -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                request.requestUrl?.encodedPath == "/remote-config" -> MockResponse()
                    .setHeader("Content-Type", "application/json")
                    .setBody(File(System.getProperty("remoteconfig.data") ?: "stubs/firebase/remoteconfig/remote-config.json").readText())
                request.requestUrl?.encodedPath == "/places" -> MockResponse()
                    .setHeader("Content-Type", "application/json")
                    .setBody(places(request.requestUrl!!.queryParameter("input").orEmpty(), request.requestUrl!!.queryParameter("country")))
                else -> state.handle(request)
            }
        }
        web.start(InetAddress.getByName("127.0.0.1"), 0)
        server = web
        val url = baseUrl(web)
        state.log("listening on $url")
        return url
    }

    /**
     * The places whose name or address holds [input] (letter case and accents aside), in
     * [country] when one is given, as a JSON array.
     */
    private fun places(input: String, country: String?): String {
        fun plain(text: String) = java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD)
            .replace(Regex("\\p{M}"), "").lowercase()
        val json = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java)
        val all = json.fromJson(File(System.getProperty("places.data") ?: "stubs/places/places.json").readText()) as List<*>
        val found = all.map { it as Map<*, *> }.filter { place ->
            input.isNotBlank() && (plain(place["name"] as String).contains(plain(input)) ||
                plain(place["address"] as String).contains(plain(input))) &&
                (country == null || (place["country"] as String).equals(country, ignoreCase = true))
        }
        return json.toJson(found)
    }

    /** Stops taking calls: each connection is dropped at once until start() is called again. */
    fun stop() {
        running = false
    }

    /** The user with the phone number, as the API shows them, with their language, NPS and device; null when none. */
    fun user(phone: String): Map<String, Any?>? = checkNotNull(state) { "start() the server first" }.user(phone)

    /** The last SMS code sent to the phone number and not yet used, as the user reads it; null when none. */
    fun lastCode(phone: String): String? = checkNotNull(state) { "start() the server first" }.lastCode(phone)

    /** A Bluetooth lock reports its box opened for a token of the server's (see Backend.lockOpened). */
    fun lockOpened(mac: String) {
        state?.lockOpened(mac)
    }

    /** The collection as the API's detail shows it, with its rating; null when none. */
    fun collection(id: Long): Map<String, Any?>? = checkNotNull(state) { "start() the server first" }.collection(id)

    /** The return with the id as the API shows it, with its state on the server; null when none. */
    fun returnOf(id: String): Map<String, Any?>? = checkNotNull(state) { "start() the server first" }.returnOf(id)

    /** The actions recorded on the collection (open, retry, reopen...), oldest first. */
    fun collectionActions(id: Long): List<String> = checkNotNull(state) { "start() the server first" }.collectionActions(id)

    /** Expires every access token that the server has given, so that the next call needs a refresh. */
    fun expireAccessTokens() {
        checkNotNull(state) { "start() the server first" }.expireAccessTokens()
    }

    /** Points the JVM default trust managers at the trust store, so OkHttp clients built afterwards accept the server. */
    fun trustByDefault() {
        val file = checkNotNull(trustStore) { "start() the server first" }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", TRUST_STORE_TYPE)
    }


    private fun baseUrl(web: MockWebServer) = "https://localhost:${web.port}/"

    private fun writeTrustStore(certificate: HeldCertificate): File {
        val store = KeyStore.getInstance(TRUST_STORE_TYPE)
        store.load(null, null)
        store.setCertificateEntry("backend-stand-in", certificate.certificate)
        // The JVM's own authorities stay trusted, so other https hosts keep working under this setting.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().forEach { manager ->
            manager.acceptedIssuers.forEachIndexed { index, ca -> store.setCertificateEntry("jvm-ca-$index", ca) }
        }
        val file = File.createTempFile("backend-trust", ".p12")
        file.deleteOnExit()
        file.outputStream().use { store.store(it, TRUST_STORE_PASSWORD.toCharArray()) }
        return file
    }
}

fun main(args: Array<String>) {
    val url = if (args.isNotEmpty()) BackendServer.start(File(args[0])) else BackendServer.start()
    println("Backend stand-in: $url")
    println(
        "Trust it with: -Djavax.net.ssl.trustStore=${BackendServer.trustStore?.absolutePath}" +
            " -Djavax.net.ssl.trustStorePassword=${BackendServer.TRUST_STORE_PASSWORD}" +
            " -Djavax.net.ssl.trustStoreType=${BackendServer.TRUST_STORE_TYPE}"
    )
    // The trust store is a temporary file, so it is kept until the process ends.
    Thread.currentThread().join()
}
