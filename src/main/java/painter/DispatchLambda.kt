/*
 * Holds many small callbacks in one function object; the integer kind, fixed at construction,
 * picks which one runs. invoke casts both the captured value and the argument to the types that
 * kind expects, then runs the matching branch. Some kinds forward to disposableEffect or
 * invoke(Throwable?), which switch on kind again. Kinds 21 and 24 work together: 21 wraps the
 * activity in a kind-24 instance that serves as the success callback of a dynamic-link lookup, and
 * 24 opens the link it receives. Passing a captured value or argument of the wrong type for a kind
 * fails with ClassCastException at the cast.
 */
package painter

import F0.P_2
import H2.n_2
import I0.I_2
import I0.i0_2
import L0.B0_2
import L0.F0_2
import L0.G0_2
import L0.I0_2
import Qb.o_2
import Y0.N_2
import Z0.O_2
import Z0.s_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.fragment.app.Fragment
import com.gardato.android.presentation.MainActivity
import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel
import com.gardato.android.presentation.features.account.models.UserInfoField
import com.gardato.android.presentation.features.account.user.UserInfoFragment
import com.gardato.android.presentation.features.home.models.ReturnUiModel
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl
import deleteaccount.ChangeReason
import app.state2.DeletionReason
import account.navigation.ActionUserInfoToLocationSelection
import account.navigation.ActionUserInfoToSetPassword
import account.navigation.ActionUserInfoToUpdateUserInfo
import app.ui.bubble.h_2
import j2.B_2
import j2.q_2
import j2.y_2
import java.io.IOException
import java.util.concurrent.CancellationException
import app.navigation3.m_2
import tg.j_2
import userinfo.UserAction
import utils.navigateToDirection
import z0.D_2

class DispatchLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Most branches return Unit. Kinds 3 and 14 return a Boolean, 4 and 22 a
     * DisposableEffectResult, and 10, 15 and 16 the value they compute.
     */
    override fun invoke(singleArg: Any?): Any? {
        return when (kind) {
            1 -> {
                val node = singleArg as D_2
                val group = captured as z0.c_2
                // g runs on the node before the optional i callback, so i sees the node after g
                // has handled it; a null i is skipped.
                group.g(node)
                group.i?.invoke(node)
                Unit
            }

            2 -> {
                // Narrows the argument and hands it to the Throwable overload, which switches on
                // kind again. Kinds 8, 13, 17 and 18 follow the same path.
                invoke(singleArg as Throwable?)
                Unit
            }

            3 -> {
                val entry = singleArg as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as i0_2
                val state = captured as I_2
                val index = state.R.k(key)
                // The value's a() runs, and true is returned, when the key's index from R.k falls
                // outside 0 until J. For example, with J = 3, an index of -1 or 3 triggers a(),
                // while 2 returns false untouched.
                if (index < 0 || index >= state.J) {
                    value.a()
                    true
                } else {
                    false
                }
            }

            4 -> disposableEffect(singleArg as DisposableEffectScope)

            5 -> {
                // Only the call that flips F0_2.b from false to true reaches n(Unit). Later calls
                // find it already true and do nothing, even from other instances.
                if (F0_2.b.compareAndSet(false, true)) {
                    (captured as j_2).n(Unit)
                }
                Unit
            }

            6 -> {
                val scope = singleArg as DrawScope
                val instance = captured as G0_2
                val canvas = scope.drawContext.canvas
                instance.I?.invoke(canvas, scope.drawContext.graphicsLayer)
                Unit
            }

            7 -> {
                val session = singleArg as s_2
                val connection = session.b
                // The connection is passed to a() and then b is cleared, so a second call on the
                // same session does not pass it again.
                if (connection != null) {
                    session.a(connection)
                    session.b = null
                }
                val instance = captured as I0_2
                val weakReferences = instance.d.F
                // The session is removed from d by its position in F. Once d then reports l() as
                // true, the captured b callback runs.
                val index = weakReferences.indexOfFirst { it == session }
                if (index >= 0) {
                    instance.d.o(index)
                }
                if (instance.d.l()) {
                    instance.b.invoke()
                }
                Unit
            }

            8 -> {
                invoke(singleArg as Throwable?)
                Unit
            }

            9 -> {
                R0.t_2.f(singleArg as R0.v_2, (captured as R0.g_2).a)
                Unit
            }

            10 -> {
                val request = singleArg as N_2
                val resolver = captured as Y0.t_2
                val fontWeight = request.b
                val fontSynthesis = request.d
                val cacheKey = request.e
                val fontStyle = request.c
                // Rebuilds the request with null in its first slot while keeping weight, style,
                // synthesis and cache key, then returns the resolved value.
                resolver.a(N_2(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value
            }

            11 -> {
                d.b_2.D(singleArg)
                throw NullPointerException()
            }

            12 -> {
                val density = singleArg as g1.b_2
                (captured as K0.N_2).X(density)
                Unit
            }

            13 -> {
                invoke(singleArg as Throwable?)
                Unit
            }

            14 -> {
                val key = singleArg as String
                val controller = captured as B_2
                val backStackIds = controller.d_3
                // Collects b from every destination in the h map into one list. That list is
                // merged with d_3 and then with k's list through r1, and the branch returns true
                // only when the key is absent from the result.
                val destinations = (controller.h.value as Map<*, *>).values
                val collected = ArrayList<Any?>()
                for (destination in destinations) {
                    jf.e_2.J0((destination as y_2).b, collected)
                }
                val combined = jf.g_2.r1(collected, backStackIds)
                !jf.g_2.r1(controller.k.value as List<*>, combined).contains(key)
            }

            15 -> {
                val state = singleArg as Bundle
                // The controller is created from the captured context, restored from the bundle
                // with x, and then returned.
                val controller = g.c_2.h(captured as Context)
                controller.x(state)
                controller
            }

            16 -> {
                val entry = singleArg as q_2
                val owner = captured as m_2
                d.i_2(3, owner, entry)
            }

            17 -> {
                invoke(singleArg as Throwable?)
                Unit
            }

            // invoke(Throwable?) has no case for 18, so this kind lands in its else branch and
            // cancels the captured object with false.
            18 -> {
                invoke(singleArg as Throwable?)
                Unit
            }

            19 -> {
                // The exception only sets the flag P on the captured object; it is not rethrown.
                singleArg as IOException
                (captured as Y2.i_2).P = true
                Unit
            }

            20 -> {
                val config = singleArg as A8.a_2
                val source = captured as K3.a_2
                // Copies the source's b and c into the config's a and b. Each cast throws if its
                // field is not a String.
                config.a = source.b as String
                config.b = source.c as String
                Unit
            }

            21 -> {
                val invalidToken = singleArg as Boolean
                val activity = captured as MainActivity
                // An invalid token logs the event and relaunches MainActivity with the given
                // flags. Otherwise the activity's launch intent is checked for a dynamic link.
                if (invalidToken) {
                    activity.firebaseAnalytics.logEvent("invalid_access_token", null)
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.addFlags(335577088)
                    activity.startActivity(intent)
                } else {
                    // Read only so that an uninitialized manager fails here
                    activity.dynamicLinkManager
                    // c runs while holding the lock on ad.b_2's class, so two threads cannot run
                    // it at the same time.
                    val dynamicLinks = synchronized(ad.b_2::class.java) {
                        ad.b_2.c(Cc.g_2.c())
                    }
                    val task = dynamicLinks.a(activity.intent)
                    val mainThread = Qb.j_2.a
                    // The success listener wraps a kind-24 DispatchLambda that receives the
                    // result, and it is set to run on the main thread. It is registered on the
                    // task and bound to the activity through r_2.i(...).j before s() is called;
                    // the O_2 listener below is registered the same way.
                    val successListener = o_2(mainThread, h5.b_2(0, DispatchLambda(activity, 24)))
                    task.b.l(successListener)
                    Qb.r_2.i(activity).j(successListener)
                    task.s()
                    val otherListener = o_2(mainThread, O_2())
                    task.b.l(otherListener)
                    Qb.r_2.i(activity).j(otherListener)
                    task.s()
                }
                Unit
            }

            22 -> disposableEffect(singleArg as DisposableEffectScope)

            23 -> {
                val coordinates = singleArg as I0.v_2
                val holder = captured as h_2
                holder.a.value = androidx.compose.ui.layout.a_2.l(coordinates)
                holder.b.value = coordinates.l()
                Unit
            }

            24 -> {
                // A null result starts nothing. Otherwise a VIEW intent is started whose data is
                // the parsed G link, or null when a or G is missing.
                val pendingData = singleArg as ad.c_2?
                if (pendingData != null) {
                    val activity = captured as Activity
                    var deepLink: Uri? = null
                    val linkData = pendingData.a
                    if (linkData != null) {
                        val link = linkData.G
                        if (link != null) {
                            deepLink = Uri.parse(link)
                        }
                    }
                    val intent = Intent("android.intent.action.VIEW").setData(deepLink)
                    activity.startActivity(intent)
                }
                Unit
            }

            25 -> {
                val builder = singleArg as ad.a_2
                val uri = captured as Uri
                // Stores the captured URI in the builder's bundle under the key dynamicLink.
                builder.a.putParcelable("dynamicLink", uri)
                Unit
            }

            26 -> {
                val shortLink = singleArg as ad.d_2
                val producer = captured as tg.s_2
                val uri = (shortLink as ShortDynamicLinkImpl).F
                // The link is read from F on the concrete ShortDynamicLinkImpl and passed to n,
                // then k(null) is called.
                producer.n(uri)
                producer.k(null)
                Unit
            }

            27 -> {
                val params = singleArg as Fc.a_2
                val model = captured as ReturnUiModel
                // Adds three parameters. A null boxId is sent as an empty string, so box_id is
                // still present.
                params.a("expedition_id", model.id)
                params.a("expedition_type", "returns")
                params.a("box_id", model.boxId ?: "")
                Unit
            }

            28 -> {
                val reason = singleArg as DeletionReason
                val instance = captured as DeleteAccountViewModel
                // The reason is recorded on the view model and also dispatched as a ChangeReason
                // action.
                instance.selectedReason = reason
                instance.sendAction(ChangeReason(reason))
                Unit
            }

            else -> {
                // Any kind not matched above, including 0, negative values and values above 28,
                // treats the argument as a UserAction for the captured fragment. Each action type
                // has its own branch.
                val action = singleArg as UserAction
                when (action) {
                    is UserAction.GoBack -> {
                        Q2.d_2.j(captured as UserInfoFragment).r()
                    }

                    is UserAction.GoToDeleteAccount -> {
                        val instance = captured as UserInfoFragment
                        // The click is logged before the navigation to the delete-account
                        // direction, which is built from a resource id.
                        instance.analytics2.logEvent("clicked_delete_account", null)
                        instance.navigateToDirection(j2.a_2(2131361914))
                    }

                    is UserAction.GoToUpdateEmail -> {
                        (captured as UserInfoFragment).navigateToDirection(
                            ActionUserInfoToUpdateUserInfo(
                                UserInfoField.EMAIL
                            )
                        )
                    }

                    is UserAction.GoToUpdateLocation -> {
                        val instance = captured as Fragment
                        // The fragment's string resource is passed as the argument for location
                        // selection.
                        instance.navigateToDirection(ActionUserInfoToLocationSelection(instance.getString(2132017203)))
                    }

                    is UserAction.GoToUpdateName -> {
                        val instance = captured as UserInfoFragment
                        instance.navigateToDirection(
                            ActionUserInfoToUpdateUserInfo(
                                UserInfoField.NAME
                            )
                        )
                    }

                    is UserAction.GoToUpdatePassword -> {
                        val instance = captured as UserInfoFragment
                        // Only the phone from the action is set; every other field of
                        // SetupAccountInfoModel is null.
                        val phone = action.phone
                        instance.navigateToDirection(
                            ActionUserInfoToSetPassword(
                                SetupAccountInfoModel(null, null, null, null, null, null, phone, null, null, null, null)
                            )
                        )
                    }
                }
                Unit
            }
        }
    }

    /**
     * Within this class it is reached from kinds 4 and 22. Kind 4 returns e.c_2 over the owner
     * with 7. Any other kind turns keepScreenOn on for the captured view and returns e.c_2 with
     * 10.
     */
    fun disposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            4 -> {
                val owner = captured as B0_2
                e.c_2(owner, 7)
            }

            else -> {
                val view = captured as View
                view.keepScreenOn = true
                e.c_2(view, 10)
            }
        }
    }

    /**
     * Reached from invoke for kinds 2, 8, 13, 17 and 18. In kinds 8, 13 and 17 a null throwable
     * skips the error handling.
     */
    fun invoke(throwable: Throwable?) {
        when (kind) {
            2 -> {
                val instance = captured as P_2
                val awaiter = instance.H
                if (awaiter != null) {
                    // The throwable, even when null, goes to the pending H, and H is then cleared,
                    // so a later call has nothing to notify.
                    awaiter.C(throwable)
                }
                instance.H = null
            }

            8 -> {
                // The signal is cancelled only when a throwable is given; null leaves it
                // untouched.
                if (throwable != null) {
                    (captured as CancellationSignal).cancel()
                }
            }

            13 -> {
                // When a throwable is given, it is wrapped with O1.i_2 and passed to g.j. In every
                // case the entry keyed by the store file's absolute path is then removed from the
                // shared j while holding lock k.
                if (throwable != null) {
                    (captured as O1.I_2).g.j(O1.i_2(throwable))
                }
                val lock = O1.I_2.k
                val store = captured as O1.I_2
                synchronized(lock) {
                    O1.I_2.j.remove(store.c().absolutePath)
                }
            }

            17 -> {
                val holder = captured as n_2
                // With no throwable, F must already be done, or IllegalArgumentException is
                // thrown. A CancellationException cancels F with interruption. Any other error
                // passes its cause to F.k, or the throwable itself when the cause is null.
                if (throwable == null) {
                    if (!holder.F.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (throwable is CancellationException) {
                    holder.F.cancel(true)
                } else {
                    val cause = throwable.cause
                    holder.F.k(cause ?: throwable)
                }
            }

            else -> {
                (captured as Bc.a_2).cancel(false)
            }
        }
    }
}
