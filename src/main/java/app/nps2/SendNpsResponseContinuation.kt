/*
 * Continuation for SendNpsResponseWorker.doWork. On resume, it keeps the outcome in result, ORs
 * Integer.MIN_VALUE into label and restarts doWork with itself as continuation. It returns the
 * value or the suspended marker, and the final result reaches the completion it was built with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nps2

import com.gardato.android.data.features.nps.workers.SendNpsResponseWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendNpsResponseContinuation(
  @JvmField val worker: SendNpsResponseWorker,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  var label: Int = 0

  @JvmField
  var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Integer.MIN_VALUE
    // Resumes doWork with this continuation as its completion.
    return worker::doWork.startCoroutineUninterceptedOrReturn(this)
  }

}
