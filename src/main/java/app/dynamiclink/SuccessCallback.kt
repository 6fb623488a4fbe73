/*
 * Forwards each onSuccess result unchanged to the wrapped function; variant is only stored.
 */
package app.dynamiclink

import Qb.f_2

class SuccessCallback(
    @JvmField val variant: Int,
    @JvmField val callback: (Any?) -> Any?
) : f_2<Any?> {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
