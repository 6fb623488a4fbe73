/*
 * IGNORE_EVENT is one shared instance whose invoke accepts any StatusEvent and returns without
 * acting; IconLambda variant 0 passes it to ActionContent.
 */
package app.home.collectionstatus

import kotlin.jvm.internal.Lambda
import status.StatusEvent

// Event handler that does nothing.
class IgnoreEventLambda(arity: Int) :
    Lambda<Unit>(arity),
    Function1<StatusEvent, Unit> {
    override fun invoke(it: StatusEvent) {
    }

    companion object {
        @JvmField
        val IGNORE_EVENT = IgnoreEventLambda(1)
    }
}
