/*
 * Converts home-screen UI models into platform values: a collection model becomes a string-valued
 * Bundle, optionally extended with debug entries, and a return model's remaining hours become a
 * localized expiry phrase. The provider variant wraps the same conversion so the Bundle is built
 * only when called.
 */
package home.presentation.mappers

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.gardato.android.R
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.home.models.ReturnUiModel

internal fun CollectionUiModel.toBundle(debugSave: Map<String, String>?): Bundle {
    val bundle = bundleOf(
        "transaction_id" to id.toString(),
        "expedition_id" to id.toString(),
        "expedition_type" to "collection",
        "delivery_id" to (deliveryId ?: ""),
        "location_code" to locationCode,
        "box_code" to boxCode,
        "box_id" to boxId.toString(),
        "lock_code" to lockId,
    )
    // Debug entries are written after the fixed keys, so any duplicate key replaces the fixed
    // value.
    debugSave?.forEach { (key, value) ->
        bundle.putString(key, value)
    }
    return bundle
}

@Composable
internal fun ReturnUiModel.expiryText(): String {
    return expireInHours?.let { hours ->
        if (hours > 48) {
            val days = hours / 24
            LocalContext.current.resources.getQuantityString(
                R.plurals.returns_expire_days,
                days.toInt(),
                days,
            )
        } else {
            // At 48 hours or fewer the hour count is shown directly.
            LocalContext.current.resources.getQuantityString(
                R.plurals.returns_expire_hours,
                hours.toInt(),
                hours,
            )
        }
    } ?: stringResource(R.string.domain_model_return_is_expired)
}

// Defers building the bundle until the returned function is invoked.
internal fun CollectionUiModel.toBundleProvider(debugSave: Map<String, String>?): () -> Bundle = {
    toBundle(debugSave)
}
