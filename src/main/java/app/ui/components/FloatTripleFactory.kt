/*
 * Each call builds a fresh AppBarState from limit, offset and contentOffset, in that constructor
 * order; no instance is cached.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

/**
 * Creates an [AppBarState] from three captured offsets.
 */
class FloatTripleFactory(
    val limit: Float,
    val offset: Float,
    val contentOffset: Float,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        @Suppress("UNUSED_VARIABLE")
        val companion = AppBarState.companion
        return AppBarState(limit, offset, contentOffset)
    }
}
