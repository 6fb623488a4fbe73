package app.collections

import app.domain.CollectionCategory
import app.domain.OpeningReason

/**
 * Argument for operation 3: the incident to report on a collection, and the opening that led to
 * it. maxCodesReached is null when the opening did not count codes.
 */
data class CreateCollectionIncidentRequest(
    val collectionId: Long,
    val incidentReason: CollectionCategory,
    val openingReason: OpeningReason,
    val maxCodesReached: Boolean?,
)
