package app.collections

import app.domain.CollectionDomainModel

/** Argument for operation 17: the collection to keep as in progress on this device. */
data class setInProgressCollectionRequest(val collection: CollectionDomainModel)
