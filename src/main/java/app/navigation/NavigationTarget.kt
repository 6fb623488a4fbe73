package app.navigation

/** Where the sign flow goes once the phone is checked: a registered phone logs in, a new one signs up. */
enum class NavigationTarget {
    LOGIN,
    SIGNUP,
}
