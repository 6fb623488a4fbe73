// R8's name for androidx.work.impl.WorkContinuationImpl, made from the work manager, an optional
// unique name, the requests and their parent continuations; G() enqueues it.
package I2

import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl

class x_2(
    workManager: G_2,
    name: String?,
    work: List<WorkRequest>,
    parents: List<WorkContinuationImpl>?,
) {
    private val continuation = WorkContinuationImpl(workManager, name, ExistingWorkPolicy.KEEP, work, parents)

    fun G(): Operation = continuation.enqueue()
}
