// R8's name for androidx.work.WorkRequest.Builder: b is the request's work spec, whose j is its
// constraints and e its input data, and a() builds the request.
package H2

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec

typealias E_2 = WorkRequest.Builder<*, *>

val E_2.b: WorkSpec
    get() = WorkSpecAccess.workSpec(this)

var WorkSpec.j: Constraints
    get() = constraints
    set(value) {
        constraints = value
    }

var WorkSpec.e: Data
    get() = input
    set(value) {
        input = value
    }

fun E_2.a(): WorkRequest = build()
