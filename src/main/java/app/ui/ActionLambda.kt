/*
 * Packs four unrelated behaviours into one Function1. Each public constructor fixes a kind code
 * and stores its arguments in the shared value, callback and context slots. invoke then casts
 * those slots back according to that code. For example, kind 1 keeps the item list in value and
 * the selected item in callback, while kind 4 keeps the type constructor in value and the
 * projections in callback. Because the casts are unchecked, a slot must only be read by the branch
 * for the kind that filled it.
 */
package app.ui

/**
 * A [Function1] that runs one of several behaviours, selected by [kind], on the values it
 * captured.
 */
class ActionLambda private constructor(
    val kind: Int,
    val flag: Boolean,
    val value: Any,
    val callback: Any?,
    val context: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 3 puts the key in value, the callback in callback and the fragment in context.
     */
    constructor(
        fragment: androidx.fragment.app.A_2,
        key: String,
        callback: Function1<Any?, Any?>,
        flag: Boolean
    ) : this(3, flag, key, callback, fragment)

    /**
     * Kind 1 puts the item list in value, the selected item (which may be null) in callback and
     * the state object in context.
     */
    constructor(
        items: ArrayList<H.w_2>,
        selected: H.w_2?,
        flag: Boolean,
        state: a0.n0_2
    ) : this(1, flag, items, selected, state)

    /**
     * Kind 4 puts the type constructor in value and the argument list in callback.
     */
    constructor(
        arguments: List<kotlin.reflect.jvm.internal.impl.types.TypeProjection>,
        attributes: kotlin.reflect.jvm.internal.impl.types.TypeAttributes,
        typeConstructor: kotlin.reflect.jvm.internal.impl.types.TypeConstructor,
        flag: Boolean
    ) : this(4, flag, typeConstructor, arguments, attributes)

    /**
     * Kind 2 puts the element in value, the mode in callback and the condition function in
     * context.
     */
    constructor(
        condition: Function0<Boolean>,
        flag: Boolean,
        element: t0.E_2,
        mode: t0.m_2
    ) : this(2, flag, element, mode, condition)

    /**
     * Dispatches on kind. Kinds 1 to 3 return Unit, and the else branch, which only kind 4
     * reaches, returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (this@ActionLambda.kind) {
            1 -> {
                // Passes the argument to every other item, then to the selected item
                val zArg = p as I0.Z_2
                val e = this@ActionLambda.value as List<H.w_2>
                val e2 = this@ActionLambda.callback as H.w_2?
                e.forEach { otherCallBack ->
                    if (otherCallBack != e2) {
                        otherCallBack.b(zArg)
                    }
                }
                // Runs last and only when a selection exists, so with a null selection only the
                // other items receive the argument.
                e2?.b(zArg)
                (this@ActionLambda.context as a0.n0_2).getValue()
                return Unit
            }
            2 -> {
                // Draws only while the captured condition holds; with flag set, the canvas is
                // transformed around its centre first
                val drawScope = p as K0.P_2
                drawScope.a()
                // The condition is evaluated on every invocation, so a change in it takes effect
                // at the next draw without building a new lambda.
                val aUpdated = (this@ActionLambda.context as Function0<Boolean>).invoke()
                if (aUpdated) {
                    if (this@ActionLambda.flag) {
                        val e = this@ActionLambda.value as t0.E_2
                        val m = this@ActionLambda.callback as t0.m_2
                        val canvasScope = drawScope.F
                        val center = canvasScope.c0()
                        val drawContext = canvasScope.G
                        val previousSize = drawContext.e()
                        drawContext.a().g()
                        // The finally block passes previousSize back to y.k_2.e even when drawing
                        // throws.
                        try {
                            drawContext.a.d(-1.0f, 1.0f, center)
                            v0.g_2.e(drawScope, e, m)
                        } finally {
                            y.k_2.e(drawContext, previousSize)
                        }
                    } else {
                        // Without flag, the same drawing call runs directly, with no wrapping try
                        // and finally.
                        v0.g_2.e(
                            drawScope,
                            this@ActionLambda.value as t0.E_2,
                            this@ActionLambda.callback as t0.m_2
                        )
                    }
                }
                return Unit
            }
            3 -> {
                // Invokes the callback and, when flag is set, passes the key to the state of the
                // entry looked up for the fragment
                (this@ActionLambda.callback as Function1<Any?, Any?>).invoke(p)
                // The callback has already run whatever flag is, and the lookup below happens only
                // afterwards.
                if (this@ActionLambda.flag) {
                    val boandCtx = Q2.d_2.j(this@ActionLambda.context as androidx.fragment.app.A_2)
                    val f = boandCtx.g.y() as j2.q_2?
                    if (f != null) {
                        val navigation = f.b()
                        if (navigation != null) {
                            val key = this@ActionLambda.value as String
                            navigation.d(key)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // KotlinTypeRefiner lambda behaviour
                val e = this@ActionLambda.value as kotlin.reflect.jvm.internal.impl.types.TypeConstructor
                val e2 = this@ActionLambda.callback as List<kotlin.reflect.jvm.internal.impl.types.TypeProjection>
                // The factory result is discarded, so callers of kind 4 always receive null.
                kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.a(
                    kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.a,
                    e,
                    p as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner,
                    e2
                )
                return null
            }
        }
    }
}
