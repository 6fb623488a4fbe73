package app.compat

/**
 * Hands a use case the source it reads through: handler is the adapter around the store (for the
 * share tooltip, a DataSourceAdapter around the preferences).
 */
class CompatDelegate(@JvmField val handler: Any)
