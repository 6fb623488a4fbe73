/*
 * A function that accepts any value and always returns null. NOOP is a shared instance.
 */
package app.environments2

class NoOpLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        val NOOP = NoOpLambda()
    }
}
