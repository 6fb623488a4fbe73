package interactor

/**
 * A use case whose work is done in execute(); callers start it with run().
 */
abstract class Interactor {
    abstract suspend fun execute(): Any?

    suspend fun run(): Any? = execute()
}
