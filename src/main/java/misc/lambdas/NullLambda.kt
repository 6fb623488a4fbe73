/*
 * Function object whose invoke returns null on every call.
 */
package misc.lambdas

object NullLambda : () -> Any? {

    override fun invoke(): Any? {
        return null
    }
}
