package app.map

/**
 * A task that the app starts once. Each task runs its work through the one member its callers
 * name (the language's sync sendCode, the review's check shouldShow); it has none of the others.
 */
abstract class ConfigTask {
    open suspend fun sendCode() {
        throw UnsupportedOperationException("${javaClass.simpleName} sends no code")
    }

    open suspend fun shouldShow(): Boolean =
        throw UnsupportedOperationException("${javaClass.simpleName} decides on no review")

    /** The work of a collection's task (clearing the last successful collection, its review). */
    open suspend fun execute(): Any? =
        throw UnsupportedOperationException("${javaClass.simpleName} has no collection's work")
}
