package zendesk.messaging.android.internal.permissions.compose

import android.Manifest
import androidx.annotation.Keep
import androidx.annotation.StringRes
import zendesk.messaging.R

@Keep
internal enum class RuntimePermission(
    internal val permission: String,
    @StringRes internal val rationaleResId: Int? = null,
) {
    /**
     * Android Permission necessary to be able to show notifications on SDK 33 or greater
     */
    POST_NOTIFICATIONS(
        Manifest.permission.POST_NOTIFICATIONS,
    ),

    /**
     * Android Permission necessary to access device camera
     */
    CAMERA(
        Manifest.permission.CAMERA,
    ),

    /**
     * Android Permission necessary to be able to read external data on internal or external storage
     */
    READ_EXTERNAL_STORAGE(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        R.string.zuia_attachment_permissions_rationale,
    )
}

/**
 * Returns the [RuntimePermission] matching the given Android [permission], or null if none matches.
 */
internal fun getRuntimePermission(permission: String): RuntimePermission? =
    RuntimePermission.entries.firstOrNull { it.permission == permission }
