/*
 * Function that ignores its argument and returns a_2.c from androidx.compose.animation, applied to
 * a durationSpec whose first argument is 700; INSTANCE is shared.
 */
package app.ble.ui

import animation.AnimationSpecs
import kotlin.jvm.internal.Lambda

class FadeInTransitionLambda(i: Int) : Lambda<Any?>(i), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return androidx.compose.animation.a_2.c(AnimationSpecs.durationSpec(700, 0, null, 6), 2)
    }

    companion object {
        @JvmField
        val INSTANCE: FadeInTransitionLambda = FadeInTransitionLambda(1)
    }
}
