/*
 * Carries a collection id and incident category, with an optional opening reason and max-codes
 * flag that both default to null.
 */
package app.collections

import app.domain.CollectionCategory
import app.domain.OpeningReason

data class CollectionParams2(
    val collectionId: Long,
    val incidentReason: CollectionCategory,
    val openingReason: OpeningReason? = null,
    val maxCodesReached: Boolean? = null,
) {
    /**
     * The text is labelled Params, not with the class name.
     */
    override fun toString(): String =
        "Params(collectionId=" + collectionId + ", incidentReason=" + incidentReason +
            ", openingReason=" + openingReason + ", maxCodesReached=" + maxCodesReached + ")"
}
