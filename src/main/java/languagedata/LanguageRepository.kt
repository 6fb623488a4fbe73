package languagedata

import app.config.ConfigStore
import storage.DatabaseComponent
import store.DefaultStoreMapper

/**
 * The app language: the settings store, its mapper, the language kept on the device and the
 * encrypted storage.
 */
class LanguageRepository(
    @JvmField val store: ConfigStore,
    @JvmField val mapper: DefaultStoreMapper,
    @JvmField val localSource: LanguageLocalSource,
    @JvmField val storage: DatabaseComponent,
)
