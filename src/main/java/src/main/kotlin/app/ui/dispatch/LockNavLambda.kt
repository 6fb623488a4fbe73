/*
 * One class carries nine behaviours: kind picks the branch in invoke, and the five untyped slots
 * are cast to whatever that branch expects, so a slot's meaning changes with kind. Kinds 2 and 4
 * come from the secondary constructors, which place their arguments in the slots their branch
 * reads. Every other kind comes from the primary constructor, where the caller must fill the slots
 * in the matching order. A wrong type in a slot fails only when invoke runs, as a
 * ClassCastException. Kinds 0 and 4 return the Q_2 built by createDestination, kind 5 returns the
 * x.O_2 result, and the rest return Unit.
 */
package app.ui.dispatch

import K0.P_2
import L0.t1_2
import L0.x0_2
import N.C0_2
import N.H0_2
import N.d1_2
import N.t0_2
import P.B_2
import P.G_2
import P.o_2
import P.z_2
import T0.E_2
import T0.O_2
import Z0.F_2
import Z0.n_2
import a0.Q_2
import a0.S_2
import a0.n0_2
import a0.q1_2
import android.content.Context
import app.navigation.CodesRouteContent
import app.navigation.ConfirmCancelDeliveryRouteContent
import app.navigation.ConfirmOpenBoxRouteContent
import app.navigation.CustomerCareRouteContent
import app.navigation.NavArgumentConfigurer
import app.ui.actions.BackAction
import app.ui.actions.CloseAction
import app.ui.actions.HelpAction
import app.ui.actions.OpenAction
import app.ui.actions.RetryAction
import app.ui.actions.ScreenAction
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import app.ui.dispatch.a_2
import app.ui.dispatch.b_2
import app.ui.dispatch.c_2
import j2.K_2
import j2.q_2
import k1.u_2
import k1.x_2
import t0.p_2
import app.ui.lambdas.f0_2
import app.ui.lambdas.h0_2
import app.ui.lambdas.s_2

/**
 * Lambda whose [kind] selects the branch taken in [invoke].
 */
class LockNavLambda(
    @JvmField val navState: Any?,
    @JvmField val transition: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val sessionState: Any?,
    @JvmField val options: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /** Kind 2: merges the range's styles according to the three flags and adds the result. */
    constructor(
        linkScope: d1_2?,
        range: T0.d_2?,
        focusState: n0_2?,
        hoverState: n0_2?,
        pressState: n0_2?,
    ) : this(
        navState = linkScope,
        transition = range,
        callbacks = hoverState,
        sessionState = pressState,
        options = focusState,
        kind = 2,
    )

    /** Kind 4: attaches the view to its window manager and updates it. */
    constructor(
        context: u_2?,
        foreground: Function0<*>?,
        background: x_2?,
        async: String?,
        permissionPrefix: g1.k_2?,
    ) : this(
        navState = context,
        transition = foreground,
        callbacks = async,
        sessionState = background,
        options = permissionPrefix,
        kind = 4,
    )

    /** Effect body for kinds 0 and 4; returns the disposable for what it registers or attaches. */
    fun createDestination(scope: S_2?): Q_2 = when (kind) {
        // Kind 0 sets holder.a to the value returned by registry.d before the returned c_2 is
        // built around holder; the result callback is passed wrapped as b_2(currentOnResult, 0),
        // not directly.
        0 -> {
            val holder = navState as a_2
            val registry = transition as g.i_2
            val key = callbacks as String
            val contract = sessionState as h.a_2
            val currentOnResult = options as q1_2
            holder.a = registry.d(key, contract, b_2(currentOnResult, 0))
            c_2(holder, 0)
        }
        else -> {
            // Every kind other than 0 lands here, although only kind 4 calls it; the popup is
            // added to popup.S with its own params before popup.j receives the captured function,
            // x_2, String and g1.k_2.
            val popup = navState as u_2
            val params = popup.T
            popup.S.addView(popup, params)
            popup.j(transition as Function0<*>, sessionState as x_2, callbacks as String, options as g1.k_2)
            c_2(popup, 9)
        }
    }

    /**
     * Kinds 0 and 4 both delegate to createDestination, which switches on kind again; an unmatched
     * kind such as 8 or -1 falls to the final branch and expects a K_2.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> createDestination(p1 as S_2?)
        1 -> {
            val drawScope = p1 as P_2
            drawScope.a()
            val alpha = (navState as o_2).b.g()
            // When alpha is exactly 0 nothing is drawn and the layout lookup is skipped.
            if (alpha != 0.0f) {
                val offsetMapping = transition as Z0.x_2
                val selection = (callbacks as F_2).b
                O_2.c
                // The selection is a packed Long; shifting right by 32 keeps its upper half, which
                // offsetMapping.b maps before the rectangle is looked up.
                val transformedOffset = offsetMapping.b((selection shr 32).toInt())
                val layoutHolder = (sessionState as t0_2).d()
                val layoutResult = layoutHolder?.a
                val cursorRect = if (layoutResult != null) {
                    layoutResult.c(transformedOffset)
                } else {
                    // Without a layout result the rectangle is all zeros, so cursorX clamps to
                    // halfWidth and both endpoints get 0 as their second value.
                    s0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                }
                val cursorWidth = drawScope.R(H0_2.a)
                val halfWidth = cursorWidth / 2
                // Keeps the line's full width inside the limits: with cursorWidth 4 and s0.f_2.d
                // returning 100, a rect.a of 99 gives 101, capped to 98, and a rect.a of -5 gives
                // -3, raised to 2. coerceAtLeast runs last, so halfWidth wins when the upper limit
                // is smaller.
                val cursorX = (cursorRect.a + halfWidth)
                    .coerceAtMost(s0.f_2.d(drawScope.F.g()) - halfWidth)
                    .coerceAtLeast(halfWidth)
                // Both endpoints share cursorX; only their second value differs, rect.b against
                // rect.d.
                val start = b6.f_2.v(cursorX, cursorRect.b)
                val end = b6.f_2.v(cursorX, cursorRect.d)
                v0.g_2.f(drawScope, options as p_2, start, end, cursorWidth, alpha, 432)
            }
            Unit
        }
        2 -> {
            val builder = p1 as C0_2
            val range = transition as T0.d_2
            // Layers merge in a fixed order, base, focus, hover, press, each through d on the
            // previous result. A layer whose flag is false contributes null, and a null previous
            // result leaves the next layer unmerged. With base B and only hover true: focus
            // becomes B.d(null), hover becomes that.d(H), and press becomes that.d(null).
            val baseStyle: E_2? = (range.a as T0.l_2).a()?.a
            val focused = (options as q1_2).value as Boolean
            var focusStyle: E_2? = if (focused) (range.a as T0.l_2).a()?.b else null
            if (baseStyle != null) {
                focusStyle = baseStyle.d(focusStyle)
            }
            var hoverStyle: E_2? =
                if ((callbacks as q1_2).value as Boolean) (range.a as T0.l_2).a()?.c else null
            if (focusStyle != null) {
                hoverStyle = focusStyle.d(hoverStyle)
            }
            var pressStyle: E_2? = null
            if ((sessionState as q1_2).value as Boolean) {
                pressStyle = (range.a as T0.l_2).a()?.d
            }
            if (hoverStyle != null) {
                pressStyle = hoverStyle.d(pressStyle)
            }
            // Nothing is added only when the final merged result is null; otherwise the style
            // covers range.b to range.c.
            if (pressStyle != null) {
                builder.a.a(pressStyle, range.b, range.c)
            }
            Unit
        }
        3 -> {
            val target = p1 as G_2
            val position = navState as F_2
            val node: B_2? = (transition as P.g_2).a
            val layout = callbacks as n_2
            val callback = sessionState as Function1<*, *>
            val otherCallback = options as Function1<*, *>
            // All seven target fields are overwritten on each call; when node is null, the three
            // node-derived fields are reset to null instead of keeping values from an earlier
            // call.
            target.h = position
            target.i = layout
            target.c = callback
            target.d = otherCallback
            target.e = if (node != null) (node as z_2).T else null
            target.f = if (node != null) (node as z_2).U else null
            target.g = if (node != null) K0.h_2.f(node as z_2, x0_2.q) as t1_2 else null
            Unit
        }
        4 -> createDestination(p1 as S_2?)
        5 -> {
            val transitionScope = p1 as s_2
            // Only entries listed in visibleEntries get a computed z-index; every other entry gets
            // f0_2.a, h0_2.a and 0.
            val visibleEntries = (options as q1_2).value as List<*>
            val scope = transitionScope as x.x_2
            if (visibleEntries.contains(scope.a())) {
                val zIndices = navState as MutableMap<Any?, Any?>
                var zIndex = 0.0f
                // z-indices persist across calls in the shared navState map, keyed by K; a key
                // seen for the first time is recorded as 0.
                val storedZIndex = zIndices[(scope.a() as q_2).K] as Float?
                if (storedZIndex != null) {
                    zIndex = storedZIndex
                } else {
                    zIndices[(scope.a() as q_2).K] = 0.0f
                }
                // When scope.c() and scope.a() have different keys, the value moves one step: the
                // l2.i_2 flag set gives -1, unset gives +1. Example: a stored at 0 with the flag
                // unset, so c is stored as 1 and passed to x.O_2.
                if ((scope.c() as q_2).K != (scope.a() as q_2).K) {
                    if ((transition as l2.i_2).c.value as Boolean) {
                        zIndex -= 1.0f
                    } else {
                        zIndex += 1.0f
                    }
                }
                // The value is written under scope.c()'s key even when both keys match, so
                // repeated calls for one key keep its value unchanged.
                zIndices[(scope.c() as q_2).K] = zIndex
                x.O_2(
                    (callbacks as Function1<Any?, Any?>).invoke(scope) as f0_2,
                    (sessionState as Function1<Any?, Any?>).invoke(scope) as h0_2,
                    zIndex,
                    8,
                )
            } else {
                x.O_2(f0_2.a, h0_2.a, 0.0f, 12)
            }
        }
        6 -> {
            val isGranted = p1 as Boolean
            // The rationale callback runs only when the permission is refused and u1.h_2.f returns
            // false for the context and the I3.f_2 value; a refusal where f returns true runs
            // options instead.
            val hasToShowRationale =
                !u1.h_2.f(df.b_2.X(navState as Context), (transition as I3.f_2).a) &&
                        !isGranted
            when {
                // Granted is checked first, so a granted result never reaches the other two
                // callbacks.
                isGranted      -> (callbacks as () -> Unit)()
                hasToShowRationale -> (sessionState as () -> Unit)()
                else           -> (options as () -> Unit)()
            }
            Unit
        }
        7 -> {
            val action = p1 as ScreenAction
            // Each of the five actions maps to one slot in constructor order; any other
            // ScreenAction is ignored.
            when (action) {
                OpenAction -> (navState as () -> Unit)()
                BackAction -> (transition as () -> Unit)()
                RetryAction -> (callbacks as () -> Unit)()
                HelpAction -> (sessionState as () -> Unit)()
                CloseAction -> (options as () -> Unit)()
                else        -> Unit
            }
            Unit
        }
        else -> {
            // Registers five destinations on the graph builder: two plain routes and three whose
            // paths carry placeholders.
            val navGraphBuilder = p1 as K_2
            val onOpenBox = transition as Function1<*, *>
            val onBack = callbacks as Function0<*>
            val navController = sessionState as j2.M_2
            val screenState = options as n0_2
            val codesContent = CodesRouteContent(
                navState as SyriLioViewModel,
                onOpenBox,
                onBack,
                navController,
                screenState,
            )
            i0.d_2.a
            gh.b_2.t(navGraphBuilder, "codes", null, i0.c_2(-206947490, codesContent, true), 126)
            val customerCareContent = CustomerCareRouteContent(onBack, onOpenBox)
            gh.b_2.t(
                navGraphBuilder,
                "customer_care",
                null,
                i0.c_2(-1041800313, customerCareContent, true),
                126,
            )
            // Each placeholder in the route below names one of these arguments, so renaming one
            // means changing both the path string and the argument name.
            val autoFixArguments = j5.b_2.i0(
                arrayOf<j2.g_2>(
                    ya.d_2.u("return_id", NavArgumentConfigurer.autoFixReturnId),
                    ya.d_2.u("box_id", NavArgumentConfigurer.autoFixBoxId),
                    ya.d_2.u("box_code", NavArgumentConfigurer.autoFixBoxCode),
                    ya.d_2.u("lock_id", NavArgumentConfigurer.autoFixLockId),
                ),
            )
            val autoFixContent = l2.t_2(1, navController, screenState)
            gh.b_2.t(
                navGraphBuilder,
                "auto_fix/{return_id}/{box_id}/{box_code}/{lock_id}",
                autoFixArguments,
                i0.c_2(669478054, autoFixContent, true),
                124,
            )
            val confirmOpenBoxArguments = j5.b_2.i0(
                arrayOf<j2.g_2>(
                    ya.d_2.u("return_id", NavArgumentConfigurer.confirmOpenBoxReturnId),
                    ya.d_2.u("box_id", NavArgumentConfigurer.confirmOpenBoxBoxId),
                    ya.d_2.u("box_code", NavArgumentConfigurer.confirmOpenBoxBoxCode),
                    ya.d_2.u("lock_id", NavArgumentConfigurer.confirmOpenBoxLockId),
                ),
            )
            val confirmOpenBoxContent = ConfirmOpenBoxRouteContent(navController, 0)
            gh.b_2.t(
                navGraphBuilder,
                "confirm_open_box/{return_id}/{box_id}/{box_code}/{lock_id}",
                confirmOpenBoxArguments,
                i0.c_2(-1914210875, confirmOpenBoxContent, true),
                124,
            )
            // This list adds is_box_opened, matching the extra path segment in its route.
            val confirmCancelArguments = j5.b_2.i0(
                arrayOf<j2.g_2>(
                    ya.d_2.u("return_id", NavArgumentConfigurer.confirmCancelReturnId),
                    ya.d_2.u("box_id", NavArgumentConfigurer.confirmCancelBoxId),
                    ya.d_2.u("box_code", NavArgumentConfigurer.confirmCancelBoxCode),
                    ya.d_2.u("lock_id", NavArgumentConfigurer.confirmCancelLockId),
                    ya.d_2.u("is_box_opened", NavArgumentConfigurer.confirmCancelIsBoxOpened),
                ),
            )
            val confirmCancelContent = ConfirmCancelDeliveryRouteContent(onBack, navController, 0)
            gh.b_2.t(
                navGraphBuilder,
                "confirm_cancel_delivery/{return_id}/{box_id}/{box_code}/{lock_id}/{is_box_opened}",
                confirmCancelArguments,
                i0.c_2(-202932508, confirmCancelContent, true),
                124,
            )
            Unit
        }
    }
}
