package app.feature.state

/**
 * List header whose kind comes only from its HeaderType.
 */
data class Header(val type: HeaderType) : HomeListItem()
