package app.tooltip

import app.compat.CompatDelegate
import app.prefs.KeyValueStore
import app.prefs.SharedPreferencesStore
import sources.DataSourceAdapter

class CollectionShareTooltip(
    val dependencies: CompatDelegate,
) {
    /**
     * Reads the collection share tooltip flag (false when missing), stores it as true
     * and returns the value that was read.
     */
    suspend fun execute(): Boolean {
        val keyName = "tooltip_COLLECTION_SHARE"
        val target = dependencies.handler as DataSourceAdapter<*>
        val keyValueStore = target.source as KeyValueStore
        // This read happens before the put below, so a missing key gives false on the first call
        // and every later call sees true.
        val shouldShow = (keyValueStore as SharedPreferencesStore).get(false, keyName) as Boolean
        val updateTarget = dependencies.handler as DataSourceAdapter<*>
        val updateStore = updateTarget.source as KeyValueStore
        (updateStore as SharedPreferencesStore).put(true, keyName)
        return shouldShow
    }
}
