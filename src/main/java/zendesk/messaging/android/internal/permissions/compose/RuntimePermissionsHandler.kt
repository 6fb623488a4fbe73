package zendesk.messaging.android.internal.permissions.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList

/**
 * Represent a list of permissions that must be handler
 *
 * @param permissionsList the list of permissions that must be handler.
 * @param onResult a lambda that will be called when the runtime permissions
 * result returns.
 */
@Composable
internal fun RuntimePermissionsHandler(
    permissionsList: ImmutableList<RuntimePermission>,
    onResult: (Set<Map.Entry<String, Boolean>>) -> Unit,
) {
    // Remembered per onResult, so the launcher callback is only rebuilt when onResult changes.
    // Callers receive each permission string paired with whether it was granted.
    val permissionsResultCallback = remember(onResult) {
        { permissionsResult: Map<String, Boolean> ->
            onResult(permissionsResult.entries)
        }
    }
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), permissionsResultCallback
    )

    // The multiple-permissions contract takes an array of Android permission strings.
    val permissionsArray = remember(permissionsList) { permissionsList.map { it.permission }.toTypedArray() }
    LaunchedEffect(permissionsArray) {
        // An empty list never opens the system permission dialog, so onResult is not called.
        if (permissionsArray.isNotEmpty()) permissionsLauncher.launch(permissionsArray)
    }
}
