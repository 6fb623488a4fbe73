package app.incidents.model

import app.domain.CollectionDomainModel

/**
 * The incidents screen: the user's collections that ended in error, shown once the server has
 * answered; until then the whole screen shows as loading.
 */
data class IncidentsState(
    val incidentsList: List<CollectionDomainModel>,
    val incidentsVisible: Boolean,
    val isLoading: Boolean,
    val isFullLoading: Boolean,
) {
    companion object {
        /** Before the first answer: no incidents, nothing shown, loading the whole screen. */
        val EMPTY = IncidentsState(
            incidentsList = emptyList(),
            incidentsVisible = false,
            isLoading = true,
            isFullLoading = true,
        )
    }
}
