package home.presentation.mappers

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gardato.android.presentation.features.home.models.CollectionUiModel

/**
 * The analytics bundle of a collection's event: the collection's keys (see toBundle), then the
 * event's own parameters, which win over a same-named key.
 */
internal fun CollectionUiModel.collectionToBundle(params: Map<String, Any?>?): Bundle {
    val bundle = toBundle(null)
    params?.let { bundle.putAll(bundleOf(*it.toList().toTypedArray())) }
    return bundle
}
