package auth

/**
 * The name under which the session token holder is injected.
 */
typealias CollectionsMapper = TokenDataSource
