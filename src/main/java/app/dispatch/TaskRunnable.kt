/*
 * Runs one of several unrelated jobs chosen by taskKind, casting firstArg, secondArg and thirdArg
 * to whatever types that kind expects, so each instance carries its whole job and can be handed to
 * any executor as a plain Runnable. The caller must pair the kind with arguments of matching
 * types; a mismatch throws ClassCastException only when run() reaches that branch. Kinds 0 and 5
 * delegate to private helpers that read the same three fields, and every other kind works inline.
 * Kind 4, and any number without its own branch, falls through to the failure-forwarding branch at
 * the end.
 */
package app.dispatch

import I2.K_2
import T1.o_2
import T1.x_2
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.m0_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.v0_2
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.onesignal.core.internal.application.impl.ApplicationService
import fh.V_2
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * The three arguments are stored untyped and interpreted only inside run(), so one class serves
 * every kind; the constructor checks nothing.
 */
class TaskRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val taskKind: Int
) : Runnable {

    override fun run() {
        when (taskKind) {
            10 -> {
                val result = firstArg as Bd.f_2
                val dispatchParams = secondArg as Dd.A_2
                val autoDispatchCallback = thirdArg as Dd.i_2
                // Kinds 9, 10 and 11 share this shape: create a builder with Dd.t_2.C(), call j()
                // on it, apply the parameters to builder.G through the static method for that kind
                // (x, y or z), then pass the builder and callback to result.d. Only the parameter
                // type and the static method differ.
                val builder = Dd.t_2.C()
                builder.j()
                Dd.t_2.y(builder.G as Dd.t_2, dispatchParams)
                result.d(builder, autoDispatchCallback)
            }

            11 -> {
                val result = firstArg as Bd.f_2
                val dispatchParams = secondArg as Dd.r_2
                val autoDispatchCallback = thirdArg as Dd.i_2
                val builder = Dd.t_2.C()
                builder.j()
                Dd.t_2.z(builder.G as Dd.t_2, dispatchParams)
                result.d(builder, autoDispatchCallback)
            }

            // thirdArg holds two JSON objects: e is searched by the key in secondArg for an object
            // with choiceId, personalizationId, armIndex and group, and b gives the string value
            // for the same key. Nothing is logged if either object is empty, if the key has no
            // object in e, or if its choiceId is empty.
            12 -> {
                val result = firstArg as Fd.d_2
                val autoDispatchCallback = secondArg as String
                val stopAutoDispatchToListener = thirdArg as Gd.g_2
                val holder = result.a
                // The connector comes from a provider and can be null; in that case the whole kind
                // is skipped without logging.
                val connector = (holder.G as kd.c_2<*>).get() as Gc.b_2?
                if (connector != null) {
                    val personalizationMetadata = stopAutoDispatchToListener.e
                    if (personalizationMetadata.length() >= 1) {
                        val configValues = stopAutoDispatchToListener.b
                        if (configValues.length() >= 1) {
                            val assignment = personalizationMetadata.optJSONObject(autoDispatchCallback)
                            if (assignment != null) {
                                val choiceId = assignment.optString("choiceId")
                                if (choiceId.isNotEmpty()) {
                                    val map = holder.H as MutableMap<Any?, Any?>
                                    // Each choice is logged only once per key.
                                    synchronized(map) {
                                        // The check and the store share one lock, so when two runs
                                        // race with the same key and choice only one gets past it.
                                        // Example: key "k" already stored with "c1" returns here
                                        // on "c1", but on "c2" it stores "c2" and logs again.
                                        if (choiceId == map[autoDispatchCallback]) {
                                            return
                                        }
                                        map[autoDispatchCallback] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", autoDispatchCallback)
                                    bundle.putString("arm_value", configValues.optString(autoDispatchCallback))
                                    bundle.putString("personalization_id", assignment.optString("personalizationId"))
                                    // A missing armIndex is sent as -1.
                                    bundle.putInt("arm_index", assignment.optInt("armIndex", -1))
                                    bundle.putString("group", assignment.optString("group"))
                                    val analytics = connector as Gc.c_2
                                    // Two events go out under origin "fp": the full assignment
                                    // first, then one carrying only the choice id under _fpid.
                                    analytics.a("fp", "personalization_assignment", bundle)
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    analytics.a("fp", "_fpc", choiceBundle)
                                }
                            }
                        }
                    }
                }
            }

            13 -> {
                val result = firstArg as ApplicationService
                val dispatchParams = secondArg as Runnable
                val autoDispatchCallback = thirdArg as ApplicationService
                // Kinds 13 and 8 only forward their three arguments, in the same order, to a
                // static helper.
                ApplicationService.a(result, dispatchParams, autoDispatchCallback)
            }

            14 -> {
                val result = firstArg as fh.n_2
                val autoDispatchCallback = secondArg as fh.l_2<Any?>
                val stopAutoDispatchToListener = thirdArg as V_2<Any?>
                val call = result.c as fh.s_2<Any?>
                // When call.G.u() is true, the callback's a receives an IOException("Canceled")
                // instead of the value in thirdArg; otherwise b receives that value. The final
                // else branch also reports through a, using the same call from result.c.
                if (call.G.u()) {
                    autoDispatchCallback.a(call, IOException("Canceled"))
                } else {
                    autoDispatchCallback.b(call, stopAutoDispatchToListener)
                }
            }

            0 -> {
                initPreloadBarriers()
            }

            1 -> {
                val list = firstArg as MutableList<Any?>
                val operation = secondArg as t0_2
                // Removing only when present means a second run with the same operation does
                // nothing, so k_2.m is not called for an operation that is no longer in the list.
                if (list.contains(operation)) {
                    list.remove(operation)
                    androidx.fragment.app.k_2.m(operation)
                }
            }

            3 -> {
                val controller: v0_2 = firstArg as androidx.fragment.app.k_2
                val view = secondArg as View
                val animationInfo: androidx.fragment.app.g_2 = thirdArg as androidx.fragment.app.f_2
                controller.a.endViewTransition(view)
                animationInfo.a()
            }

            2 -> {
                // firstArg is not read in this kind.
                val view = secondArg as View
                val rect = thirdArg as Rect
                m0_2.g(view, rect)
            }

            5 -> {
                finishExecution()
            }

            // Any exception from calling the callable, from the cast to Task or from the f call
            // goes to dispatchParams.a instead of leaving run(); a result that is not a Task
            // arrives there as ClassCastException.
            6 -> {
                val result = firstArg as Callable<*>
                val autoDispatchCallback = secondArg as Executor
                val dispatchParams = thirdArg as Qb.i_2<Any?>
                try {
                    (result.call() as Task<Any?>).f(autoDispatchCallback, Qc.z_2(2, dispatchParams))
                } catch (e: Exception) {
                    dispatchParams.a(e)
                }
            }

            7 -> {
                val result = firstArg as com.google.firebase.messaging.i_2
                val dispatchParams = secondArg as Intent
                val autoDispatchCallback = thirdArg as Qb.i_2<Any?>
                try {
                    result.handleIntent(dispatchParams)
                } finally {
                    // This runs whether or not handleIntent throws, so b(null) is always called;
                    // an exception from handleIntent still leaves run() afterwards.
                    autoDispatchCallback.b(null)
                }
            }

            8 -> {
                SessionManager.b(firstArg as SessionManager, secondArg as Context, thirdArg as PerfSession)
            }

            9 -> {
                val result = firstArg as Bd.f_2
                val dispatchParams = secondArg as Dd.o_2
                val autoDispatchCallback = thirdArg as Dd.i_2
                val builder = Dd.t_2.C()
                builder.j()
                Dd.t_2.x(builder.G as Dd.t_2, dispatchParams)
                result.d(builder, autoDispatchCallback)
            }

            else -> {
                // Reached by kind 4 and by every kind without its own branch; it hands thirdArg to
                // the callback's a as the failure of result.c.
                val result = firstArg as fh.n_2
                val autoDispatchCallback = secondArg as fh.l_2<Any?>
                val throwable = thirdArg as Throwable
                autoDispatchCallback.a(result.c as fh.s_2<Any?>, throwable)
            }
        }
    }

    /**
     * Kind 0: finds a font provider for appInitializer.a, stores the thread pool as the loader's
     * executor under the loader's lock, then calls fontProvider.a.a with an o_2 built from
     * secondArg and the pool. The three casts sit outside runCatching, so a wrong argument type
     * escapes run().
     */
    private fun initPreloadBarriers() {
        val appInitializer = this.firstArg as m.a_2
        val someDispatchedCallback = this.secondArg as za.f_2
        val announcePreLoadEvent = this.thirdArg as ThreadPoolExecutor

        val res = kotlin.runCatching {
            val fontProvider =
                Aa.c_2.c(appInitializer.a)
                    ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            // Set executor.
            val loader = fontProvider.a as x_2
            // The executor is set before the call below, so the loader already holds the pool when
            // o_2 is passed in.
            synchronized(loader.d) {
                loader.f = announcePreLoadEvent
            }
            fontProvider.a.a(
                o_2(someDispatchedCallback, announcePreLoadEvent)
            )
        }

        // Any Throwable inside the block, including the missing-provider RuntimeException or a
        // failed cast to x_2, is passed to someDispatchedCallback.Y, and then the pool is shut
        // down.
        res.onFailure { throwable ->
            someDispatchedCallback.Y(throwable)
            announcePreLoadEvent.shutdown()
        }
    }

    /**
     * Kind 5: reads the future's Boolean result, drops the finished entry for its key from the
     * listener, logs, and tells every receiver in j the key and the reschedule flag.
     */
    private fun finishExecution() {

        val stopAutoDispatchListener = this.firstArg as I2.q_2
        val stopAutoDispatchFuture = this.secondArg as Bc.a_2<*>
        val stopAutoDispatchParam = this.thirdArg as K_2

        val taskTag = I2.q_2.l

        // Reschedule stays true when the future was interrupted or failed.
        val taskOnFailure = try {
            // A result that is not a Boolean throws ClassCastException, which neither catch below
            // handles.
            stopAutoDispatchFuture.get() as Boolean
        } catch (e: InterruptedException) {
            true
        } catch (e: ExecutionException) {
            true
        }

        // Removal, logging and the receiver calls all run under listener.k, as one step with
        // respect to other code holding that lock.
        synchronized(stopAutoDispatchListener.k) {
            val taskTypeMapKey = gh.b_2.C(stopAutoDispatchParam.I)
            val taskTypeMapCall = stopAutoDispatchListener.d(taskTypeMapKey.a)
            // The comparison is by identity: the entry is removed only while it is still this very
            // param, so a newer param stored under the same key stays.
            if (taskTypeMapCall === stopAutoDispatchParam)
                stopAutoDispatchListener.b(taskTypeMapKey.a)

            // After an interrupted or failed future, the message reads "<class name> <key>
            // executed; reschedule = true".
            H2.t_2.d().a(taskTag, I2.q_2::class.java.simpleName + " " + taskTypeMapKey.a +
                    " executed; reschedule = " + taskOnFailure)

            // Receivers are called in list order while the lock is held, and each gets the same
            // key and flag.
            for (callReceiver in stopAutoDispatchListener.j as ArrayList<I2.d_2>) {
                callReceiver.a(taskTypeMapKey, taskOnFailure)
            }
        }

    }

}
