package app.update2

/**
 * Builds the splash's in-app updates. InAppUpdatesDelegate reads the update manager through the
 * activity-scoped provider that implements it.
 */
interface InAppUpdatesFactory
