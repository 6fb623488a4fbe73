package app.refresh

import jf.g_2

/**
 * Hands the given list to the collection helper [g_2.C1] and returns its result.
 */
object ListFlattenLambda : (List<*>) -> Any? {

    /**
     * Being an object, one instance is shared by every caller.
     */
    override fun invoke(it: List<*>): Any? {
        return g_2.C1(it)
    }
}
