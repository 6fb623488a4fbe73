package crash

/**
 * The error as it is reported, with the parameters of the attempt that failed (a lock's id, a
 * control method...) in its message and the error itself as its cause.
 */
class ParametrizedException(cause: Throwable, val params: List<Pair<String, Any?>>) :
    Exception(params.joinToString(prefix = "${cause.javaClass.simpleName}: ${cause.message} [", postfix = "]") { "${it.first}=${it.second}" }, cause)

fun Throwable.createParametrizedException(vararg params: Pair<String, Any?>): Throwable =
    ParametrizedException(this, params.toList())
