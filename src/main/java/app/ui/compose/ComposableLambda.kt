/*
 * Holds an integer id and up to three inputs, and when the runtime invokes it with a composer and
 * a changed mask, runs the one body that id selects. Ids 0 through 14 each have their own branch,
 * and any other id runs the final branch, which expects a ScreenState. Each branch casts $arg0,
 * $arg1 and $callback to the types it needs, so a caller must pair an id with matching values or
 * the cast throws ClassCastException. Every branch first tests the changed mask. It then either
 * emits layout nodes through the composer, closing each opening call before it returns, or hands
 * its inputs to another composable.
 */
package app.ui.compose

import B.P0_2
import B.m0_2
import B.t0_2
import F0.K_2
import G.A_2
import G.r0_2
import G.x_2
import G.y0_2
import G.z_2
import L0.l0_2
import L0.x0_2
import R.B_2
import R.C_2
import R.L_2
import R.d0_2
import R.e0_2
import S.S_2
import S.T
import S.V_2
import S.b0_2
import W.H1_2
import W.K0_2
import W.V1_2
import W.b1_2
import W.e2_2
import a0.Q0_2
import a0.n0_2
import a0.q1_2
import addressinfo.AddressComposables
import addressinfo.AddressLambda
import androidx.compose.foundation.layout.LayoutWeightElement
import banners.BannerComponents
import buttons.ButtonComponents
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import dialogs.DialogComponents
import entities.LabeledItem
import invite.InviteState
import items.NamedItem
import java.util.Locale
import kotlin.jvm.internal.Lambda
import layouts.LayoutComponents
import screens.ScreenState
import statecontent.StateContentLambda
import t0.u_2
import theme.AppColors
import design.theme.AppDimens
import theme.AppTheme
import theme.ColorLocals
import themeaccess.DimensAccess
import app.ui.lambdas.U

/**
 * Several composable lambdas merged into one class; [`$id`] selects the body that runs.
 */
class ComposableLambda : Lambda<Unit>, Function2<a0.n_2, Int, Unit> {
    /**
     * Picks the branch in invoke; values 0 to 14 have their own branch and every other value
     * reaches the final else branch.
     */
    @JvmField val `$id`: Int
    /**
     * The three input fields have no fixed type: arg0 is a NamedItem for id 7, a CollectionUiModel
     * for id 9 and a ScreenState for any id outside 0 to 14, and arg1 and $callback vary the same
     * way.
     */
    @JvmField val `$arg0`: Any?
    @JvmField val `$arg1`: Any?
    @JvmField val `$callback`: Any?

    constructor(id: Int, arg0: Any?, arg1: Any?, callback: Function1<*, *>?) : super(2) {
        // Takes the id first; callback must be a Function1 or null, which suits branches such as
        // 0, 7 and 12 that cast it to Function1.
        `$id` = id
        `$arg0` = arg0
        `$callback` = callback
        `$arg1` = arg1
    }

    /**
     * Takes the id last and accepts a callback of any type; like the other constructors, super(2)
     * gives the lambda arity 2 to match the composer and changed parameters of invoke.
     */
    constructor(arg0: Any?, arg1: Any?, callback: Any?, id: Int) : super(2) {
        `$id` = id
        `$arg0` = arg0
        `$arg1` = arg1
        `$callback` = callback
    }

    /**
     * Stores the modifier argument in $arg1 rather than $arg0, so branches that read a modifier
     * from arg1 (0, 1, 5 and 8) can be built with this overload.
     */
    constructor(modifier: m0.r_2?, arg0: Any?, callback: Function<*>?, id: Int) : super(2) {
        `$id` = id
        `$arg1` = modifier
        `$arg0` = arg0
        `$callback` = callback
    }

    /**
     * Reads the four fields into locals once, then dispatches on the id. A branch returns early
     * only when its masked changed bits equal 2 and the composer's A() returns true; in that case
     * P() is called and nothing is emitted.
     */
    override fun invoke(composer: a0.n_2, changed: Int) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Compared by identity with slot values read through K() in branches 7, 8 and 12; a match,
        // like a changed input, makes the branch build a fresh click lambda.
        val emptyValue = a0.m_2.a
        val start = m0.b_2.m
        val topStart = m0.b_2.a
        val emptyModifier = m0.o_2.b
        // Passed as the changed mask (0) when nested content lambdas are invoked directly.
        val zero = 0
        val columnScope = A_2.a
        val id = `$id`
        val callback = `$callback`
        val arg1 = `$arg1`
        val arg0 = `$arg0`
        // Any id outside 0 to 14 reaches else, which casts arg0 to ScreenState.
        when (id) {
            // Branch 0 masks with 3, while other branches such as 2 mask with 0xb. For changed =
            // 6, 6 and 3 = 2 and 6 and 0xb = 2, so both kinds may skip. For changed = 10, 10 and 3
            // = 2 but 10 and 0xb = 10, so a 0xb branch runs.
            0 -> {
                // Skips the body when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // arg0 is used twice: it is the scope passed to C.s_2.a, and it is captured, with
                // the Function1 callback, into the nested m0_2 lambda.
                val scope = arg0 as C.b_2
                C.s_2.a(scope, arg1 as m0.r_2, i0.d_2.c(1156688164, m0_2(1, callback as Function1<Any?, Unit>, scope), composer), composer, 384, 0)
                return
            }
            1 -> {
                if ((changed and 3) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                val modifier = arg1 as m0.r_2
                // The manager from arg0 feeds every modifier built below: its d() decides whether
                // the K_2 input modifier is added, its h goes into the focus chain, and C_2
                // variants 4 to 7 each wrap it.
                val manager = arg0 as e0_2
                val onRelease = B_2(manager, 3)
                val focusModifier = androidx.compose.foundation.e_2.b(3,
                    androidx.compose.ui.focus.a_2.k(androidx.compose.ui.focus.a_2.e(androidx.compose.ui.layout.a_2.j(if (manager.d())
                        K_2.a(emptyModifier, Unit, d0_2(manager, onRelease, null)) else emptyModifier, C_2(manager, 4)), manager.h),
                        C_2(manager, 5)), false)
                // Variant 6 is wrapped by L_2 inside K_2.a under the key 8675309, and variant 7 is
                // the second argument of the key modifier.
                val keyHandler = C_2(manager, 6)
                val keyModifier = androidx.compose.ui.input.key.a_2.d(K_2.a(focusModifier, 8675309, L_2(keyHandler, null)),
                    C_2(manager, 7))
                // A selection is read only when c() is non-null and g() is true; otherwise it
                // stays null and no magnifier is added.
                val selection = if (manager.c() != null && manager.g()) manager.e() else null
                val magnifierModifier: m0.r_2
                // All three conditions must hold for the magnifier. A selection with a == b (for
                // example both 3), or a false t0_2.a(), leaves the empty modifier in place.
                if (selection != null && selection.a != selection.b && t0_2.a()) {
                    val magnifierCenter = x.h_2(manager, 6)
                    magnifierModifier = za.f_2.L(emptyModifier, L0.q_2.Q, magnifierCenter)
                } else {
                    magnifierModifier = emptyModifier
                }
                // Combines the modifiers as arg1.k(key.k(magnifier)), so arg1's modifier is the
                // receiver of the outer call. The callback runs through a nested lambda that also
                // captures the manager.
                Q2.d_2.b(modifier.k(keyModifier.k(magnifierModifier)),
                    i0.d_2.c(1375295262, androidx.compose.foundation.layout.c_2(4, callback as Function2<a0.n_2, Int, Unit>, manager), composer),
                    composer, 48, 0)
                return
            }
            // Builds a column inline: W(-483455358) and W(-1323940314) come before the node is
            // emitted, and W(2058660585) comes before the children.
            2 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // title and navigation are optional. Each is wrapped only when non-null, and
                // S.g_2.a receives null for a missing one; content is required and is invoked
                // after them.
                val title = arg0 as Function2<a0.n_2, Int, Unit>?
                val navigation = arg1 as Function2<a0.n_2, Int, Unit>?
                val content = callback as Function2<a0.n_2, Int, Unit>
                val impl = composer as a0.r_2
                impl.W(-483455358)
                val measurePolicy = x_2.a(G.m_2.c, start, impl, 0)
                impl.W(-1323940314)
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val constructor = K0.l_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.i(emptyModifier)
                // Emits the column's layout node.
                if (impl.a !is a0.f_2) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                // O chooses between m(constructor) and i0(), and the same flag also forces the
                // key-hash write below.
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(impl, measurePolicy, K0.l_2.e)
                va.d_2.y(impl, localMap, K0.l_2.d)
                val setCompositeKeyHash = K0.l_2.f
                // The hash is written when O is true or K() differs from P. With P = 42, K() = 42
                // and O false, the write is skipped; with K() = 7, 42 is written.
                if (impl.O || impl.K() != compositeKeyHash) {
                    u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                // skippableContent is built from the empty modifier and is invoked with a Q0_2
                // that wraps the composer, before the column's children are emitted.
                skippableContent.invoke(Q0_2(impl), impl, zero)
                impl.W(2058660585)
                S.g_2.a(columnScope, if (title != null) i0.d_2.b(impl, 620104160, S.b_2(1, title)) else null,
                    if (navigation != null) i0.d_2.b(impl, 1965858367, S.b_2(3, navigation)) else null, impl, 6)
                content.invoke(impl, zero)
                // These four r calls pair, in reverse order, with the three W calls and the node
                // opened above, so add or remove them together with their openers.
                impl.r(false)
                impl.r(true)
                impl.r(false)
                impl.r(false)
                return
            }
            // arg0 is a q1_2 whose value must itself be a u_2. Its a field goes through u_2.d and
            // then b0_2.a.c before reaching b6.f_2.g.
            3 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                b6.f_2.g(b0_2.a.c(u_2.d(((arg0 as q1_2).value as u_2).a)),
                    i0.d_2.b(composer, -1699085201, S_2(arg1 as r0_2, callback as Function3<Any?, a0.n_2, Int, Unit>, 1)), composer, 56)
                return
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                val columnScopeArg = arg0 as z_2
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(emptyModifier, W.j_2.g)
                // arg1 is only checked for null and is never invoked here: non-null picks
                // m0.b_2.n, and null picks start.
                val alignment = if ((arg1 as Function2<a0.n_2, Int, Unit>?) != null) m0.b_2.n else start
                // arg0 must really be an A_2, even though it is first cast to z_2, because its a
                // method is called through A_2.
                val alignedModifier = (columnScopeArg as A_2).a(paddedModifier, alignment)
                val content = callback as Function2<a0.n_2, Int, Unit>
                val measurePolicy = G.r_2.e(topStart, false)
                val impl = composer as a0.r_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                // Unlike branch 2, the modifier is passed through za.f_2.W and later stored under
                // the K0.l_2.c key once the node is set up.
                val materializedModifier = za.f_2.W(composer, alignedModifier)
                val constructor = K0.l_2.b
                if (impl.a !is a0.f_2) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(composer, measurePolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setCompositeKeyHash = K0.l_2.f
                if (impl.O || impl.K() != compositeKeyHash) {
                    u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                va.d_2.y(composer, materializedModifier, K0.l_2.c)
                content.invoke(composer, zero)
                // A single r(true) ends this branch, matching the one node opened above.
                impl.r(true)
                return
            }
            5 -> {
                if ((changed and 3) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // arg1's modifier is wrapped three times and then combined, through a_2.j, with
                // arg0, which must be a P0_2.
                val modifier = androidx.compose.foundation.a_2.j(androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.a_2.r(arg1 as m0.r_2,
                    0.0f, K0_2.d, 1)), arg0 as P0_2)
                val content = callback as Function3<Any?, a0.n_2, Int, Unit>
                val measurePolicy = x_2.a(G.m_2.c, start, composer, 0)
                val impl = composer as a0.r_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = za.f_2.W(composer, modifier)
                val constructor = K0.l_2.b
                if (impl.a !is a0.f_2) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(composer, measurePolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setCompositeKeyHash = K0.l_2.f
                if (impl.O || impl.K() != compositeKeyHash) {
                    u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                va.d_2.y(composer, materializedModifier, K0.l_2.c)
                // content receives columnScope as its first argument and a changed mask of 6.
                content.invoke(columnScope, composer, 6)
                impl.r(true)
                return
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // Forwards all three inputs unchanged with a changed mask of 0.
                x0_2.a(arg0 as L0.z_2, arg1 as l0_2, callback as Function2<a0.n_2, Int, Unit>, composer, 0)
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // A null name is formatted as an empty string, so the resource text is still built
                // with exactly one argument.
                val formatArgs = arrayOfNulls<Any>(1)
                val name = (arg0 as NamedItem).name
                formatArgs[0] = name ?: ""
                val text = ya.d_2.C(2132017491, formatArgs, composer)
                val sheetState = arg1 as e2_2
                val impl = composer as a0.r_2
                impl.V(545815965)
                val onDismiss = callback as Function1<Any?, Unit>
                // The click lambda from u8.c_2.q is built when g reports the callback as changed
                // or the slot is empty; otherwise the lambda already in the slot is used.
                val callbackChanged = impl.g(onDismiss)
                val remembered = impl.K()
                val onClick = (if (callbackChanged || remembered === emptyValue) u8.c_2.q(7, onDismiss, impl) else remembered) as Function0<Unit>
                impl.r(false)
                // sheetState comes from arg1 and must be an e2_2.
                DialogComponents.MessageDialog(text, sheetState, onClick, impl, 0)
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                val horizontalArrangement = G.m_2.a
                // The value returned by DimensAccess.dimens is discarded; AppDimens.spacingSmall
                // is read directly on the next line.
                DimensAccess.dimens(composer)
                val arrangement = G.m_2.g(AppDimens.spacingSmall)
                val verticalAlignment = m0.b_2.k
                val modifier = arg1 as m0.r_2
                DimensAccess.dimens(composer)
                val rowModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.a_2.r(modifier, 0.0f,
                    AppDimens.spacingTiny, 1), "InfoAddressLayoutTestTag")
                val address = arg0 as String
                val onCopy = callback as Function1<Any?, Unit>
                // The row's measure policy uses spacingSmall between children and m0.b_2.k for
                // vertical alignment.
                val measurePolicy = y0_2.b(arrangement, verticalAlignment, composer, 48)
                val impl = composer as a0.r_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = za.f_2.W(composer, rowModifier)
                val constructor = K0.l_2.b
                if (impl.a !is a0.f_2) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(composer, measurePolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setCompositeKeyHash = K0.l_2.f
                if (impl.O || impl.K() != compositeKeyHash) {
                    u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                va.d_2.y(composer, materializedModifier, K0.l_2.c)
                // The children come in this order: an icon tinted with content.secondary, the
                // address text, then the button.
                W.A0_2.a(b6.f_2.i0(2131232525, composer, 0), null, null, AppTheme.colors(composer).content.secondary, composer, 56, 4)
                val textStyle = AppTheme.typography(composer).body
                val textColor = AppTheme.colors(composer).content.primary
                // The literal weight 1.0 passes this check, so nothing is thrown; a weight of 0 or
                // less would throw here.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                }
                // A weight of 1.0 capped at Float.MAX_VALUE stays 1.0. With fill set to true, the
                // text takes the width left over after the icon and the button.
                V1_2.b(address, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), textColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528)
                impl.V(1169944735)
                // Uses or, not ||, so g runs for both inputs every time. A change in either one,
                // say a new address string, builds a new AddressLambda that captures the current
                // address and callback, and f0 stores it.
                val inputsChanged = impl.g(onCopy) or impl.g(address)
                var remembered = impl.K()
                if (inputsChanged || remembered === emptyValue) {
                    remembered = AddressLambda(0, address, onCopy)
                    impl.f0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                impl.r(false)
                // The remembered lambda becomes the click action of vb.a_2.e, whose content is
                // AddressComposables.iconButtonContent.
                vb.a_2.e(onClick, null, false, null, null, AddressComposables.iconButtonContent, composer, 196608, 30)
                impl.r(true)
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // arg1 and callback are both Function1 here: callback goes to U variant 5 as
                // onAction, and arg1 as onSecondaryAction.
                val scrollState = androidx.compose.foundation.a_2.g(composer)
                val fillMaxSize = androidx.compose.foundation.layout.e_2.c
                val model = arg0 as CollectionUiModel
                val onAction = callback as Function1<Any?, Unit>
                val onSecondaryAction = arg1 as Function1<Any?, Unit>
                val measurePolicy = G.r_2.e(topStart, false)
                val impl = composer as a0.r_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = za.f_2.W(composer, fillMaxSize)
                val constructor = K0.l_2.b
                if (impl.a !is a0.f_2) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(composer, measurePolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setCompositeKeyHash = K0.l_2.f
                if (impl.O || impl.K() != compositeKeyHash) {
                    u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                va.d_2.y(composer, materializedModifier, K0.l_2.c)
                // The surface is aligned in the box with m0.b_2.h, given 1.0f and tagged
                // InProgressCollectionTestTag.
                val surfaceModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.e_2.c(boxScope.a(emptyModifier,
                    m0.b_2.h), 1.0f), "InProgressCollectionTestTag")
                val surfaceColor = AppTheme.colors(composer).surface.primary
                DimensAccess.dimens(composer)
                val radius = AppDimens.cornerRadiusLarge
                DimensAccess.dimens(composer)
                // Both shape arguments use cornerRadiusLarge.
                val shape = M.f_2.d(radius, radius)
                DimensAccess.dimens(composer)
                H1_2.a(surfaceModifier, shape, surfaceColor, 0L, 0.0f, AppDimens.spacingMedium, null,
                    i0.d_2.c(1572514698, U(scrollState, model, onAction, onSecondaryAction, 5), composer), composer, 12582912, 88)
                impl.r(true)
                return
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // Uses the same box-and-surface layout as branch 9, but with alignment m0.b_2.e, a
                // one-argument shape and U variant 6, which receives onConfirm, inviteState and
                // onDismiss.
                val scrollState = androidx.compose.foundation.a_2.g(composer)
                val fillMaxSize = androidx.compose.foundation.layout.e_2.c
                val onConfirm = arg0 as Function0<Unit>
                val inviteState = arg1 as InviteState
                val onDismiss = callback as Function0<Unit>
                val measurePolicy = G.r_2.e(topStart, false)
                val impl = composer as a0.r_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = za.f_2.W(composer, fillMaxSize)
                val constructor = K0.l_2.b
                if (impl.a !is a0.f_2) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(composer, measurePolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setCompositeKeyHash = K0.l_2.f
                if (impl.O || impl.K() != compositeKeyHash) {
                    u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                va.d_2.y(composer, materializedModifier, K0.l_2.c)
                val surfaceModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.e_2.c(boxScope.a(emptyModifier,
                    m0.b_2.e), 1.0f), "TestTagInviteDialog")
                val surfaceColor = AppTheme.colors(composer).surface.primary
                DimensAccess.dimens(composer)
                val shape = M.f_2.b(AppDimens.cornerRadiusLarge)
                DimensAccess.dimens(composer)
                H1_2.a(surfaceModifier, shape, surfaceColor, 0L, 0.0f, AppDimens.spacingMedium, null,
                    i0.d_2.c(264774484, U(scrollState, onConfirm, inviteState, onDismiss, 6), composer), composer, 12582912, 88)
                impl.r(true)
                return
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f)
                DimensAccess.dimens(composer)
                val paddedModifier = androidx.compose.foundation.layout.a_2.p(fullWidth, AppDimens.spacingLarge)
                val backgroundColor = AppTheme.colors(composer).surface.primary
                DimensAccess.dimens(composer)
                val mediumSpacing = AppDimens.spacingMedium
                val backgroundModifier = androidx.compose.foundation.a_2.d(paddedModifier, backgroundColor, M.f_2.b(mediumSpacing))
                val scrollState = arg0 as P0_2
                val onUpdate = arg1 as Function0<Unit>
                val onDismiss = callback as Function0<Unit>
                val boxMeasurePolicy = G.r_2.e(topStart, false)
                val impl = composer as a0.r_2
                val boxKeyHash = impl.P
                val boxLocalMap = impl.n()
                val boxModifier = za.f_2.W(composer, backgroundModifier)
                val constructor = K0.l_2.b
                // The applier check is done once, and its result is reused for the inner column,
                // so both nodes rest on the same test.
                val validApplier = impl.a is a0.f_2
                if (!validApplier) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                // The setter keys are held in locals because the box and the inner column both use
                // them.
                val setMeasurePolicy = K0.l_2.e
                va.d_2.y(composer, boxMeasurePolicy, setMeasurePolicy)
                val setLocalMap = K0.l_2.d
                va.d_2.y(composer, boxLocalMap, setLocalMap)
                val setCompositeKeyHash = K0.l_2.f
                if (impl.O || impl.K() != boxKeyHash) {
                    u8.c_2.x(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = K0.l_2.c
                // The box modifier is applied through u8.c_2.C, whereas the column below uses
                // va.d_2.y with the same key.
                u8.c_2.C(composer, boxModifier, setModifier, composer)
                // Read once and reused for the column padding, the title and message spacing, and
                // the update button.
                val smallSpacing = AppDimens.spacingSmall
                val scrollModifier = androidx.compose.foundation.a_2.j(androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.p(emptyModifier,
                    smallSpacing), 1.0f), scrollState)
                val columnMeasurePolicy = x_2.a(G.m_2.c, start, composer, 0)
                val columnKeyHash = impl.P
                val columnLocalMap = impl.n()
                val columnModifier = za.f_2.W(composer, scrollModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(composer, columnMeasurePolicy, setMeasurePolicy)
                va.d_2.y(composer, columnLocalMap, setLocalMap)
                if (impl.O || impl.K() != columnKeyHash) {
                    u8.c_2.x(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
                }
                va.d_2.y(composer, columnModifier, setModifier)
                val titleWidth = androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f)
                DimensAccess.dimens(composer)
                val titleModifier = androidx.compose.foundation.layout.a_2.r(titleWidth, 0.0f, smallSpacing, 1)
                val title = ya.d_2.B(2132017525, composer)
                val titleStyle = AppTheme.typography(composer).title
                // The title and the message use the same colour and e1.i_2(3); they differ only in
                // string resource and typography.
                V1_2.b(title, titleModifier, AppTheme.colors(composer).content.primary, 0L, null, null, null, 0L, null, e1.i_2(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 0, 0, 65016)
                val messageWidth = androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f)
                DimensAccess.dimens(composer)
                val messageModifier = androidx.compose.foundation.layout.a_2.r(messageWidth, 0.0f, smallSpacing, 1)
                val message = ya.d_2.B(2132018135, composer)
                val messageStyle = AppTheme.typography(composer).body
                V1_2.b(message, messageModifier, AppTheme.colors(composer).content.primary, 0L, null, null, null, 0L, null, e1.i_2(3), 0L, 0, false, 0,
                    0, null, messageStyle, composer, 0, 0, 65016)
                val updateWidth = androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f)
                DimensAccess.dimens(composer)
                DimensAccess.dimens(composer)
                // onUpdate from arg1 drives the primary button, and onDismiss from callback drives
                // the secondary one.
                ButtonComponents.PrimaryButton(onUpdate,
                    androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.a_2.t(updateWidth, 0.0f, smallSpacing,
                        0.0f, mediumSpacing, 5), "UnsupportedDeeplinkLayoutUpdateTestTag"), false, false, null, null,
                    ya.d_2.B(2132018103, composer), composer, 0, 60)
                val dismissModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f),
                    "UnsupportedDeeplinkLayoutDismissTestTag")
                // Locale.ROOT keeps the upper-casing independent of the device locale, so under a
                // Turkish locale, for example, an i does not become a dotted capital.
                val dismissText = ya.d_2.B(2132017552, composer).uppercase(Locale.ROOT)
                ButtonComponents.SecondaryButton(onDismiss, dismissModifier, false, false, null, null, dismissText, composer, 48, 60)
                // The first r(true) closes the inner column and the second closes the box.
                impl.r(true)
                impl.r(true)
                return
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // arg0 must be a LabeledItem, and its label is the single format argument.
                val text = ya.d_2.C(2132017233, arrayOf<Any?>((arg0 as LabeledItem).label), composer)
                val iconRes: Int? = 2131232472
                val impl = composer as a0.r_2
                impl.V(1648299461)
                val onClickCallback = callback as Function1<Any?, Unit>
                val callbackChanged = impl.g(onClickCallback)
                val remembered = impl.K()
                // Follows the same rule as branch 7: the lambda from Aa.d_2.v is used when the
                // callback changed or the slot is empty.
                val onClick = (if (callbackChanged || remembered === emptyValue) Aa.d_2.v(17, onClickCallback, impl) else remembered) as Function0<Unit>
                impl.r(false)
                // arg1 must be an n0_2; it is handed to StateContentLambda variant 0.
                BannerComponents.IconBanner(text, 0L, iconRes, 0L, onClick, 0L, i0.d_2.c(1783467199, StateContentLambda(arg1 as n0_2, 0), impl), impl,
                    1572864, 42)
                return
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                val modifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.e_2.c(emptyModifier, 1.0f),
                    "TestTagOpenLockConfirmDialog")
                val impl = composer as a0.r_2
                impl.W(409871479)
                // The colours come from ColorLocals.LocalAppColors, read between W(409871479) and
                // r(false), and surface.primary is passed to b1_2.a.
                val colors = impl.l(ColorLocals.LocalAppColors) as AppColors
                impl.r(false)
                // All three inputs are Function0 here and are passed to S.L_2 variant 9 in the
                // order arg0, arg1, callback.
                za.e_2.b(modifier, null, b1_2.a(colors.surface.primary, 0L, composer, 0, 14), null, null,
                    i0.d_2.c(-296441795, S.L_2(arg0 as Function0<Unit>, arg1 as Function0<Unit>, callback as Function0<Unit>, 9), composer), composer,
                    196614, 26)
                return
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // arg0 may be null; it becomes the single format argument in a one-element array.
                val text = ya.d_2.C(2132017233, arrayOf<Any?>(arg0 as String?), composer)
                val localTheme = V_2.a
                // arg1 is the Function0 passed in sixth position, and callback, which must be an
                // n0_2, goes into StateContentLambda variant 1.
                DialogComponents.IconDialog(text, 2131232489, ((composer as a0.r_2).l(localTheme) as T).a(), 0L, false, arg1 as Function0<Unit>,
                    i0.d_2.c(-409633108, StateContentLambda(callback as n0_2, 1), composer), composer, 1572864, 24)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val current = composer as a0.r_2
                    if (current.A()) {
                        current.P()
                        return
                    }
                }
                // Only two ordinals are handled: 0 uses 2132017888 and 1 uses 2132017889, and any
                // later ordinal throws NoWhenBranchMatchedException. A type with ordinal 1
                // therefore shows the second message.
                val ordinal = (arg0 as ScreenState).type.ordinal
                val messageRes: Int
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    messageRes = 2132017889
                } else {
                    messageRes = 2132017888
                }
                // callback is cast to a nullable Float, so a null callback is accepted in this
                // branch.
                LayoutComponents.InfoLayout(messageRes, 2131232472, arg1 as Function0<Unit>, callback as Float?, composer, 0)
                return
            }
        }
    }
}
