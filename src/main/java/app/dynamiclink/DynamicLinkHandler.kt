/*
 * Reads the pending dynamic-link data for the activity's intent and reports each success through a
 * SuccessCallback that wraps F0_2 with the tracker, scope, source, activity and fromIntent flag.
 * The success wrapper and a Kc.a_2 wrapper share one executor, and each is added to the data and
 * to the activity before s() is called. The coroutine then suspends on the producer scope until it
 * is closed.
 */
package app.dynamiclink

import Cc.g_2
import Qb.e_2
import Qb.j_2
import Qb.o_2
import Qb.r_2
import W.F0_2
import ad.b_2
import android.app.Activity
import java.util.concurrent.Executor
import tg.a
import tg.q_2
import tg.t_2

class DynamicLinkHandler(
    private val activity: Activity,
    private val tracker: AnalyticsLinkTracker,
    private val source: String,
    private val fromIntent: Boolean
) {
    suspend fun handle(scope: t_2<Any?>) {
        // The lookup holds the b_2 class monitor, so concurrent handlers run it one at a time.
        val instance = synchronized(b_2::class.java) {
            b_2.c(g_2.c())
        }
        val pendingDynamicLinkData = instance.a(activity.intent)
        val success = SuccessCallback(1, F0_2(tracker, scope, source, activity, fromIntent))
        val executor = j_2.a

        // Success listener bound to the activity's lifecycle.
        val successListener = o_2(executor, success)
        pendingDynamicLinkData.b.l(successListener)
        r_2.i(activity).j(successListener)
        pendingDynamicLinkData.s()

        val cancelListener = Kc.a_2(scope, 0)
        val cancelWrapper = o_2(executor as Executor, cancelListener as e_2)
        pendingDynamicLinkData.b.l(cancelWrapper)
        r_2.i(activity).j(cancelWrapper)
        pendingDynamicLinkData.s()

        pendingDynamicLinkData.b(Kc.a_2(scope, 0))

        // Suspends until the producer scope is closed.
        scope.a(q_2.F)
    }

}
