package scope

/**
 * A component below the application's (an activity's, a fragment's or a view model's), which
 * the switching provider reads scoped dependencies from.
 */
interface Provider
