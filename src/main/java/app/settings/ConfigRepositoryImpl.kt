package app.settings

/**
 * The name under which the remote config repository is injected.
 */
typealias ConfigRepositoryImpl = ConfigRepository
