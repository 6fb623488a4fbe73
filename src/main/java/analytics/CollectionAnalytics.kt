package analytics

import android.os.Bundle
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import home.presentation.mappers.collectionToBundle

/** The collection's keys of an analytics event, as home's and the detail's events send them. */
internal fun CollectionUiModel.toAnalyticsBundle(): Bundle = collectionToBundle(null)
