package app.usecase

/**
 * A use case with typed parameters and result, called as a function.
 */
interface IUseCaseHolder<in P, out R> {
    suspend operator fun invoke(params: P): R
}
