@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.store

import app.user.delegate.SuspendDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries the resumed result and label between calls so the delegate can pick up where it left
 * off.
 */
class ResumeContinuation(
  val delegate: SuspendDelegate,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Sign bit marks the call as resumed, so the delegate continues from the saved label.
    this.label = label or Int.MIN_VALUE
    return delegate.execute(this)
  }
}
