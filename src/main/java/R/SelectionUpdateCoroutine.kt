/*
 * Wraps gesture handling as a suspending block that passes each pointer scope, together with the
 * stored gesture state, to TextUtils.handleGestures.
 */
package R

import pointer.PointerScope
import textutil.GestureState
import textutil.TextUtils

class SelectionUpdateCoroutine(@JvmField val source: GestureState) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(value: PointerScope) {
        TextUtils.handleGestures(value, source)
    }
}
