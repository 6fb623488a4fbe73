/*
 * Holds an optional action string and a collection category reason, which defaults to
 * NOT_RECEIVED.
 */
package app.collections

import app.domain.CollectionCategory

data class ActionParams(
    val action: String?,
    val reason: CollectionCategory = CollectionCategory.NOT_RECEIVED,
)
