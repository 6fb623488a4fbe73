/*
 * Shared one-argument function that ignores its input and always returns null.
 */
package app.lock.dialogs

private object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = null
}
