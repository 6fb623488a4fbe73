/*
 * Wraps a single collection domain model as one parameter object.
 */
package app.collections

import app.domain.CollectionDomainModel

data class CollectionParams(val collection: CollectionDomainModel)
