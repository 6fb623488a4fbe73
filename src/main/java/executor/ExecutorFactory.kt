/*
 * Supplies an l0_2 for one of four executor kinds. Each instance fixes its kind when it is
 * constructed, and both c and dispatcher fetch the matching Executor from the holder and pass it
 * to Tf.f_2.q. The companion instances cover kinds 0 to 3.
 */
package executor

import Jc.a_2
import Jc.b_2
import Jc.c_2
import Jc.d_2
import Kc.f_2
import Kc.r_2
import java.util.concurrent.Executor
import o.h1_2
import metrics.trace.l0_2

class ExecutorFactory(val kind: Int) : f_2<l0_2> {

    /**
     * Kind 0 uses a_2, 1 uses c_2 and 2 uses b_2, while any other value, such as 3 or -1, uses
     * d_2; a holder result that is not an Executor throws ClassCastException.
     */
    fun dispatcher(holder: h1_2): l0_2 {
        if (kind == 0) {
            return Tf.f_2.q(
                holder.b(r_2(a_2::class.java, Executor::class.java)) as Executor
            )
        } else if (kind == 1) {
            return Tf.f_2.q(
                holder.b(r_2(c_2::class.java, Executor::class.java)) as Executor
            )
        } else if (kind == 2) {
            return Tf.f_2.q(
                holder.b(r_2(b_2::class.java, Executor::class.java)) as Executor
            )
        } else {
            return Tf.f_2.q(
                holder.b(r_2(d_2::class.java, Executor::class.java)) as Executor
            )
        }
    }

    override fun c(holder: h1_2): l0_2 {
        return dispatcher(holder)
    }

    companion object {
        @JvmField
        val BLOCKING: ExecutorFactory = ExecutorFactory(0)

        @JvmField
        val LIGHTWEIGHT: ExecutorFactory = ExecutorFactory(1)

        @JvmField
        val BACKGROUND: ExecutorFactory = ExecutorFactory(2)

        @JvmField
        val SEQUENTIAL: ExecutorFactory = ExecutorFactory(3)
    }
}
