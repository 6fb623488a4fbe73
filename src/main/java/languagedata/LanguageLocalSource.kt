package languagedata

import app.config.ConfigStore
import locale.DefaultLocale

/**
 * The language kept on the device, with the default that applies while none is kept.
 */
class LanguageLocalSource(
    @JvmField val defaultLocale: DefaultLocale,
    @JvmField val store: ConfigStore,
)
