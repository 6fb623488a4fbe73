package analytics

import android.os.Bundle
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import home.presentation.mappers.collectionToBundle

/** A collection's event parameters, as home's events carry them, with the event's own attributes. */
fun CollectionUiModel.toBundle(attributes: Map<String, Any?>?): Bundle = collectionToBundle(attributes)

/** The collection's keys of an analytics event, as home's and the detail's events send them. */
internal fun CollectionUiModel.toAnalyticsBundle(): Bundle = collectionToBundle(null)
