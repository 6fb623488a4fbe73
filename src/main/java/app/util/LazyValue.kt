package app.util

/**
 * A lazily computed value whose type the holder does not name; callers cast what get returns.
 */
typealias LazyValue = dagger.Lazy<*>
