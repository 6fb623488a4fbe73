package locale

import java.util.Locale

/** The language that the user chose for the app; null follows the system's. */
object LocaleProvider {
    @Volatile
    @JvmStatic
    var repository: Locale? = null
}
