package app.feature.state

// title is a string resource id, icon a drawable resource id
data class Group(
    val title: Int = 2132017940,
    val icon: Int = 2131232583,
    val data: List<HomeListItem>
) : HomeListItem()
