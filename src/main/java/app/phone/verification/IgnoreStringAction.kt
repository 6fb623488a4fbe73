/*
 * Shared String callback that ignores its argument and does nothing when invoked.
 */
package app.phone.verification

object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
