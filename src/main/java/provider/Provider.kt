package provider

/**
 * A dependency created on first use; value holds it once made.
 */
typealias Provider = Lazy<Any?>
