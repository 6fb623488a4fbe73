/*
 * Builds cache keys for Uri values: most URIs key on their string form, while android.resource
 * URIs also carry the current night-mode bits, for example a trailing "-32" in night mode.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.lifecycle.attach.KeyContext

class ImageUriKeyer : KeyGenerator2 {
    override fun generateKey(value: Any, keyContext: KeyContext): String {
        // Casts without checking, so a value that is not a Uri throws ClassCastException.
        val uri = value as Uri
        return if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString()
        } else {
            // Resources can differ between day and night mode
            "$uri-${keyContext.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK}"
        }
    }
}
