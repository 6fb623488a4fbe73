/*
 * Runnable that applies one API result. Versioned phrase data is paired with the locale bundle and
 * published through LocaleCache, and its version string is saved in preferences under the locale
 * hash along with a sync time. Empty and error results change nothing.
 */
package app.locale

import api.ApiResponseData
import app.ui.screens2.SplashFlowAction
import font.data.EmptyData
import font.data.ErrorData
import font.data.SizeDefaults
import font.data.VersionedData

class LocaleHashSaveTask(
    val apiResult: ApiResponseData,
    val localeBundle: LocaleBundle,
    val owner: SplashFlowAction,
    val localeHash: String
) : Runnable {
    override fun run() {
        when (val result = apiResult) {
            is VersionedData -> {
                val outcome = LocalizedData(result.phraseData, localeBundle)
                LocaleCache.state.value = LocalizedDataHolder(outcome)
                // Epoch seconds, not milliseconds, stored as text; for example 1700000000123 ms
                // becomes "1700000000".
                val now = (System.currentTimeMillis() / 1000L).toString()
                val version = result.data

                val settingsStore = owner.settings as SizeDefaults
                settingsStore.prefs.edit().putString(localeHash, version).apply()
                (owner.settings as SizeDefaults).lastSyncTime = now
            }
            is EmptyData -> {
            }
            is ErrorData -> {
            }
        }
    }
}
