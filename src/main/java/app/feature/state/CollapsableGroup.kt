package app.feature.state

// title is a string resource id
data class CollapsableGroup(val title: Int = 2132018174, val data: List<HomeListItem>): HomeListItem()
