package sources

/** Hands a data source to the use cases built on it. */
class DataSourceAdapter<S : Any>(val source: S)
