package header

/**
 * Kind of a home list header; title is the string resource id it shows.
 */
abstract class HeaderType(@JvmField val title: Int)
