/*
 * A single shared function that takes no arguments and does nothing, for wherever empty Unit
 * content is needed.
 */
package app.ui.buttons2

object EmptyContentLambda : kotlin.Function0<Unit> {
    override operator fun invoke(): Unit {}
}
