package app.ui.lambdas

import geometry.Offset
import graphics.LayerScope
import graphics.LayerScopeImpl
import kotlin.jvm.internal.Lambda
import runtime.BooleanState2

/**
 * A Function1 that reads a value from a [BooleanState2].
 *
 * Variant 1: passes a float to the callback held by the state.
 * Variant 2: passes a float to the callback held by the state and returns its float result.
 * Variant 3: passes an [Offset] to the callback held by the state.
 * Other variants: applies the state's float value to a layer scope.
 */
class StateSetter(
    val state: BooleanState2,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            1 -> {
                // Any Number is accepted and converted to Float before the callback sees it.
                val floatValue: Float = (p1 as Number).toFloat()
                (state.value as Function1<Any?, Any?>).invoke(floatValue)
                return Unit
            }
            2 -> {
                val floatValue: Float = (p1 as Number).toFloat()
                // The callback's result must be a Float, or this cast throws.
                return (state.value as Function1<Any?, Any?>).invoke(floatValue) as Float
            }
            3 -> {
                // Rebuilds an Offset from the same packed value before handing it to the callback.
                val packedValue = (p1 as Offset).packedValue
                (state.value as Function1<Any?, Any?>).invoke(Offset(packedValue))
                return Unit
            }
            else -> {
                // Here the state must hold a Number, while variants 1 to 3 expect it to hold a
                // function.
                invoke(p1 as LayerScope)
                return Unit
            }
        }
    }

    fun invoke(layer: LayerScope) {
        // A non-numeric state value throws ClassCastException.
        val floatValue: Float = (state.value as Number).toFloat()
        (layer as LayerScopeImpl).setAlpha(floatValue)
    }
}
