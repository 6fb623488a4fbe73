package app.usecase

/**
 * A use case that takes parameters; its work is done in execute().
 */
abstract class UseCase<in P, out R> {
    abstract suspend fun execute(params: P): R
}
