package app.stuck

/** Where the opening screen goes next. */
enum class OpenNavigationEvent {
    NAVIGATE_BACK,
    NAVIGATE_TO_REVIEW,
    NAVIGATE_TO_NOT_PICKUP,
    NAVIGATE_TO_KEYPAD,
    NAVIGATE_TO_PERMISSIONS,
}
