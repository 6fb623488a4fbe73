/*
 * Runs one of several composable screen bodies chosen by caseId, each reading the four captures as
 * different types. The three-argument invoke is the entry point: caseIds 0 to 2 run inline, 3 and
 * 4 are forwarded to the Function2 overload, and every other value goes to the padding overload.
 * Each overload branches on caseId again, so a given instance always takes the same path. Across
 * all bodies, K() results are compared against a0.m_2.a and rebuilt objects are handed to f0.
 * Every layout block repeats one fixed sequence of steps, and each block is closed later by a
 * matching r(true).
 */
package app.ui.lambdas

import B.P0_2

import L0.B1_2
import L0.x0_2

import N.G0_2
import N.t0_2

import S.O0_2
import S.P2_2
import S.U1_2
import S.W1_2
import S.X1_2
import S.Y1_2
import S.h1_2
import S.r1_2
import S.r2_2

import W.V1_2
import W.n1_2
import W.p1_2
import W.y0_2

import a0.Q0_2
import a0.Z0_2
import a0.q1_2

import android.view.View

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalView

import kotlin.jvm.internal.Lambda

import app.compose.lambdas2.H0_2

/** Composable lambda bodies shared by several screens; [caseId] selects the body and how the captures are read. */
class AccountSettingsScreens(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Body for caseId 5. It builds one box padded by paddingValues and hands the capture1 label,
     * the capture2 text and one element of the capture3 array to Jb.a_2.s. Unlike the other
     * padding bodies, it tests the changed bits with masks 6 and 0x13 instead of 0xe and 0x5b.
     */
    private fun showLabeledText(paddingValues: G.r0_2, composer: a0.n_2, changed: Int) {
        // Trace: with changed 0, bits 6 are clear, so g(paddingValues) adds 4 or 2. Either way the
        // masked value is not 18 and the body runs. With changed 16 and g false, dirty is 18, and
        // only then is A() consulted to decide whether P() is called and the method returns early.
        if (((if ((changed and 6) == 0) changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2) else changed) and 0x13) == 18) {
            val skipping = composer as a0.r_2
            if (skipping.A()) {
                skipping.P()
                return
            }
        }
        // The padding is applied to m0.o_2.b, the same base value that the other bodies name
        // modifierCompanion.
        val modifier = androidx.compose.foundation.layout.a_2.o(m0.o_2.b, paddingValues)
        val label = capture1 as String
        val text = capture2 as String
        val values = capture3 as Array<Any?>
        // capture4 must be usable both as a0.l0_2 and, below, as Z0_2. The second cast is what
        // supplies the index.
        val selectedIndex = capture4 as a0.l0_2
        val composerImpl = composer as a0.r_2
        // The two keys passed to W here, 733328855 and -1323940314, are the same pair used before
        // the box in caseId 3 of the Function2 overload.
        composerImpl.W(733328855)
        val measurePolicy = G.r_2.f(m0.b_2.a, false, composerImpl, 0)
        composerImpl.W(-1323940314)
        val hash = composerImpl.P
        val localMap = composerImpl.n()
        val constructor = K0.l_2.b
        val skippable = androidx.compose.ui.layout.a_2.i(modifier)
        // j5.b_2.a0() runs when the composer's field a is not an a0.f_2. Execution continues
        // afterwards either way.
        if (composerImpl.a !is a0.f_2) {
            j5.b_2.a0()
        }
        // When O is true the node constructor is passed to m; otherwise i0 is called. Every layout
        // block in this class repeats this choice.
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.i0()
        }
        // The measure policy is stored before the local map, and both before the hash. The other
        // blocks keep this same order.
        va.d_2.y(composerImpl, measurePolicy, K0.l_2.e)
        va.d_2.y(composerImpl, localMap, K0.l_2.d)
        val setHash = K0.l_2.f
        // The hash is stored again only when O is set or K() returns something other than the
        // current hash P. An unchanged hash skips the write.
        if (composerImpl.O || composerImpl.K() != hash) {
            u8.c_2.x(hash, composerImpl, hash, setHash)
        }
        u8.c_2.y(0, skippable, Q0_2(composerImpl), composerImpl, 2058660585)
        // selectedIndex.g() indexes the capture3 array directly. It must lie in 0 until
        // values.size, or an ArrayIndexOutOfBoundsException is thrown. For a three-element array,
        // 2 is the largest valid index.
        Jb.a_2.s(label, text, composerImpl, values[(selectedIndex as Z0_2).g()])
        // The closing call with its four boolean flags comes after the text, so the text stays
        // inside the box opened above.
        u8.c_2.E(composerImpl, false, true, false, false)
    }

    /**
     * Casts the untyped arguments for each caseId. Only caseId 2 returns a real value, a modifier;
     * every other case returns Unit. A caseId outside 0 to 8 falls to the last branch and ends up
     * in the padding overload's password body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every K() result below is compared by identity with this value. On a match, or when a
        // key check reports a change, a new object is built and given to f0. Otherwise the object
        // K() returned is reused.
        val empty = a0.m_2.a
        return when (caseId) {
            0 -> {
                // scope must also be an L_2, because its field a is read through that cast further
                // down.
                val scope = p1 as K_2
                val composer = p2 as a0.n_2
                val changed = (p3 as Number).toInt()
                var dirty = changed
                // Bit 8 of changed decides whether scope is checked with g or with i. Trace:
                // changed 0 means g(scope) is used. If it reports no change, dirty becomes 2,
                // which is not 18, so the body still runs.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) (composer as a0.r_2).g(scope) else (composer as a0.r_2).i(scope)
                    dirty = changed or (if (!scopeChanged) 2 else 4)
                }
                val skipping = composer as a0.r_2
                // The body is skipped only when the masked bits equal 18 and A() returns true. In
                // that case P() is called and nothing below runs.
                if ((dirty and 0x13) == 18 && skipping.A()) {
                    skipping.P()
                } else {
                    val stateList = capture1 as k0.t_2
                    val composerImpl = composer as a0.r_2
                    // stateList is checked with g while capture2 and transitionState are checked
                    // with i. Any one of the three reporting a change forces a new effect.
                    val keyChanged = composerImpl.g(stateList) or composerImpl.i(capture2)
                    val transitionState = capture3 as x_2
                    val invalid = keyChanged or composerImpl.i(transitionState)
                    var effect = composerImpl.K()
                    if (invalid || effect === empty) {
                        // The effect object built by e.f_2 captures all three keys. It is
                        // recreated only when one of them changed or the slot was empty.
                        effect = e.f_2(stateList, capture2, transitionState, 1)
                        composerImpl.f0(effect)
                    }
                    // The effect is attached to scope through a0.V_2.b on every composition. Only
                    // the object passed in changes, and only when its keys changed.
                    a0.V_2.b(scope, effect as Function1<Any?, Any?>, composerImpl)
                    val tracker = transitionState.d
                    // tracker.j runs on every non-skipped composition, not only when the effect is
                    // rebuilt. It receives capture2 and the scope's a field.
                    tracker.j(capture2, (scope as L_2).a)
                    var holder = composerImpl.K()
                    // The r_2 holder has no keys, so once stored it is reused for as long as K()
                    // returns it.
                    if (holder === empty) {
                        holder = r_2()
                        composerImpl.f0(holder)
                    }
                    val content = holder as r_2
                    (capture4 as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(content, capture2, composerImpl, 0)
                }
                // The content lambda in capture4 is called with the holder, capture2, the composer
                // and a changed value of 0.
                Unit
            }

            // caseId 1 has no skip check, so its body runs on every call. All of its objects are
            // held in the composer's slots through the K()/f0 pattern.
            1 -> {
                val saveableStateHolder = p1 as j0.e_2
                val composer = p2 as a0.n_2
                (p3 as Number).toInt()
                // capture4 is read only here, and only while the first slot is empty.
                val state = capture4 as q1_2
                val composerImpl = composer as a0.r_2
                var remembered = composerImpl.K()
                // itemFactory is built from saveableStateHolder and H.o_2(state, 1) only when the
                // slot is empty. Later calls with a different saveableStateHolder or capture4 do
                // not rebuild it.
                if (remembered === empty) {
                    remembered = I.v_2(saveableStateHolder, H.o_2(state, 1))
                    composerImpl.f0(remembered)
                }
                val itemFactory = remembered as I.v_2
                var rememberedState = composerImpl.K()
                // subcomposeState wraps I.x_2(itemFactory) and is likewise created once. It stays
                // tied to the first itemFactory.
                if (rememberedState === empty) {
                    rememberedState = I0.k0_2(I.x_2(itemFactory))
                    composerImpl.f0(rememberedState)
                }
                val subcomposeState = rememberedState as I0.k0_2
                // A null capture1 takes the else branch, which records a different group key and
                // runs no effect. The modifier below still receives the null.
                val prefetchState = capture1 as I.I_2?
                if (prefetchState != null) {
                    // Each branch of this if/else makes one V call with its own key and one
                    // matching r(false). That keeps both paths structured the same way.
                    composerImpl.V(205264983)
                    var scheduler: I.b0_2? = prefetchState.a
                    // A scheduler already held in prefetchState.a is used directly. Otherwise an
                    // I.b_2 is built from LocalView and rebuilt only when g reports the view
                    // changed.
                    if (scheduler == null) {
                        composerImpl.V(6622915)
                        val view = composerImpl.l(LocalView) as View
                        val viewChanged = composerImpl.g(view)
                        var rememberedScheduler = composerImpl.K()
                        if (viewChanged || rememberedScheduler === empty) {
                            rememberedScheduler = I.b_2(view)
                            composerImpl.f0(rememberedScheduler)
                        }
                        scheduler = rememberedScheduler as I.b_2
                        composerImpl.r(false)
                    } else {
                        composerImpl.V(6621830)
                        composerImpl.r(false)
                    }
                    // The same four objects serve as the effect's keys array and as the change
                    // checks. Adding a key to one place without the other makes them disagree.
                    val keys = arrayOf<Any?>(prefetchState, itemFactory, subcomposeState, scheduler)
                    val invalid = composerImpl.g(prefetchState) or composerImpl.i(itemFactory) or composerImpl.i(subcomposeState) or composerImpl.i(scheduler)
                    var effect = composerImpl.K()
                    if (invalid || effect === empty) {
                        // The I.z_2 effect receives all four objects plus 0 and is recreated only
                        // when one of them changed.
                        effect = I.z_2(prefetchState, itemFactory, subcomposeState, scheduler, 0)
                        composerImpl.f0(effect)
                    }
                    a0.V_2.c(keys, effect as Function1<Any?, Any?>, composerImpl)
                    composerImpl.r(false)
                } else {
                    composerImpl.V(205858881)
                    composerImpl.r(false)
                }
                // prefetchState may be null here; it is passed unchanged to the lazy-layout
                // modifier built on capture2.
                val modifier = androidx.compose.foundation.lazy.layout.d_2.a(capture2 as m0.r_2, prefetchState)
                val factoryChanged = composerImpl.g(itemFactory)
                val measurePolicy = capture3 as Function2<Any?, Any?, Any?>
                val invalidMeasure = factoryChanged or composerImpl.g(measurePolicy)
                var measure = composerImpl.K()
                // The measure object is rebuilt when either itemFactory or the capture3 policy
                // changes. It is built with c_2 and the selector 2.
                if (invalidMeasure || measure === empty) {
                    measure = androidx.compose.foundation.layout.c_2(2, itemFactory, measurePolicy)
                    composerImpl.f0(measure)
                }
                // subcomposeState, the modifier and the measure object feed I0.h0_2.a together,
                // with fixed values 8 and 0.
                I0.h0_2.a(subcomposeState, modifier, measure as Function2<Any?, Any?, Any?>, composerImpl, 8, 0)
                Unit
            }

            // caseId 2 returns a modifier. When its four conditions hold, the input modifier p1 is
            // extended with a draw step; otherwise the base m0.o_2.b is returned and p1 is
            // dropped.
            2 -> {
                val modifier = p1 as m0.r_2
                val composer = p2 as a0.n_2
                (p3 as Number).toInt()
                val composerImpl = composer as a0.r_2
                // This V call, with key -84507373, is matched by the r(false) after the if/else,
                // so both outcomes close it.
                composerImpl.V(-84507373)
                var remembered = composerImpl.K()
                // The P.o_2 object has no keys and is created only once. It is shared by the
                // effect and the draw lambda below.
                if (remembered === empty) {
                    remembered = P.o_2()
                    composerImpl.f0(remembered)
                }
                val animatable = remembered as P.o_2
                val brush = capture1 as t0.p_2
                var brushSpecified = true
                // A solid brush with the unspecified color (16L) draws nothing.
                if (brush is t0.W_2 && brush.a == 16L) {
                    brushSpecified = false
                }
                val result: m0.r_2
                // All four checks must pass: the B1_2 read from x0_2.r, capture2's b(), T0.O_2.b
                // on the selection value, and brushSpecified. The casts of capture2 and capture3
                // sit inside this test, so a wrong type fails here.
                if ((composerImpl.l(x0_2.r) as B1_2).a() && (capture2 as t0_2).b() && T0.O_2.b((capture3 as Z0.F_2).b) && brushSpecified) {
                    val fieldState = capture2 as t0_2
                    val textFieldValue = capture3 as Z0.F_2
                    composerImpl.V(808320157)
                    // selection wraps textFieldValue.b. It is a key of the effect below, together
                    // with textFieldValue.a.
                    val selection = T0.O_2(textFieldValue.b)
                    val animatableChanged = composerImpl.i(animatable)
                    var effect = composerImpl.K()
                    if (animatableChanged || effect === empty) {
                        // The G0_2 effect holds only the animatable and null. It is rebuilt only
                        // when i(animatable) reports a change, while the text and selection keys
                        // go to a0.V_2.d.
                        effect = G0_2(animatable, null)
                        composerImpl.f0(effect)
                    }
                    val block = effect as Function2<Any?, Any?, Any?>
                    a0.V_2.d(textFieldValue.a, selection, block, composerImpl)
                    val animatableChangedAgain = composerImpl.i(animatable)
                    val offsetMapping = capture4 as Z0.x_2
                    // The draw lambda depends on five inputs. A change in any one of them rebuilds
                    // it through e.d_2 with selector 1.
                    val invalid = composerImpl.i(offsetMapping) or animatableChangedAgain or composerImpl.g(textFieldValue) or composerImpl.i(fieldState) or composerImpl.g(brush)
                    var draw = composerImpl.K()
                    if (invalid || draw === empty) {
                        draw = e.d_2(animatable, offsetMapping, textFieldValue, fieldState, brush, 1)
                        composerImpl.f0(draw)
                    }
                    // The draw lambda is applied on top of p1 through a_2.f, so p1 is kept in this
                    // branch.
                    result = androidx.compose.ui.draw.a_2.f(modifier, draw as Function1<Any?, Any?>)
                    composerImpl.r(false)
                } else {
                    // The else branch records its own key 809534830 and closes it at once, so both
                    // branches end at the same depth before the outer r(false).
                    composerImpl.V(809534830)
                    composerImpl.r(false)
                    result = m0.o_2.b
                }
                composerImpl.r(false)
                result
            }

            3 -> {
                // caseIds 3 and 4 both land in the Function2 overload. There, 3 takes the Y1_2
                // branch and 4 takes the else branch, which reads W.r1_2 captures.
                invoke(p1 as Function2<Any?, Any?, Any?>, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }

            4 -> {
                invoke(p1 as Function2<Any?, Any?, Any?>, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }

            5 -> {
                // caseIds 5 to 8 and every value outside 0 to 8 reach the padding overload. There,
                // 5 to 8 each have a branch and all other values take the password body.
                invoke(p1 as G.r0_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }

            6 -> {
                invoke(p1 as G.r0_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }

            7 -> {
                invoke(p1 as G.r0_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }

            8 -> {
                invoke(p1 as G.r0_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }

            else -> {
                invoke(p1 as G.r0_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * Screen bodies that receive padding values. Cases 6 to 8 and the else branch build nested
     * layout blocks and close each one with r(true), so the order of the closing calls decides
     * which block later content lands in.
     */
    fun invoke(paddingValues: G.r0_2, composer: a0.n_2, changed: Int) {
        val empty = a0.m_2.a
        val start = m0.b_2.m
        val modifierCompanion = m0.o_2.b
        val rectangleShape = t0.O_2.a
        val topStart = m0.b_2.a
        // coerceAtMost only lowers values above Float.MAX_VALUE, so weight is 1.0. It is passed to
        // both LayoutWeightElement uses.
        val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
        when (caseId) {
            // caseId 5 delegates to showLabeledText, which does its own skip check with masks 6
            // and 0x13.
            5 -> {
                showLabeledText(paddingValues, composer, changed)
                return
            }

            6 -> {
                var dirty = changed
                // These padding bodies test bits 0xe and compare against mask 0x5b. Trace: changed
                // 0 with g false gives dirty 2, and 2 and 0x5b is 2, so the body runs. changed 16
                // with g false gives 18, and then A() decides whether P() is called and the method
                // returns.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                // The outer column is padded by paddingValues, then gets e_2.c, then a background
                // from h1_2.b(composer).a() drawn with rectangleShape.
                val modifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.layout.a_2.o(modifierCompanion, paddingValues).k(androidx.compose.foundation.layout.e_2.c),
                    h1_2.b(composer).a(),
                    rectangleShape
                )
                // The capture types for this body are: capture1 scroll state, capture2 the u5.g_2
                // UI state, capture3 the submit callback, capture4 the event callback.
                val scrollState = capture1 as P0_2
                val uiState = capture2 as u5.g_2
                val onSubmit = capture3 as Function0<Any?>
                val onEvent = capture4 as Function1<Any?, Any?>
                val columnArrangement = G.m_2.c
                val columnPolicy = G.x_2.a(columnArrangement, start, composer, 0)
                val composerImpl = composer as a0.r_2
                val hash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, modifier)
                val constructor = K0.l_2.b
                // validApplier is computed once and reused for the nested block, so both blocks
                // apply the same applier check.
                val validApplier = composerImpl.a is a0.f_2
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = K0.l_2.e
                va.d_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = K0.l_2.d
                va.d_2.y(composer, localMap, setLocalMap)
                val setHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != hash) {
                    u8.c_2.x(hash, composerImpl, hash, setHash)
                }
                val setModifier = K0.l_2.c
                va.d_2.y(composer, materialized, setModifier)
                // The condition compares two constants, so require never throws here.
                require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                // The inner column is weighted 1.0 with the flag true, scrolls with scrollState
                // through a_2.j, and then gets e_2.c with 1.0.
                val weightedModifier = androidx.compose.foundation.layout.e_2.c(
                    androidx.compose.foundation.a_2.j(LayoutWeightElement(weight, true), scrollState),
                    1.0f
                )
                // The nested block repeats the outer block's steps and reuses its constructor and
                // setter values. Only the policy, hash, local map and modifier are new.
                val innerPolicy = G.x_2.a(columnArrangement, start, composer, 0)
                val innerHash = composerImpl.P
                val innerLocalMap = composerImpl.n()
                val innerMaterialized = za.f_2.W(composer, weightedModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, innerPolicy, setMeasurePolicy)
                va.d_2.y(composer, innerLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != innerHash) {
                    u8.c_2.x(innerHash, composerImpl, innerHash, setHash)
                }
                va.d_2.y(composer, innerMaterialized, setModifier)
                val titleModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, ua.l_2.B(composer).d)
                val title = ya.d_2.B(2132017215, composer)
                val titleStyle = h1_2.c(composer).e
                val textColor = J3.a_2.a
                // The final mask 65528 leaves bits 0 to 2 clear, marking text, modifier and color
                // as supplied; all other parameters take their defaults.
                P2_2.b(title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                    65528)
                val subtitleModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, ua.l_2.B(composer).d, 0.0f, 2)
                val subtitle = ya.d_2.B(2132017517, composer)
                val subtitleStyle = h1_2.c(composer).i
                // 64504 also clears bit 10 (65528 minus 1024), because this call supplies the
                // eleventh argument, ua.l_2.A(composer).i, instead of 0L.
                P2_2.b(subtitle, subtitleModifier, textColor, 0L, null, null, null, 0L, null, null, ua.l_2.A(composer).i, 0, false, 0, 0, null, subtitleStyle,
                    composer, 0, 0, 64504)
                val questionModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.a_2.r(modifierCompanion, ua.l_2.B(composer).d, 0.0f, 2),
                    0.0f, ua.l_2.B(composer).j, 0.0f, ua.l_2.B(composer).d, 5
                )
                P2_2.b(ya.d_2.B(2132018137, composer), questionModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, h1_2.c(composer).f, composer, 0, 0, 65528)
                val firstOptionModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                    ua.l_2.B(composer).f, 0.0f, ua.l_2.B(composer).d, 0.0f, 10), 1.0f)
                val firstOption = ya.d_2.B(2132017691, composer)
                // The four options each test the class of uiState.a. At most one of j_2, i_2, l_2
                // or k_2 matches, so at most one option shows as selected.
                val firstSelected = uiState.a is u5.j_2
                composerImpl.V(1361527219)
                val firstChanged = composerImpl.g(onEvent)
                val firstRemembered = composerImpl.K()
                // Each option gets its own click callback from onEvent, built by u8.c_2.q with
                // selectors 13 to 16. A new callback is built when onEvent changes or the slot is
                // empty; otherwise the remembered one is reused.
                val onFirstOption = (if (firstChanged || firstRemembered === empty) u8.c_2.q(13, onEvent, composerImpl) else firstRemembered) as Function0<Any?>
                composerImpl.r(false)
                Cc.b_2.l(0, 0, composer, firstOptionModifier, firstOption, onFirstOption, firstSelected)
                val secondOptionModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                    ua.l_2.B(composer).f, 0.0f, ua.l_2.B(composer).d, 0.0f, 10), 1.0f)
                val secondOption = ya.d_2.B(2132017512, composer)
                // reason is read once and reused for the last three options, the text input and
                // the submit button's enabled state.
                val reason = uiState.a
                val secondSelected = reason is u5.i_2
                composerImpl.V(1361546096)
                val secondChanged = composerImpl.g(onEvent)
                val secondRemembered = composerImpl.K()
                val onSecondOption = (if (secondChanged || secondRemembered === empty) u8.c_2.q(14, onEvent, composerImpl) else secondRemembered) as Function0<Any?>
                composerImpl.r(false)
                Cc.b_2.l(0, 0, composer, secondOptionModifier, secondOption, onSecondOption, secondSelected)
                val thirdOptionModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                    ua.l_2.B(composer).f, 0.0f, ua.l_2.B(composer).d, 0.0f, 10), 1.0f)
                val thirdOption = ya.d_2.B(2132017506, composer)
                val thirdSelected = reason is u5.l_2
                composerImpl.V(1361564881)
                val thirdChanged = composerImpl.g(onEvent)
                val thirdRemembered = composerImpl.K()
                val onThirdOption = (if (thirdChanged || thirdRemembered === empty) u8.c_2.q(15, onEvent, composerImpl) else thirdRemembered) as Function0<Any?>
                composerImpl.r(false)
                Cc.b_2.l(0, 0, composer, thirdOptionModifier, thirdOption, onThirdOption, thirdSelected)
                val otherOptionModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                    ua.l_2.B(composer).f, 0.0f, ua.l_2.B(composer).d, 0.0f, 10), 1.0f)
                val otherOption = ya.d_2.B(2132017847, composer)
                val otherSelected = reason is u5.k_2
                composerImpl.V(1361582645)
                val otherChanged = composerImpl.g(onEvent)
                val otherRemembered = composerImpl.K()
                val onOtherOption = (if (otherChanged || otherRemembered === empty) u8.c_2.q(16, onEvent, composerImpl) else otherRemembered) as Function0<Any?>
                composerImpl.r(false)
                Cc.b_2.l(0, 0, composer, otherOptionModifier, otherOption, onOtherOption, otherSelected)
                // This V call wraps the optional text input. It is matched by the r(false) after
                // the if, so both the shown and the hidden case close it.
                composerImpl.V(1361587373)
                if (otherSelected) {
                    // The input is padded, given a height from ua.l_2.B(composer).s and a test
                    // tag, and made full width.
                    val inputModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.e_2.d(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.r(modifierCompanion,
                        ua.l_2.B(composer).j, 0.0f, 2), 0.0f, ua.l_2.B(composer).i, 0.0f, ua.l_2.B(composer).d, 5),
                        ua.l_2.B(composer).s), "DeleteAccountSurveyInputTestTag"), 1.0f)
                    val unspecifiedColor = t0.u_2.d
                    val transparent = J3.a_2.b
                    val colors = r2_2.c(textColor, unspecifiedColor, transparent, transparent, transparent, composer, 2096922)
                    val shape = M.f_2.b(ua.l_2.B(composer).i)
                    // The cast to u5.k_2 cannot fail, because otherSelected has already confirmed
                    // that class. Its a field is the text shown.
                    val otherText = (reason as u5.k_2).a
                    composerImpl.V(1361636715)
                    val textChanged = composerImpl.g(onEvent)
                    var onTextChange = composerImpl.K()
                    if (textChanged || onTextChange === empty) {
                        // The value-change callback from a0_2(14, onEvent) is rebuilt only when
                        // onEvent changes, and is stored through f0.
                        onTextChange = a0_2(14, onEvent)
                        composerImpl.f0(onTextChange)
                    }
                    val onValueChange = onTextChange as Function1<Any?, Any?>
                    composerImpl.r(false)
                    r1_2.a(otherText, onValueChange, inputModifier, false, false, null, null, s5.e_2.a, null, null, false, null, null,
                        null, false, 0, 0, null, shape, colors, composer, 12582912, 0, 262008)
                }
                composerImpl.r(false)
                // This r(true) matches the inner weighted column. The submit button that follows
                // therefore sits in the outer column, below the scrolling area.
                composerImpl.r(true)
                // The submit button is enabled whenever any reason is set, including the other
                // reason with empty text.
                xb.e_2.i(onSubmit,
                    androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.r(modifierCompanion,
                        ua.l_2.B(composer).d, 0.0f, 2), 0.0f, ua.l_2.B(composer).j, 0.0f, ua.l_2.B(composer).d, 5), 1.0f), reason != null,
                    null, null, s5.e_2.b, composer, 196608, 24)
                // The second r(true) matches the outer column opened at the start of this case.
                composerImpl.r(true)
                return
            }

            // caseId 7 builds a box that holds a column. Inside the column are a weighted
            // scrolling column, which contains a padded column and a section column, and then a
            // final Cc.b_2.e call.
            7 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                // The background is drawn first with t0.u_2.d and rectangleShape, then the padding
                // is applied, then fillMaxSize through k.
                val backgroundModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.d(modifierCompanion, t0.u_2.d, rectangleShape),
                    paddingValues
                )
                val fillMaxSize = androidx.compose.foundation.layout.e_2.c
                val rootModifier = backgroundModifier.k(fillMaxSize)
                val scrollState = capture1 as P0_2
                // The fields of capture2 read below are: h for the header and for Cc.b_2.e, a for
                // the number, q and p for the link, and d_3, e, c, b, f, g, j, m, k and l for the
                // sections.
                val uiState = capture2 as S5.v_2
                val onEvent = capture3 as Function1<Any?, Any?>
                val headerOptions = capture4 as f5.h_2
                val boxPolicy = G.r_2.e(topStart, false)
                val composerImpl = composer as a0.r_2
                val hash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, rootModifier)
                val constructor = K0.l_2.b
                val validApplier = composerImpl.a is a0.f_2
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = K0.l_2.e
                va.d_2.y(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = K0.l_2.d
                va.d_2.y(composer, localMap, setLocalMap)
                val setHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != hash) {
                    u8.c_2.x(hash, composerImpl, hash, setHash)
                }
                val setModifier = K0.l_2.c
                va.d_2.y(composer, materialized, setModifier)
                // The column inside the box uses fillMaxSize alone, so the padding and background
                // stay on the box.
                val columnArrangement = G.m_2.c
                val columnPolicy = G.x_2.a(columnArrangement, start, composer, 0)
                val columnHash = composerImpl.P
                val columnLocalMap = composerImpl.n()
                val columnMaterialized = za.f_2.W(composer, fillMaxSize)
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, columnPolicy, setMeasurePolicy)
                va.d_2.y(composer, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    u8.c_2.x(columnHash, composerImpl, columnHash, setHash)
                }
                va.d_2.y(composer, columnMaterialized, setModifier)
                // The scroll modifier adds vertical padding from ua.l_2.B(composer).d, then e_2.c
                // with 1.0, and then the weight of 1.0.
                val scrollModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.j(modifierCompanion,
                    scrollState), 0.0f, ua.l_2.B(composer).d, 1), 1.0f)
                require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                val weightedModifier = scrollModifier.k(LayoutWeightElement(weight, true))
                val weightedPolicy = G.x_2.a(columnArrangement, start, composer, 0)
                val weightedHash = composerImpl.P
                val weightedLocalMap = composerImpl.n()
                val weightedMaterialized = za.f_2.W(composer, weightedModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, weightedPolicy, setMeasurePolicy)
                va.d_2.y(composer, weightedLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != weightedHash) {
                    u8.c_2.x(weightedHash, composerImpl, weightedHash, setHash)
                }
                va.d_2.y(composer, weightedMaterialized, setModifier)
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, ua.l_2.B(composer).d, 0.0f, 2)
                val paddedPolicy = G.x_2.a(columnArrangement, start, composer, 0)
                val paddedHash = composerImpl.P
                val paddedLocalMap = composerImpl.n()
                val paddedMaterialized = za.f_2.W(composer, paddedModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, paddedPolicy, setMeasurePolicy)
                va.d_2.y(composer, paddedLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != paddedHash) {
                    u8.c_2.x(paddedHash, composerImpl, paddedHash, setHash)
                }
                va.d_2.y(composer, paddedMaterialized, setModifier)
                // The header is drawn first inside the padded column, using uiState.h, onEvent,
                // headerOptions and the mask 4.
                df.b_2.N(uiState.h, onEvent, null, headerOptions, composer, 0, 4)
                // A null number becomes an empty string. For example, a value of 42 is shown as
                // "42".
                val number = uiState.a
                val numberText: String?
                if (number != null) {
                    numberText = number.toString()
                } else {
                    numberText = null
                }
                j5.b_2.m(0, composer, numberText ?: "")
                // The V call with key -145055353 wraps the whole link check and is matched by the
                // r(false) after it, whether or not a link is drawn.
                composerImpl.V(-145055353)
                if (uiState.q) {
                    val linkText = uiState.p
                    // A link is drawn only when q is true and p is neither null nor empty. Its
                    // callback comes from a0_2(20, onEvent).
                    if (linkText != null && linkText.length != 0) {
                        composerImpl.V(-145048474)
                        val linkChanged = composerImpl.g(onEvent)
                        var rememberedLinkClick = composerImpl.K()
                        if (linkChanged || rememberedLinkClick === empty) {
                            rememberedLinkClick = a0_2(20, onEvent)
                            composerImpl.f0(rememberedLinkClick)
                        }
                        val onLinkClick = rememberedLinkClick as Function1<Any?, Any?>
                        composerImpl.r(false)
                        eh.a_2.U(composer)
                        val linkModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, ba.n_2.e, 0.0f, 0.0f, 13)
                        eh.a_2.k(linkText, onLinkClick, linkModifier, composer, 0, 0)
                    }
                }
                composerImpl.r(false)
                // This r(true) matches the padded column. The divider below therefore lies in the
                // weighted column, between the padded block and the section.
                composerImpl.r(true)
                val dividerModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.c(modifierCompanion,
                    1.0f), 0.0f, ua.l_2.B(composer).d, 0.0f, ua.l_2.B(composer).j, 5)
                val dividerThickness = ua.l_2.B(composer).f
                // The divider uses thickness ua.l_2.B(composer).f and the fixed color c5.a_2.i.
                sc.b_2.G(dividerModifier, c5.a_2.i, dividerThickness, 0.0f, composer, 48, 8)
                val sectionModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, ua.l_2.B(composer).d, 0.0f, 2)
                val sectionPolicy = G.x_2.a(columnArrangement, start, composer, 0)
                val sectionHash = composerImpl.P
                val sectionLocalMap = composerImpl.n()
                val sectionMaterialized = za.f_2.W(composer, sectionModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, sectionPolicy, setMeasurePolicy)
                va.d_2.y(composer, sectionLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != sectionHash) {
                    u8.c_2.x(sectionHash, composerImpl, sectionHash, setHash)
                }
                va.d_2.y(composer, sectionMaterialized, setModifier)
                // The header content is a lambda with key 1265780141 built from c_2(20, uiState,
                // onEvent). It is passed to df.b_2.o with uiState.e, d_3, c and b.
                val header = i0.d_2.c(1265780141, androidx.compose.foundation.layout.c_2(20, uiState, onEvent), composer)
                val label = uiState.d_3
                df.b_2.o(header, uiState.e, label, uiState.c, uiState.b, composer, 6)
                composerImpl.V(-144988861)
                val toggleChanged = composerImpl.g(onEvent)
                var rememberedToggle = composerImpl.K()
                if (toggleChanged || rememberedToggle === empty) {
                    rememberedToggle = a0_2(21, onEvent)
                    composerImpl.f0(rememberedToggle)
                }
                val onToggle = rememberedToggle as Function1<Any?, Any?>
                composerImpl.r(false)
                // The toggle shows uiState.f and g, and its callback comes from a0_2(21, onEvent),
                // which is rebuilt when onEvent changes.
                sa.j_2.r(uiState.f, uiState.g, onToggle, composer, 0)
                // These two r(true) calls match the section column and then the weighted column,
                // so Cc.b_2.e is drawn in the outer column below the scrolling area.
                composerImpl.r(true)
                composerImpl.r(true)
                val flag = uiState.m
                Cc.b_2.e(uiState.h, uiState.j, flag, uiState.k, uiState.l, onEvent, composer, 0)
                // The last two r(true) calls match the outer column and then the box.
                composerImpl.r(true)
                composerImpl.r(true)
                return
            }

            // caseId 8 builds a box holding a padded column with a title, a password field and a
            // button, and may add a df.b_2.e call after the box.
            8 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.e_2.c
                // Here paddingValues is applied on top of fillMaxSize; in caseId 7 it is applied
                // to the background modifier instead.
                val rootModifier = androidx.compose.foundation.layout.a_2.o(fillMaxSize, paddingValues)
                // capture2 and capture3 are state holders whose value fields are read and cast to
                // Boolean and String.
                val passwordVisible = capture2 as a0.n0_2
                val password = capture3 as a0.n0_2
                val onSubmit = capture4 as Function1<Any?, Any?>
                val boxPolicy = G.r_2.e(topStart, false)
                val composerImpl = composer as a0.r_2
                val hash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, rootModifier)
                val constructor = K0.l_2.b
                val validApplier = composerImpl.a is a0.f_2
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = K0.l_2.e
                va.d_2.y(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = K0.l_2.d
                va.d_2.y(composer, localMap, setLocalMap)
                val setHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != hash) {
                    u8.c_2.x(hash, composerImpl, hash, setHash)
                }
                val setModifier = K0.l_2.c
                // Unlike the other blocks, this one sets the modifier through u8.c_2.C instead of
                // va.d_2.y.
                u8.c_2.C(composer, materialized, setModifier, composer)
                val spacing = ba.n_2.e
                val columnModifier = androidx.compose.foundation.layout.a_2.p(fillMaxSize, spacing)
                val columnPolicy = G.x_2.a(G.m_2.c, start, composer, 0)
                val columnHash = composerImpl.P
                val columnLocalMap = composerImpl.n()
                val columnMaterialized = za.f_2.W(composer, columnModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, columnPolicy, setMeasurePolicy)
                va.d_2.y(composer, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    u8.c_2.x(columnHash, composerImpl, columnHash, setHash)
                }
                va.d_2.y(composer, columnMaterialized, setModifier)
                val fullWidth = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                eh.a_2.U(composer)
                val titleModifier = androidx.compose.foundation.layout.a_2.t(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                val title = ya.d_2.B(2132017281, composer)
                val titleStyle = ba.h_2.b(composer).d
                V1_2.b(title, titleModifier, ba.h_2.a(composer).f.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 65528)
                // When passwordVisible's value is true, Z0.P_2.a is used; otherwise a new Z0.z_2
                // is created on each composition.
                val transformation: Z0.Q_2 = if ((passwordVisible.value as Boolean)) Z0.P_2.a else Z0.z_2()
                val fieldModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f),
                    "TestTagChangePasswordScreenTextField")
                val value = password.value as String
                val keyboardOptions = N.s0_2(0, null, 8, 0, null, 123)
                val label = ya.d_2.B(2132017869, composer)
                val placeholder = ya.d_2.B(2132017542, composer)
                // The trailing icon lambda with key -940926916 wraps r7.b_2(passwordVisible, 0),
                // so it reads the same visibility holder.
                val trailingIcon = i0.d_2.c(-940926916, r7.b_2(passwordVisible, 0), composer)
                composerImpl.V(-189647696)
                var rememberedValueChange = composerImpl.K()
                // This callback is built from password only when the slot is empty. It has no key
                // check, because the password holder is the same capture3 object on every call.
                if (rememberedValueChange === empty) {
                    rememberedValueChange = d.b_2.q(password, 10, composerImpl)
                }
                val onValueChange = rememberedValueChange as Function1<Any?, Any?>
                composerImpl.r(false)
                Z8.a_2.c(fieldModifier, value, placeholder, label, null, trailingIcon, onValueChange, null, null, null, keyboardOptions, null, transformation, false, 0, 0,
                    false, false, 0L, null, composer, 1769478, 6, 1043344)
                val buttonBase = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                eh.a_2.U(composer)
                val buttonModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.a_2.t(buttonBase, 0.0f,
                    ba.n_2.k, 0.0f, 0.0f, 13), "TestTagChangePasswordScreenButton")
                // The button is enabled only at exactly four characters. For example, "1234"
                // enables it, while "123" and "12345" do not.
                val complete = (password.value as String).length == 4
                val buttonText = ya.d_2.B(2132018033, composer)
                composerImpl.V(-189617384)
                val submitChanged = composerImpl.g(onSubmit)
                var rememberedClick = composerImpl.K()
                if (submitChanged || rememberedClick === empty) {
                    // The click callback from A5.a_2(6, password, onSubmit) is rebuilt only when
                    // onSubmit changes. It receives the password holder itself rather than the
                    // current text.
                    rememberedClick = A5.a_2(6, password, onSubmit)
                    composerImpl.f0(rememberedClick)
                }
                val onClick = rememberedClick as Function0<Any?>
                composerImpl.r(false)
                ua.d_2.b(onClick, buttonModifier, complete, false, null, null, buttonText, composer, 0, 56)
                // These two r(true) calls match the column and then the box.
                composerImpl.r(true)
                composerImpl.r(true)
                // capture1 is read only here, after the box is closed. When its a flag is true,
                // df.b_2.e is drawn after the box with its defaults, as set by mask 7.
                if ((capture1 as s7.g_2).a) {
                    df.b_2.e(0.0f, 0L, 0L, composer, 0, 7)
                }
                return
            }

            else -> {
                // The fallback body reads capture1 as o8.f_2, capture2 as the password-change
                // callback, capture3 as the focus requester and capture4 as the continue callback.
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                // paddingValues is applied first, then padding from ua.l_2.B(composer).d, then the
                // test tag.
                val rootModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                    paddingValues), ua.l_2.B(composer).d), "TestTagPasswordScreen")
                val uiState = capture1 as o8.f_2
                val onPasswordChange = capture2 as Function1<Any?, Any?>
                val focusRequester = capture3 as r0.g_2
                val onContinue = capture4 as Function0<Any?>
                val columnPolicy = G.x_2.a(G.m_2.c, start, composer, 0)
                val composerImpl = composer as a0.r_2
                val hash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, rootModifier)
                val constructor = K0.l_2.b
                if (composerImpl.a !is a0.f_2) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, columnPolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != hash) {
                    u8.c_2.x(hash, composerImpl, hash, setHash)
                }
                va.d_2.y(composer, materialized, K0.l_2.c)
                // uiState.a chooses between two string resources for the title, and again for the
                // description below.
                val title = ya.d_2.B(if (uiState.a) 2132017267 else 2132017266, composer)
                val titleStyle = h1_2.c(composer).f
                val textColor = J3.a_2.a
                // Mask 65530 sets bit 1 as well, so the null modifier passed here falls back to
                // its default.
                P2_2.b(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                    65530)
                val description = ya.d_2.B(if (uiState.a) 2132018177 else 2132018178, composer)
                val descriptionStyle = h1_2.c(composer).i
                P2_2.b(description, androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, ua.l_2.B(composer).f, 0.0f, 0.0f, 13), textColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65528)
                val fieldModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.c(modifierCompanion,
                    1.0f), 0.0f, ua.l_2.B(composer).d, 0.0f, 0.0f, 13), "TestTagPasswordField")
                val password = uiState.b
                // A null password is shown as an empty string, but the enabled check below still
                // sees the null.
                val passwordText = password ?: ""
                composerImpl.V(-1238213120)
                val changeChanged = composerImpl.g(onPasswordChange)
                var rememberedChange = composerImpl.K()
                if (changeChanged || rememberedChange === empty) {
                    // The change callback from H7.h_2(6, onPasswordChange) is rebuilt only when
                    // onPasswordChange changes.
                    rememberedChange = H7.h_2(6, onPasswordChange)
                    composerImpl.f0(rememberedChange)
                }
                val onValueChange = rememberedChange as Function1<Any?, Any?>
                composerImpl.r(false)
                j5.b_2.r(fieldModifier, passwordText, onValueChange, focusRequester, composer, 4096, 0)
                val hint = ya.d_2.B(2132017542, composer)
                val hintStyle = h1_2.c(composer).j
                val hintTop = ua.l_2.B(composer).f
                P2_2.b(hint, androidx.compose.foundation.layout.a_2.t(modifierCompanion, ua.l_2.B(composer).d, hintTop, 0.0f, 0.0f, 12), textColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65528)
                val buttonModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.c(modifierCompanion,
                    1.0f), 0.0f, ua.l_2.B(composer).e, 0.0f, 0.0f, 13), ua.l_2.B(composer).d, 0.0f, 2),
                    "TestTagPasswordContinueButton")
                // The checks are evaluated left to right, so a null password stops at the first
                // check before its length is read. The two length checks together require exactly
                // four characters. For example, "abc" is rejected, while "abcd" also depends on
                // what kg.i_2.d0 returns.
                val enabled = password != null && !kg.i_2.d0(password) && password.length >= 4 && password.length <= 4
                // The click object from k8.d_2(focusRequester, onContinue, 1) is built on every
                // composition and is not held in a slot.
                xb.e_2.i(k8.d_2(focusRequester, onContinue, 1), buttonModifier, enabled, null, null,
                    i0.d_2.c(-505070743, h_2(uiState, 16), composer), composer, 196608, 24)
                // This single r(true) matches the only layout block opened in this body.
                composerImpl.r(true)
                return
            }
        }
    }

    /**
     * Wraps content in a box whose scale and alpha follow whether capture1 equals capture2. caseId
     * 3 reads Y1_2 captures and records explicit W groups, while every other value reads W.r1_2
     * captures and keys its effects through the change checks.
     */
    fun invoke(content: Function2<Any?, Any?, Any?>, composer: a0.n_2, changed: Int) {
        val topStart = m0.b_2.a
        val modifierCompanion = m0.o_2.b
        val empty = a0.m_2.a
        // Defaults for the selected case. A deselected item shortens both values, as the checks
        // below show.
        var durationMillis = 150
        var delayMillis = 75
        var dirty = changed
        when (caseId) {
            3 -> {
                // caseId 3 uses masks 0xe and 0x5b; the else branch uses 6 and 0x13. Content is
                // checked with i, and a reported change sets 4.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (!(composer as a0.r_2).i(content)) 2 else 4)
                }
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val current = capture1 as Y1_2
                val selected = current == (capture2 as Y1_2)
                // Trace: when not selected, duration is 75 and delay 0. When selected with a list
                // whose i1.a_2.a size is 1, duration is 150 and delay 0. When selected otherwise,
                // duration is 150 and delay 75.
                if (!selected) {
                    durationMillis = 75
                }
                if (!selected || i1.a_2.a(capture3 as List<*>).size == 1) {
                    delayMillis = 0
                }
                val fadeEasing = app.compose.lambdas2.E_2.d
                // The alpha spec uses easing E_2.d and the scale spec below uses E_2.a, with the
                // same duration and delay.
                val alphaSpec = H0_2(durationMillis, delayMillis, fadeEasing)
                // In this case the finish callback is built fresh on each composition. The else
                // branch instead keeps it in a slot keyed on current and the drawer state.
                val onFinished = S.B_2(3, current, capture4 as O0_2)
                val composerImpl = composer as a0.r_2
                composerImpl.W(1016418159)
                // Each W call in this case is matched by an r(false): 866 by 872, 865 by 876, and
                // the pair before the box by the two calls at the end.
                composerImpl.W(-492369756)
                var rememberedAlpha = composerImpl.K()
                if (rememberedAlpha === empty) {
                    // The starting alpha is 1.0 when not selected and 0.0 when selected. It is
                    // applied only when the slot is empty, so later changes to selected go through
                    // the effect keyed on selected.
                    rememberedAlpha = y.e_2.a(if (!selected) 1.0f else 0.0f)
                    composerImpl.f0(rememberedAlpha)
                }
                composerImpl.r(false)
                val alpha = rememberedAlpha as y.d_2
                // The W1_2 effect is keyed on selected alone and receives the alpha holder, the
                // spec and the finish callback.
                a0.V_2.e(selected, W1_2(alpha, selected, alphaSpec, onFinished, null), composerImpl)
                val alphaState = alpha.c
                composerImpl.r(false)
                val linearEasing = app.compose.lambdas2.E_2.a
                val scaleSpec = H0_2(durationMillis, delayMillis, linearEasing)
                composerImpl.W(2003504988)
                composerImpl.W(-492369756)
                var rememberedScale = composerImpl.K()
                if (rememberedScale === empty) {
                    // The starting scale is 1.0 when not selected and 0.8 when selected, and it is
                    // likewise set only once.
                    rememberedScale = y.e_2.a(if (!selected) 1.0f else 0.8f)
                    composerImpl.f0(rememberedScale)
                }
                composerImpl.r(false)
                val scale = rememberedScale as y.d_2
                a0.V_2.e(selected, X1_2(scale, selected, scaleSpec, null), composerImpl)
                val scaleState = scale.c
                composerImpl.r(false)
                // Both scale axes read the scale holder's current value, and alpha reads the alpha
                // holder's. The result is wrapped by R0.l_2.a with false and U1_2(current, 0).
                val modifier = R0.l_2.a(androidx.compose.ui.graphics.a_2.q(modifierCompanion,
                    (scaleState.G.value as Number).toFloat(), (scaleState.G.value as Number).toFloat(),
                    (alphaState.G.value as Number).toFloat(), 0.0f, 0.0f, null, false, 131064), false,
                    U1_2(current, 0))
                composerImpl.W(733328855)
                val measurePolicy = G.r_2.f(topStart, false, composerImpl, 0)
                composerImpl.W(-1323940314)
                val hash = composerImpl.P
                val localMap = composerImpl.n()
                val constructor = K0.l_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(modifier)
                if (composerImpl.a !is a0.f_2) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composerImpl, measurePolicy, K0.l_2.e)
                va.d_2.y(composerImpl, localMap, K0.l_2.d)
                val setHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != hash) {
                    u8.c_2.x(hash, composerImpl, hash, setHash)
                }
                u8.c_2.y(0, skippable, Q0_2(composerImpl), composerImpl, 2058660585)
                // Only the content's own changed bits, dirty and 0xe, are passed along with
                // content.
                u8.c_2.B(dirty and 0xe, content, composerImpl, false, true)
                composerImpl.r(false)
                composerImpl.r(false)
                return
            }

            else -> {
                // This branch checks content with mask 6 and skips with 0x13, matching the style
                // of showLabeledText.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (!(composer as a0.r_2).i(content)) 2 else 4)
                }
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val current = capture1 as W.r1_2
                val selected = current == (capture2 as W.r1_2)
                if (!selected) {
                    durationMillis = 75
                }
                if (!selected || i1.a_2.a(capture3 as List<*>).size == 1) {
                    delayMillis = 0
                }
                val fadeEasing = app.compose.lambdas2.E_2.d
                val alphaSpec = H0_2(durationMillis, delayMillis, fadeEasing)
                val composerImpl = composer as a0.r_2
                // The finish callback from J.k_2(7, current, drawerState) is rebuilt when current
                // changes or when i reports a change in the drawer state.
                val currentChanged = composerImpl.g(current)
                val drawerState = capture4 as y0_2
                val invalidFinish = currentChanged or composerImpl.i(drawerState)
                var rememberedFinish = composerImpl.K()
                if (invalidFinish || rememberedFinish === empty) {
                    rememberedFinish = J.k_2(7, current, drawerState)
                    composerImpl.f0(rememberedFinish)
                }
                val onFinished = rememberedFinish as Function0<Any?>
                var rememberedAlpha = composerImpl.K()
                if (rememberedAlpha === empty) {
                    rememberedAlpha = y.e_2.a(if (!selected) 1.0f else 0.0f)
                    composerImpl.f0(rememberedAlpha)
                }
                val alpha = rememberedAlpha as y.d_2
                // The alpha effect is rebuilt when the holder, selected (checked with h), the spec
                // or the finish callback changes. It is then passed to a0.V_2.e keyed on selected.
                val invalidAlpha = composerImpl.i(alpha) or composerImpl.h(selected) or composerImpl.i(alphaSpec) or composerImpl.g(onFinished)
                var alphaEffect = composerImpl.K()
                if (invalidAlpha || alphaEffect === empty) {
                    alphaEffect = p1_2(alpha, selected, alphaSpec, onFinished, null)
                    composerImpl.f0(alphaEffect)
                }
                a0.V_2.e(selected, alphaEffect as Function2<Any?, Any?, Any?>, composerImpl)
                val alphaState = alpha.c
                val linearEasing = app.compose.lambdas2.E_2.a
                val scaleSpec = H0_2(durationMillis, delayMillis, linearEasing)
                var rememberedScale = composerImpl.K()
                if (rememberedScale === empty) {
                    rememberedScale = y.e_2.a(if (!selected) 1.0f else 0.8f)
                    composerImpl.f0(rememberedScale)
                }
                val scale = rememberedScale as y.d_2
                // The scale effect has no finish callback. Its keys are the holder, selected and
                // the scale spec.
                val invalidScale = composerImpl.i(scale) or composerImpl.h(selected) or composerImpl.i(scaleSpec)
                var scaleEffect = composerImpl.K()
                if (invalidScale || scaleEffect === empty) {
                    scaleEffect = W.q1_2(scale, selected, scaleSpec, null)
                    composerImpl.f0(scaleEffect)
                }
                a0.V_2.e(selected, scaleEffect as Function2<Any?, Any?, Any?>, composerImpl)
                val scaleState = scale.c
                val graphicsModifier = androidx.compose.ui.graphics.a_2.q(modifierCompanion, (scaleState.G.value as Number).toFloat(),
                    (scaleState.G.value as Number).toFloat(), (alphaState.G.value as Number).toFloat(), 0.0f,
                    0.0f, null, false, 131064)
                // The semantics lambda n1_2(current, 0) is rebuilt only when current changes.
                val semanticsChanged = composerImpl.g(current)
                var rememberedSemantics = composerImpl.K()
                if (semanticsChanged || rememberedSemantics === empty) {
                    rememberedSemantics = n1_2(current, 0)
                    composerImpl.f0(rememberedSemantics)
                }
                val modifier = R0.l_2.a(graphicsModifier, false, rememberedSemantics as Function1<Any?, Any?>)
                val measurePolicy = G.r_2.e(topStart, false)
                val hash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composerImpl, modifier)
                val constructor = K0.l_2.b
                if (composerImpl.a !is a0.f_2) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composerImpl, measurePolicy, K0.l_2.e)
                va.d_2.y(composerImpl, localMap, K0.l_2.d)
                val setHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != hash) {
                    u8.c_2.x(hash, composerImpl, hash, setHash)
                }
                va.d_2.y(composerImpl, materialized, K0.l_2.c)
                // Content receives its own changed bits. This branch makes no closing r call,
                // unlike caseId 3.
                u8.c_2.A(dirty and 0xe, content, composerImpl, true)
                return
            }
        }
    }
}
