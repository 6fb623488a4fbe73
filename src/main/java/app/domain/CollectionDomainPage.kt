/*
 * Pairs a list of collection summaries with a boolean hasMore flag.
 */
package app.domain

data class CollectionDomainPage(val items: List<CollectionDomainModel>, val hasMore: Boolean)
