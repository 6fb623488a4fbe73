/*
 * Runs one of three background jobs, chosen by kind, casting the four untyped constructor
 * arguments to the types that job expects. Kind 0 cancels work for a list of tags and then cleans
 * up stored work. Kind 1 hands an event to a registered transport backend and queues it for
 * sending. Any other kind fetches a locale's translations over HTTP and posts the outcome to the
 * fetcher's handler.
 */
package app.translations

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Handler
import androidx.work.impl.WorkDatabase
import app.locale.LocaleBundle
import app.locale.LocaleHashSaveTask
import app.support.OtaClient
import app.support.SupportInfo
import app.ui.callback.ToStringHelper
import app.ui.screens2.TranslationsFetcher
import backends.Factory
import callbacks.Callback
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.phrase.android.sdk.FailedUpdateException
import com.phrase.android.sdk.MissingVersionException
import events.EventRecord
import events.SendRequest
import executors.SerialExecutor
import font.data.ErrorData
import font.data.TranslationPrefs
import font.data.UpToDate
import font.data.VersionedData
import maps.bridge.BridgeLog
import runtime.TransportRuntime
import send.SendTask
import work.WorkCanceller
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Callers must pass the arguments in the order and types that the chosen kind casts them to; a
 * mismatch throws ClassCastException from run, since every cast runs outside any try block.
 */
class BackgroundTask(
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val fourthArg: Any,
    val kind: Int,
) : Runnable {
    // kind selects which of the captured jobs runs
    override fun run() {
        when (kind) {
            0 -> {
                val tags = firstArg as List<InviteType>
                val id = (secondArg as SupportInfo).id
                val workManager = thirdArg as WorkCanceller
                val workDatabase = fourthArg as WorkDatabase
                // Every tag is cancelled with the same id before the cleanup call, which receives
                // the same tag list.
                tags.forEach { it.cancel(id) }
                WorkCleanup.clean(workManager, workDatabase, tags)
                return
            }
            1 -> {
                val transport = firstArg as TransportRuntime
                val request = secondArg as SendRequest
                val callback = thirdArg as Callback
                val event = fourthArg as EventRecord
                val logger = TransportRuntime.LOGGER
                try {
                    // Backends are looked up by name; an unknown name is reported to the callback
                    // as an IllegalArgumentException instead of being thrown.
                    val backend = transport.backends.get(request.backendName)
                    if (backend == null) {
                        val message =
                            "Transport backend '" + request.backendName + "' is not registered"
                        logger.warning(message)
                        callback.complete(IllegalArgumentException(message))
                    } else {
                        val dest = (backend as Factory).encode(event)
                        val executor = transport.executor
                        val sendTask = SendTask(transport, request, dest, 1)
                        (executor as SerialExecutor).execute(sendTask)
                        // Completing with null only confirms that the send task was queued on the
                        // serial executor, not that the event was delivered.
                        callback.complete(null)
                    }
                } catch (e: Exception) {
                    // Any exception from encoding or queuing is logged and passed to the callback,
                    // so the caller still learns of the failure.
                    logger.warning("Error scheduling event " + e.message)
                    callback.complete(e)
                }
                return
            }
            else -> {
                val fetcher = firstArg as TranslationsFetcher
                val localeBundle = secondArg as LocaleBundle
                val localeHash = thirdArg as String
                ToStringHelper.requireNonNull(fourthArg)
                val otaClient = fetcher.client as OtaClient
                val prefs = fetcher.prefs as TranslationPrefs
                val prefProps = TranslationPrefs.properties
                val idProp = prefProps[1]
                val uniqueIdPref = prefs.uniqueIdPref
                // A unique id is generated and stored on first use
                val _id = uniqueIdPref.owner.prefs.getString(uniqueIdPref.key, null)
                    ?: UUID.randomUUID().toString().also {
                        // The new id is stored so that later requests reuse it instead of
                        // generating another.
                        uniqueIdPref.setValue(idProp, it)
                    }
                val versionPref = prefs.versionPref
                val lastVersion = versionPref.owner.prefs.getString(versionPref.key, null)
                val currentVersion = prefs.prefs.getString(localeHash, null)
                val versionOverride = fetcher.appVersionOverride
                // A non-null override takes precedence over the fetcher's own app version.
                val appVersion = (if (versionOverride != null) versionOverride else fetcher.appVersion)
                val timeoutClient = fetcher.timeout
                val locale = localeBundle.localeTag
                val builder = Uri.Builder()
                builder.appendQueryParameter("client", "android")
                builder.appendQueryParameter("unique_identifier", _id)
                builder.appendQueryParameter("sdk_version", "3.1.2")
                // Optional parameters are added only when a value exists, so a first fetch with
                // nothing stored sends just the client, identifier and SDK version.
                if (lastVersion != null) {
                    builder.appendQueryParameter("last_update", lastVersion)
                }
                if (currentVersion != null) {
                    builder.appendQueryParameter("current_version", currentVersion)
                }
                if (appVersion != null) {
                    builder.appendQueryParameter("app_version", appVersion)
                }
                val encodedQuery = builder.build().encodedQuery
                val url = "https://ota.phraseapp.com/" + (otaClient.projectId as String) + "/" + (otaClient.distributionId as String) + "/" + locale + "/xml?" + encodedQuery
                BridgeLog.log(url + "Request URL: ")
                val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                urlConnection.requestMethod = "GET"
                urlConnection.instanceFollowRedirects = true
                // Both timeouts fall back to 10000 milliseconds when the fetcher has none; a
                // fetcher timeout of 5000 sets both the connect and read timeouts to 5000.
                val it = timeoutClient ?: 10000
                urlConnection.connectTimeout = it
                urlConnection.readTimeout = it
                // Any failure while fetching or parsing is reported as an error result
                val result = try {
                    val responseCode = urlConnection.responseCode
                    if (responseCode == 200) {
                        // The version comes from the query of the connection's final URL, which
                        // can differ from the requested URL after redirects; a 200 response
                        // without it becomes an error result.
                        val version = UrlQuerySanitizer(urlConnection.url.toString()).getValue("version")
                            ?: throw MissingVersionException()
                        val storage = otaClient.store as OtaClient
                        val inputStream = urlConnection.inputStream
                        // The body is parsed into storage under localeHash and then read back, so
                        // the result holds what storage returns for that key.
                        storage.parseStream(inputStream, localeHash)
                        val readPhrases = storage.readPhrases(localeHash)
                        VersionedData(readPhrases, version)
                    } else if (responseCode == 304) {
                        BridgeLog.log("Translations already up to date")
                        // A 304 status means nothing changed and yields UpToDate without reading a
                        // body.
                        UpToDate
                    } else {
                        val errorStream = urlConnection.errorStream
                        val bufferedReader = BufferedReader(InputStreamReader(errorStream, Charsets.UTF_8), 8192)
                        val text = bufferedReader.use { it.readText() }
                        BridgeLog.log("Could not update translations. Got status: " + urlConnection.responseCode + ": " + text)
                        // Any other status logs the error body and then throws, so the catch below
                        // turns it into ErrorData.
                        throw FailedUpdateException()
                    }
                } catch (e: Throwable) {
                    // Whichever branch produced the result, it is posted to the fetcher's handler
                    // together with the bundle and hash, so saving runs on that handler's thread.
                    ErrorData(e)
                } finally {
                    // The connection is closed on every path, including failures.
                    urlConnection.disconnect()
                }
                (fetcher.handler as Handler).post(LocaleHashSaveTask(result, localeBundle, fetcher, localeHash))
            }
        }
    }
}
