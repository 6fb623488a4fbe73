package entrypoints

/**
 * Marks the application component as the entry point to the app's singletons.
 */
interface AppEntryPoint
