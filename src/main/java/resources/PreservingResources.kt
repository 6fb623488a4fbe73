package resources

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * The application's resources over the same assets, keeping the language that the user chose
 * (when there is one) instead of the system's.
 */
class PreservingResources(base: Resources, locale: Locale?) : Resources(
    base.assets,
    base.displayMetrics,
    Configuration(base.configuration).apply { if (locale != null) setLocale(locale) },
)
