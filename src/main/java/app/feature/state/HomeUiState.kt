/*
 * Holds one immutable snapshot of home state: the list items, paging fields, user fields and three
 * shown-flags for NPS, notification and invitation. As a data class, it is changed by making
 * copies.
 */
package app.feature.state

data class HomeUiState(
    val items: List<HomeListItem>,
    val hasMore: Boolean,
    val page: Int,
    val isLoading: Boolean,

    val userId: String?,
    val userLocationCode: String?,
    val userEmail: String?,
    val userHasLocation: Boolean,

    val showIncidents: Boolean,

    val hasNpsShowed: Boolean,
    val hasNotificationShowed: Boolean,
    val hasInvitationShowed: Boolean,
) {
    companion object {
        /**
         * This is the starting value: no items, page 0, isLoading true and every user field null.
         * userHasLocation starts true anyway.
         */
        val EMPTY =
            HomeUiState(
                items   = emptyList(),
                hasMore = false,
                page    = 0,
                isLoading = true,

                userId           = null,
                userLocationCode = null,
                userEmail        = null,
                userHasLocation  = true,

                showIncidents = false,

                hasNpsShowed          = false,
                hasNotificationShowed = false,
                hasInvitationShowed         = false
            )
    }
}
