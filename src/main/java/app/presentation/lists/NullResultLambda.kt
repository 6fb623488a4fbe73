/*
 * A callable that ignores its argument and always returns null, shared through INSTANCE.
 */
package app.presentation.lists

internal class NullResultLambda : (Any?) -> Any? {
    override operator fun invoke(context: Any?): Any? = null

    companion object {
        val INSTANCE = NullResultLambda()
    }
}
