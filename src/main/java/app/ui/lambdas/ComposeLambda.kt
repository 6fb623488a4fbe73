package app.ui.lambdas

import B.P0_2
import G.B0_2
import G.C0_2
import G.L0_2
import G.y0_2
import L0.x0_2
import N.K0_2
import N.Y0_2
import R.t0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import W.V1_2
import a0.Q0_2
import a0.q1_2
import a0.t1_2
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.home.models.ReturnUiModel
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import `j$`.time.LocalDateTime
import `j$`.time.ZoneId
import `j$`.time.temporal.ChronoUnit
import `j$`.util.DateRetargetClass
import kotlin.jvm.internal.Lambda
import app.ui.lambdas.A_2
import app.ui.lambdas.K_2
import app.ui.lambdas.O_2
import app.ui.lambdas.v_2

/**
 * Composable and layout lambdas sharing one class; [switchIndex] selects the body and
 * [capture] holds the value it closes over.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(val capture: Any?, val switchIndex: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    fun renderItem(itemScope: H.c_2, composer: a0.n_2, changed: Int) {
        when (switchIndex) {
            14 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                if (!(capture as k6.k_2).a) {
                    Sc.m0_2.k(composer, 0)
                }
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                if (!(capture as s6.k_2).a) {
                    b6.f_2.p(composer, 0)
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (switchIndex) {
            0 -> measure(p1 as I0.O_2, p2 as I0.L_2, (p3 as g1.a_2).a)
            1 -> measure(p1 as I0.O_2, p2 as I0.L_2, (p3 as g1.a_2).a)
            2 -> {
                val composerImpl = p2 as a0.r_2
                composerImpl.V(438406499)
                val result = capture as app.compose.lambdas2.F_2
                composerImpl.r(false)
                result
            }
            3 -> invoke(p1 as m0.r_2, p2 as a0.n_2, (p3 as Number).toInt())
            4 -> measure(p1 as I0.O_2, p2 as I0.L_2, (p3 as g1.a_2).a)
            5 -> invoke(p1 as m0.r_2, p2 as a0.n_2, (p3 as Number).toInt())
            6 -> invoke(p1 as m0.r_2, p2 as a0.n_2, (p3 as Number).toInt())
            7 -> invoke(p1 as m0.r_2, p2 as a0.n_2, (p3 as Number).toInt())
            8 -> {
                val nodeComposer = (p1 as Q0_2).a
                val composer = p2 as a0.n_2
                val compoundKey = (composer as a0.r_2).P
                val materialized = za.f_2.W(composer, capture as m0.r_2)
                val composerImpl = nodeComposer as a0.r_2
                composerImpl.W(509942095)
                va.d_2.y(composerImpl, materialized, K0.l_2.c)
                val setKeyHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    u8.c_2.x(compoundKey, composerImpl, compoundKey, setKeyHash)
                }
                composerImpl.r(false)
                Unit
            }
            9 -> {
                invoke(p1 as K_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
            10 -> {
                invoke(p1 as G.z_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
            11 -> {
                invoke(p1 as G.z_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
            12 -> {
                invoke(p1 as K_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
            13 -> {
                val paddingValues = p1 as G.r0_2
                val composer = p2 as a0.n_2
                val changed = (p3 as Number).toInt()
                // Fold the "paddingValues changed" bit into the changed flags before deciding to skip.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as a0.r_2).A()) {
                    composer.P()
                } else {
                    val modifierCompanion = m0.o_2.b
                    val padded = androidx.compose.foundation.layout.a_2.o(modifierCompanion, paddingValues)
                    eh.a_2.U(composer)
                    val horizontalPadding = ba.n_2.e
                    val background = androidx.compose.foundation.a_2.j(androidx.compose.foundation.layout.a_2.r(padded, horizontalPadding,
                            0.0f, 2), capture as P0_2)
                    val columnPolicy = G.x_2.a(G.m_2.c, m0.b_2.m, composer, 0)
                    val composerImpl = composer as a0.r_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = za.f_2.W(composer, background)
                    val nodeFactory = K0.l_2.b
                    if (composerImpl.a !is a0.f_2) {
                        j5.b_2.a0()
                    }
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    va.d_2.y(composer, columnPolicy, K0.l_2.e)
                    va.d_2.y(composer, localMap, K0.l_2.d)
                    val setKeyHash = K0.l_2.f
                    if (composerImpl.O || composerImpl.K() != compoundKey) {
                        u8.c_2.x(compoundKey, composerImpl, compoundKey, setKeyHash)
                    }
                    va.d_2.y(composer, materialized, K0.l_2.c)
                    val centerAlignment = m0.b_2.n
                    val alignElement = HorizontalAlignElement(centerAlignment)
                    eh.a_2.U(composer)
                    val imageModifier = androidx.compose.foundation.layout.a_2.r(alignElement, 0.0f, ba.n_2.f, 1)
                    androidx.compose.foundation.a_2.c(b6.f_2.i0(2131232129, composer, 0), null, imageModifier, null, null, 0.0f,
                            null, composer, 56, 120)
                    val fillWidth = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                    eh.a_2.U(composer)
                    val textModifier = androidx.compose.foundation.layout.a_2.r(fillWidth, 0.0f, horizontalPadding, 1)
                    val message = ya.d_2.B(2132018068, composer)
                    val textStyle = ba.h_2.b(composer).b
                    V1_2.b(message, textModifier, ba.h_2.a(composer).f.a, 0L, null, null, null, 0L, null, e1.i_2(3), 0L, 0, false,
                            0, 0, null, textStyle, composer, 0, 0, 65016)
                    composerImpl.r(true)
                }
                Unit
            }
            14 -> {
                renderItem(p1 as H.c_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
            15 -> {
                renderItem(p1 as H.c_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
            16 -> {
                invoke(p1 as B0_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
            else -> {
                invoke(p1 as B0_2, p2 as a0.n_2, (p3 as Number).toInt())
                Unit
            }
        }
    }

    fun measure(measureScope: I0.O_2, measurable: I0.L_2, constraints: Long): I0.N_2 {
        val emptyMap = jf.h_2.F
        when (switchIndex) {
            0 -> {
                val placeable = measurable.v(constraints)
                return measureScope.b0(placeable.F, placeable.G, emptyMap, v_2(1, placeable, capture as O_2))
            }
            1 -> {
                val placeable = measurable.v(constraints)
                d.b_2.D(capture)
                if (measureScope.Q()) {
                    throw NullPointerException()
                }
                return measureScope.b0(placeable.F, placeable.G, emptyMap, A_2(placeable, 0))
            }
            else -> {
                val size = (capture as Y0_2).f
                val placeable = measurable.v(g1.a_2.a(constraints, (size shr 32).toInt().coerceIn(g1.a_2.j(constraints), g1.a_2.h(constraints)),
                        0, (size and 0xffffffffL).toInt().coerceIn(g1.a_2.i(constraints), g1.a_2.g(constraints)), 0, 10))
                return measureScope.b0(placeable.F, placeable.G, emptyMap, A_2(placeable, 9))
            }
        }
    }

    fun invoke(modifier: m0.r_2, composer: a0.n_2, changed: Int): m0.r_2 {
        val empty = a0.m_2.a
        val inspectorInfo = L0.q_2.Q
        val equalityPolicy = t1_2.a
        when (switchIndex) {
            3 -> {
                val composerImpl = composer as a0.r_2
                composerImpl.V(-1415685722)
                val state = capture as L0_2
                val stateChanged = composerImpl.g(state)
                var remembered = composerImpl.K()
                if (stateChanged || remembered === empty) {
                    remembered = G.d0_2(state)
                    composerImpl.f0(remembered)
                }
                val element = remembered as G.d0_2
                composerImpl.r(false)
                return element
            }
            5 -> {
                val composerImpl = composer as a0.r_2
                composerImpl.V(1582736677)
                val density = composerImpl.l(x0_2.f) as g1.b_2
                val fontResolver = composerImpl.l(x0_2.i) as Y0.r_2
                val layoutDirection = composerImpl.l(x0_2.l) as g1.k_2
                val style = capture as T0.P_2
                val styleChanged = composerImpl.g(style) or composerImpl.g(layoutDirection)
                var resolvedStyleValue = composerImpl.K()
                if (styleChanged || resolvedStyleValue === empty) {
                    resolvedStyleValue = za.e_2.M(style, layoutDirection)
                    composerImpl.f0(resolvedStyleValue)
                }
                val resolvedStyle = resolvedStyleValue as T0.P_2
                val fontChanged = composerImpl.g(fontResolver) or composerImpl.g(resolvedStyle)
                var typefaceValue = composerImpl.K()
                if (fontChanged || typefaceValue === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val fontWeight = spanStyle.c
                    val weight = if (fontWeight == null) Y0.D_2.L else fontWeight
                    val fontStyle = spanStyle.d
                    val styleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                    typefaceValue = (fontResolver as Y0.t_2).b(fontFamily, weight, styleValue, synthesisValue)
                    composerImpl.f0(typefaceValue)
                }
                val typeface = typefaceValue as q1_2
                var cacheValue = composerImpl.K()
                if (cacheValue === empty) {
                    val value = typeface.value
                    val newCache = Y0_2()
                    cacheValue = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontResolver
                    newCache.d = style
                    newCache.e = value
                    newCache.f = K0_2.b(style, density, fontResolver)
                    composerImpl.f0(cacheValue)
                }
                val sizeCache = cacheValue as Y0_2
                val value = typeface.value
                if (layoutDirection !== sizeCache.a || density != sizeCache.b || fontResolver != sizeCache.c
                        || resolvedStyle != sizeCache.d || value != sizeCache.e) {
                    sizeCache.a = layoutDirection
                    sizeCache.b = density
                    sizeCache.c = fontResolver
                    sizeCache.d = resolvedStyle
                    sizeCache.e = value
                    sizeCache.f = K0_2.b(resolvedStyle, density, fontResolver)
                }
                val modifierCompanion = m0.o_2.b
                val cacheChanged = composerImpl.i(sizeCache)
                var measureValue = composerImpl.K()
                if (cacheChanged || measureValue === empty) {
                    measureValue = ComposeLambda(sizeCache, 4)
                    composerImpl.f0(measureValue)
                }
                val result = androidx.compose.ui.layout.a_2.g(modifierCompanion, measureValue as Function3<I0.O_2, I0.L_2, g1.a_2, I0.N_2>)
                composerImpl.r(false)
                return result
            }
            6 -> {
                val composerImpl = composer as a0.r_2
                composerImpl.V(-1914520728)
                val density = composerImpl.l(x0_2.f) as g1.b_2
                var sizeValue = composerImpl.K()
                if (sizeValue === empty) {
                    sizeValue = I2.I_2.D(g1.j_2(0L), equalityPolicy)
                    composerImpl.f0(sizeValue)
                }
                val sizeState = sizeValue as a0.n0_2
                val handleState = capture as R.e0_2
                val handleChanged = composerImpl.i(handleState)
                var positionValue = composerImpl.K()
                if (handleChanged || positionValue === empty) {
                    positionValue = J.k_2(5, handleState, sizeState)
                    composerImpl.f0(positionValue)
                }
                val positionProvider = positionValue as Function0<*>
                val densityChanged = composerImpl.g(density)
                var sizeUpdaterValue = composerImpl.K()
                if (densityChanged || sizeUpdaterValue === empty) {
                    sizeUpdaterValue = R.i0_2(density, sizeState, 1)
                    composerImpl.f0(sizeUpdaterValue)
                }
                val sizeUpdater = sizeUpdaterValue as Function1<*, *>
                R.Y_2.a
                val result = za.f_2.L(modifier, inspectorInfo, B.m0_2(3, positionProvider, sizeUpdater))
                composerImpl.r(false)
                return result
            }
            else -> {
                val composerImpl = composer as a0.r_2
                composerImpl.V(1980580247)
                val density = composerImpl.l(x0_2.f) as g1.b_2
                var sizeValue = composerImpl.K()
                if (sizeValue === empty) {
                    sizeValue = I2.I_2.D(g1.j_2(0L), equalityPolicy)
                    composerImpl.f0(sizeValue)
                }
                val sizeState = sizeValue as a0.n0_2
                val handleState = capture as t0_2
                val handleChanged = composerImpl.i(handleState)
                var positionValue = composerImpl.K()
                if (handleChanged || positionValue === empty) {
                    positionValue = J.k_2(6, handleState, sizeState)
                    composerImpl.f0(positionValue)
                }
                val positionProvider = positionValue as Function0<*>
                val densityChanged = composerImpl.g(density)
                var sizeUpdaterValue = composerImpl.K()
                if (densityChanged || sizeUpdaterValue === empty) {
                    sizeUpdaterValue = R.i0_2(density, sizeState, 3)
                    composerImpl.f0(sizeUpdaterValue)
                }
                val sizeUpdater = sizeUpdaterValue as Function1<*, *>
                R.Y_2.a
                val result = za.f_2.L(modifier, inspectorInfo, B.m0_2(3, positionProvider, sizeUpdater))
                composerImpl.r(false)
                return result
            }
        }
    }

    fun invoke(cardScope: G.z_2, composer: a0.n_2, changed: Int) {
        val rowScope = C0_2.a
        val topAlignment = m0.b_2.j
        val endAlignment = m0.b_2.o
        val startAlignment = m0.b_2.m
        val modifierCompanion = m0.o_2.b
        var carrierName: String? = null
        when (switchIndex) {
            10 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val fillWidth = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                val model = capture as CollectionUiModel
                val verticalArrangement = G.m_2.c
                val columnPolicy = G.x_2.a(verticalArrangement, startAlignment, composer, 0)
                val composerImpl = composer as a0.r_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, fillWidth)
                val nodeFactory = K0.l_2.b
                val hasApplier = composerImpl.a is a0.f_2
                if (!hasApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = K0.l_2.e
                va.d_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocals = K0.l_2.d
                va.d_2.y(composer, localMap, setLocals)
                val setKeyHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    u8.c_2.x(compoundKey, composerImpl, compoundKey, setKeyHash)
                }
                val setModifier = K0.l_2.c
                va.d_2.y(composer, materialized, setModifier)
                val status = model.status
                val statusMap = d5.r_2.`$SwitchMap$com$gardato$android$presentation$features$home$models$CollectionStatusUiModel`
                when (statusMap[status.ordinal]) {
                    1 -> {
                        composerImpl.V(-1443443021)
                        val chipModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                        val label = ya.d_2.B(2132018108, composer)
                        composerImpl.W(409871479)
                        val colors = composerImpl.l(ba.l_2.a) as ba.c_2
                        composerImpl.r(false)
                        za.f_2.a(chipModifier, label, colors.c.b, 2131232214, composer, 6, 0)
                        composerImpl.r(false)
                    }
                    2 -> {
                        composerImpl.V(-1443430460)
                        val chipModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                        val label = ya.d_2.B(2132017499, composer)
                        composerImpl.W(409871479)
                        val colors = composerImpl.l(ba.l_2.a) as ba.c_2
                        composerImpl.r(false)
                        za.f_2.a(chipModifier, label, colors.c.a, 2131232582, composer, 6, 0)
                        composerImpl.r(false)
                    }
                    else -> {
                        composerImpl.V(-1443420138)
                        composerImpl.r(false)
                    }
                }
                eh.a_2.U(composer)
                val horizontalPadding = ba.n_2.e
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, horizontalPadding, 0.0f, 2)
                eh.a_2.U(composer)
                val statusModifier = androidx.compose.foundation.layout.a_2.t(paddedModifier, 0.0f, ba.n_2.h, 0.0f, 0.0f, 13)
                        .k(HorizontalAlignElement(endAlignment))
                val labelStatus = model.status
                composerImpl.V(770081895)
                val quantityString: String
                if (model.expirationDate != null) {
                    composerImpl.V(-383870848)
                    val now = LocalDateTime.now()
                    val expiration = j5.b_2.P(model.expirationDate)
                    val unit = ChronoUnit.MINUTES
                    var minutes = unit.between(now, expiration)
                    val dateChangedTo = model.dateChangedTo
                    if (dateChangedTo != null) {
                        val changedTime = LocalDateTime.ofInstant(DateRetargetClass.toInstant(dateChangedTo),
                                ZoneId.systemDefault())
                        val changedMinutes = unit.between(now, j5.b_2.P(changedTime))
                        // The later of the two dates wins.
                        if (minutes < changedMinutes) {
                            minutes = changedMinutes
                        }
                    }
                    val hours = minutes / 60
                    if (hours > 48L) {
                        composerImpl.V(-383243873)
                        val days = hours / 24
                        quantityString = va.d_2.x(composerImpl).getQuantityString(2131886082, days.toInt(), days)
                        composerImpl.r(false)
                    } else {
                        composerImpl.V(-383117486)
                        quantityString = va.d_2.x(composerImpl).getQuantityString(2131886083, hours.toInt(), hours)
                        composerImpl.r(false)
                    }
                    composerImpl.r(false)
                } else {
                    composerImpl.V(-383009234)
                    quantityString = ya.d_2.B(2132017224, composerImpl)
                    composerImpl.r(false)
                }
                composerImpl.r(false)
                ua.l_2.v(statusModifier, labelStatus, quantityString, composer, 0, 0)
                eh.a_2.U(composer)
                val rowPadding = androidx.compose.foundation.layout.a_2.r(modifierCompanion, horizontalPadding, 0.0f, 2)
                eh.a_2.U(composer)
                val rowModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.t(rowPadding,
                        0.0f, 0.0f, 0.0f, horizontalPadding, 7), 1.0f)
                val rowPolicy = y0_2.b(G.m_2.a, topAlignment, composer, 0)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized = za.f_2.W(composer, rowModifier)
                if (!hasApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, rowPolicy, setMeasurePolicy)
                va.d_2.y(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != rowKey) {
                    u8.c_2.x(rowKey, composerImpl, rowKey, setKeyHash)
                }
                va.d_2.y(composer, rowMaterialized, setModifier)
                val weightedModifier = rowScope.b(rowScope.a(modifierCompanion, 1.0f, true))
                val innerPolicy = G.x_2.a(verticalArrangement, startAlignment, composer, 0)
                val innerKey = composerImpl.P
                val innerLocals = composerImpl.n()
                val innerMaterialized = za.f_2.W(composer, weightedModifier)
                if (!hasApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, innerPolicy, setMeasurePolicy)
                va.d_2.y(composer, innerLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != innerKey) {
                    u8.c_2.x(innerKey, composerImpl, innerKey, setKeyHash)
                }
                va.d_2.y(composer, innerMaterialized, setModifier)
                composerImpl.V(1730421080)
                val titleBuilder = T0.c_2()
                val titleRes = when (statusMap[model.status.ordinal]) {
                    3 -> 2132017287
                    4 -> 2132017219
                    else -> 2132017894
                }
                titleBuilder.c(ya.d_2.B(titleRes, composer))
                titleBuilder.c(ya.d_2.B(2132018029, composer))
                composerImpl.V(1730436496)
                val fontStyle = ba.h_2.b(composer).d.a.d
                val fontSize = ba.h_2.b(composer).d.a.b
                val boldWeight = Y0.D_2.O
                val lockerStyle = titleBuilder.f(T0.E_2(0L, fontSize, boldWeight, fontStyle, null, null, null, 0L, null, null, null, 0L, null, null,
                        65521))
                try {
                    titleBuilder.c(ya.d_2.C(2132017233, arrayOf<Any?>(model.lockerNumber), composer))
                } finally {
                    titleBuilder.e(lockerStyle)
                }
                composerImpl.r(false)
                val title = titleBuilder.g()
                composerImpl.r(false)
                val titleModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                val titleStyle = ba.h_2.b(composer).g
                V1_2.c(title, titleModifier, ba.h_2.a(composer).f.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, titleStyle, composer, 48, 0, 131064)
                composerImpl.V(1730464967)
                val carrierBuilder = T0.c_2()
                carrierBuilder.c(ya.d_2.B(2132017381, composer))
                carrierBuilder.c(ya.d_2.B(2132017297, composer))
                val carrierStyle = carrierBuilder.f(T0.E_2(0L, 0L, boldWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531))
                try {
                    val carrier = model.carrier
                    if (carrier != null) {
                        carrierName = carrier.name
                    }
                    carrierBuilder.c(carrierName ?: "")
                } finally {
                    carrierBuilder.e(carrierStyle)
                }
                val carrierText = carrierBuilder.g()
                composerImpl.r(false)
                val carrierWidth = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                eh.a_2.U(composer)
                val carrierModifier = androidx.compose.foundation.layout.a_2.t(carrierWidth, 0.0f, ba.n_2.g, 0.0f, 0.0f, 13)
                val bodyStyle = ba.h_2.b(composer).i
                V1_2.c(carrierText, carrierModifier, ba.h_2.a(composer).f.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, bodyStyle, composer, 0, 0, 131064)
                composerImpl.r(true)
                val iconModifier = rowScope.b(modifierCompanion)
                W.A0_2.a(b6.f_2.i0(2131232158, composer, 0), null, iconModifier, ba.h_2.a(composer).f.f, composer, 56, 0)
                composerImpl.r(true)
                composerImpl.r(true)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val fillWidth = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                val model = capture as ReturnUiModel
                val verticalArrangement = G.m_2.c
                val columnPolicy = G.x_2.a(verticalArrangement, startAlignment, composer, 0)
                val composerImpl = composer as a0.r_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, fillWidth)
                val nodeFactory = K0.l_2.b
                val hasApplier = composerImpl.a is a0.f_2
                if (!hasApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = K0.l_2.e
                va.d_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocals = K0.l_2.d
                va.d_2.y(composer, localMap, setLocals)
                val setKeyHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    u8.c_2.x(compoundKey, composerImpl, compoundKey, setKeyHash)
                }
                val setModifier = K0.l_2.c
                va.d_2.y(composer, materialized, setModifier)
                val ordinal = model.status.ordinal
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composerImpl.V(-919140056)
                        composerImpl.r(false)
                    } else {
                        composerImpl.V(-919155617)
                        val chipModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                        val label = ya.d_2.B(2132017523, composer)
                        composerImpl.W(409871479)
                        val colorsLocal = ba.l_2.a
                        val colors = composerImpl.l(colorsLocal) as ba.c_2
                        composerImpl.r(false)
                        val backgroundColor = colors.f.f
                        composerImpl.W(409871479)
                        val contentColors = composerImpl.l(colorsLocal) as ba.c_2
                        composerImpl.r(false)
                        val contentColor = contentColors.e.a
                        za.f_2.a(chipModifier, label, ba.f_2(backgroundColor, contentColor), 2131232485, composer, 6, 0)
                        composerImpl.r(false)
                    }
                } else {
                    composerImpl.V(-919167695)
                    val chipModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                    val label = ya.d_2.B(2132018044, composer)
                    composerImpl.W(409871479)
                    val colors = composerImpl.l(ba.l_2.a) as ba.c_2
                    composerImpl.r(false)
                    za.f_2.a(chipModifier, label, colors.c.a, 2131232582, composer, 6, 0)
                    composerImpl.r(false)
                }
                eh.a_2.U(composer)
                val horizontalPadding = ba.n_2.e
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, horizontalPadding, 0.0f, 2)
                eh.a_2.U(composer)
                val statusModifier = androidx.compose.foundation.layout.a_2.t(paddedModifier, 0.0f, ba.n_2.h, 0.0f, 0.0f, 13)
                        .k(HorizontalAlignElement(endAlignment))
                val statusText = j5.a_2.b(model, composer)
                j5.b_2.B(statusModifier, model.status, statusText, composer, 0, 0)
                eh.a_2.U(composer)
                val rowPadding = androidx.compose.foundation.layout.a_2.r(modifierCompanion, horizontalPadding, 0.0f, 2)
                eh.a_2.U(composer)
                val rowModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.t(rowPadding,
                        0.0f, 0.0f, 0.0f, horizontalPadding, 7), 1.0f)
                val rowPolicy = y0_2.b(G.m_2.a, topAlignment, composer, 0)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized = za.f_2.W(composer, rowModifier)
                if (!hasApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, rowPolicy, setMeasurePolicy)
                va.d_2.y(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != rowKey) {
                    u8.c_2.x(rowKey, composerImpl, rowKey, setKeyHash)
                }
                va.d_2.y(composer, rowMaterialized, setModifier)
                val weightedModifier = rowScope.b(rowScope.a(modifierCompanion, 1.0f, true))
                val innerPolicy = G.x_2.a(verticalArrangement, startAlignment, composer, 0)
                val innerKey = composerImpl.P
                val innerLocals = composerImpl.n()
                val innerMaterialized = za.f_2.W(composer, weightedModifier)
                if (!hasApplier) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, innerPolicy, setMeasurePolicy)
                va.d_2.y(composer, innerLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != innerKey) {
                    u8.c_2.x(innerKey, composerImpl, innerKey, setKeyHash)
                }
                va.d_2.y(composer, innerMaterialized, setModifier)
                composerImpl.V(1514924381)
                val titleBuilder = T0.c_2()
                titleBuilder.c(ya.d_2.C(2132017858, arrayOf<Any?>(""), composer))
                val boldWeight = Y0.D_2.O
                val fontSize = ba.h_2.b(composer).d.a.b
                val nameStyle = titleBuilder.f(T0.E_2(0L, fontSize, boldWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65529))
                try {
                    val ecommerce = model.ecommerce
                    // The shop's name, else the carrier's, else nothing.
                    var name = ecommerce?.name
                    if (name == null) {
                        val carrier = model.carrier
                        if (carrier != null) {
                            carrierName = carrier.name
                        }
                        name = carrierName ?: ""
                    }
                    titleBuilder.c(name)
                } finally {
                    titleBuilder.e(nameStyle)
                }
                val title = titleBuilder.g()
                composerImpl.r(false)
                val titleModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                val titleStyle = ba.h_2.b(composer).g
                V1_2.c(title, titleModifier, ba.h_2.a(composer).f.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, titleStyle, composer, 48, 0, 131064)
                val subtitleWidth = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                eh.a_2.U(composer)
                val subtitleModifier = androidx.compose.foundation.layout.a_2.t(subtitleWidth, 0.0f, ba.n_2.g, 0.0f, 0.0f, 13)
                val subtitle = model.subtitle
                val subtitleText = subtitle ?: ""
                val bodyStyle = ba.h_2.b(composer).i
                V1_2.b(subtitleText, subtitleModifier, ba.h_2.a(composer).f.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65528)
                composerImpl.r(true)
                val iconModifier = rowScope.b(modifierCompanion)
                W.A0_2.a(b6.f_2.i0(2131232158, composer, 0), null, iconModifier, ba.h_2.a(composer).f.f, composer, 56, 0)
                composerImpl.r(true)
                composerImpl.r(true)
                return
            }
        }
    }

    fun invoke(rowScope: B0_2, composer: a0.n_2, changed: Int) {
        when (switchIndex) {
            16 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val text = ya.d_2.B(if ((capture as o8.f_2).a) 2132017463 else 2132017341, composer)
                val typographyLocal = R2_2.b
                val buttonStyle = ((composer as a0.r_2).l(typographyLocal) as Q2_2).k
                P2_2.b(text, null, t0.u_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer,
                        384, 0, 65530)
                return
            }
            else -> {
                // Fold the "row scope changed" bit into the changed flags before deciding to skip.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as a0.r_2).g(rowScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val alignedModifier = rowScope.b(m0.o_2.b)
                eh.a_2.U(composer)
                val flagModifier = androidx.compose.foundation.layout.a_2.t(alignedModifier, 0.0f, 0.0f, ba.n_2.e, 0.0f, 11)
                val model = capture as CountryUiModel
                val composerImpl = composer as a0.r_2
                androidx.compose.foundation.a_2.c(b6.f_2.i0(model.flagResId(composerImpl.l(LocalContext) as Context), composerImpl, 0), null,
                        flagModifier, null, null, 0.0f, null, composerImpl, 56, 120)
                return
            }
        }
    }

    fun invoke(visibilityScope: K_2, composer: a0.n_2, changed: Int) {
        val startAlignment = m0.b_2.m
        val modifierCompanion = m0.o_2.b
        when (switchIndex) {
            9 -> {
                eh.a_2.U(composer)
                val padding = ba.n_2.g
                eh.a_2.U(composer)
                eh.a_2.U(composer)
                val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, padding, 0.0f, padding, padding, 2)
                val content = capture as Function2<Any?, Any?, Any?>
                val columnPolicy = G.x_2.a(G.m_2.c, startAlignment, composer, 0)
                val composerImpl = composer as a0.r_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, paddedModifier)
                val nodeFactory = K0.l_2.b
                if (composerImpl.a !is a0.f_2) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, columnPolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setKeyHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    u8.c_2.x(compoundKey, composerImpl, compoundKey, setKeyHash)
                }
                va.d_2.y(composer, materialized, K0.l_2.c)
                content.invoke(composer, 0)
                composerImpl.r(true)
                return
            }
            else -> {
                za.f_2.d(androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f),
                        ua.l_2.B(composer).g, 0.0f, 2), 0.0f, J3.a_2.c, composer, 0, 2)
                val fillWidth = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
                val content = capture as Function3<Any?, Any?, Any?, Any?>
                val columnPolicy = G.x_2.a(G.m_2.c, startAlignment, composer, 0)
                val composerImpl = composer as a0.r_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = za.f_2.W(composer, fillWidth)
                val nodeFactory = K0.l_2.b
                if (composerImpl.a !is a0.f_2) {
                    j5.b_2.a0()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                va.d_2.y(composer, columnPolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setKeyHash = K0.l_2.f
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    u8.c_2.x(compoundKey, composerImpl, compoundKey, setKeyHash)
                }
                va.d_2.y(composer, materialized, K0.l_2.c)
                content.invoke(G.A_2.a, composer, 6)
                composerImpl.r(true)
                return
            }
        }
    }
}
