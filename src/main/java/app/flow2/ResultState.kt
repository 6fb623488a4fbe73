package app.flow2

/**
 * The state of a loaded result: loading, its content or its failure.
 */
sealed class ResultState<out T>
