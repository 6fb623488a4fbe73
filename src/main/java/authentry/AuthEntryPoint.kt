package authentry

/**
 * Marks the application component as the entry point to the auth singletons.
 */
interface AuthEntryPoint
