/*
 * Stateless image-request helpers gathered in one object. Besides their arguments, they touch only
 * the bitmap configs chosen once at class load from the API level and a single view tag slot that
 * holds one attach listener per view.
 */
package app.ble.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import app.helpers.AppUtilsKt
import app.lifecycle.attach.ViewAttachListener
import http.HttpHeaders
import size.PixelSize
import size.Scale
import java.io.Closeable
import java.io.File

object ImageRequestUtils {
    /**
     * RGBA_F16 and HARDWARE arrived in API 26, so older devices get ARGB_8888 only.
     */
    val supportedBitmapConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(
            Bitmap.Config.ARGB_8888,
        )
    }
    val defaultBitmapConfig = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
    val noHeaders: HttpHeaders = HttpHeaders(emptyArray())

    /**
     * RuntimeExceptions are rethrown so programming errors still surface, while checked failures
     * from close, such as IOException, are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            // Ignored.
        }
    }

    /**
     * Returns null for a null or blank URL. For example, /a/photo.jpg?w=1#top is trimmed to
     * photo.jpg, which gives extension jpg; a name without a dot gives an empty extension.
     */
    fun getMimeTypeFromUrl(map: MimeTypeMap, url: String?): String? {
        if (url == null || url.isBlank()) return null

        val extension = url
            // Remove the fragment.
            .substringBefore('#')
            // Remove the query.
            .substringBefore('?')
            // Get the file name.
            .substringAfterLast('/')
            // Get the extension.
            .substringAfterLast('.', "")

        return map.getMimeTypeFromExtension(extension)
    }

    /**
     * Uses double-checked locking on the view: the unlocked read covers the common case, and the
     * second read inside the lock stops two threads from each attaching a listener. The listener
     * is registered for attach-state changes and stored in the tag, so later calls reuse it.
     */
    fun getOrCreateViewTarget(view: View): ViewAttachListener {
        var viewTarget = view.getTag(2131361991) as? ViewAttachListener
        if (viewTarget == null) {
            synchronized(view) {
                viewTarget = view.getTag(2131361991) as? ViewAttachListener
                if (viewTarget == null) {
                    viewTarget = ViewAttachListener(view)
                    view.addOnAttachStateChangeListener(viewTarget)
                    view.setTag(2131361991, viewTarget)
                }
            }
        }
        return viewTarget!!
    }

    /**
     * Throws IllegalStateException if the context has no cache directory; mkdirs recreates the
     * directory if it was deleted, and its result is ignored.
     */
    fun getCacheDirectory(context: Context): File {
        val cacheDir = context.cacheDir
            ?: error("cacheDir == null")
        cacheDir.mkdirs()
        return cacheDir
    }

    /**
     * True for a file URI whose first path segment is android_asset, such as one with path
     * /android_asset/img.png.
     */
    fun isAndroidAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" &&
            uri.pathSegments.firstOrNull() == "android_asset"
    }

    /**
     * A PixelSize gives its pixel count. Any other size gives the smallest Int for FILL and the
     * largest Int for FIT.
     */
    fun resolveSize(size: AppUtilsKt, scale: Scale): Int {
        return if (size is PixelSize) {
            size.px
        } else {
            when (scale) {
                Scale.FILL -> Int.MIN_VALUE
                Scale.FIT -> Int.MAX_VALUE
            }
        }
    }
}
