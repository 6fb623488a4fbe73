/*
 * Android Q and later read the value with Resources.getFloat; older versions resolve it into a
 * TypedValue and check its type by hand.
 */
package zendesk.ui.compose.android.utils

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

// Reads a resource declared with the float format
@Composable
internal fun floatResources(@DimenRes id: Int): Float {
    val resources = LocalContext.current.resources

    val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        resources.getFloat(id)
    } else {
        val typedValue = TypedValue()

        // Passing true resolves references to their final value before the type is checked.
        resources.getValue(id, typedValue, true)
        // Any other type, such as a dimension, throws NotFoundException, with the id and type
        // given in hex.
        if (typedValue.type != TypedValue.TYPE_FLOAT) {
            throw Resources.NotFoundException(
                "Resource ID #0x" + Integer.toHexString(id) + " type #0x" +
                    Integer.toHexString(typedValue.type) + " is not valid"
            )
        }
        typedValue.float
    }

    return value
}
