package app.lazy

/**
 * A value computed on first get and kept afterwards.
 */
typealias LazyValue<T> = dagger.Lazy<T>
