/*
 * Carries the home data assembled by HomeDomainLoader; userInfo is null when both user-info
 * requests fail.
 */
package home

import app.domain.CollectionDomainPage
import user.presentation.OpenRequest

data class HomeDomainModel(
    val pendingCollections: CollectionDomainPage,
    val recentCollections: CollectionDomainPage,
    val pendingReturns: List<Any>,
    val userInfo: OpenRequest?,
    val showHistory: Boolean,
    val showIncidents: Boolean,
)
