package database

/**
 * The module of the app's storage bindings.
 */
class DatabaseModule
