package usecase

/**
 * A use case whose parameters come untyped: each subclass casts them to what the operation it
 * was built for needs.
 */
abstract class UseCase {
    abstract suspend fun dispatch(params: Any?): Any?
}
