/*
 * Holds a fixed lookup of Float thresholds, one for each of nine J0_2 entries, on a single shared
 * object.
 */
package app.compose.lambdas2

import app.compose.lambdas2.I0_2
import app.compose.lambdas2.J0_2

/**
 * DefaultThresholds: threshold value for each converter.
 */
object DefaultThresholds {
    /**
     * mapOf gives a read-only map, so a lookup for a key that is not listed returns null.
     */
    val thresholds = mapOf<I0_2, Float>(
        J0_2.b to 1.0f,
        J0_2.h to 1.0f,
        J0_2.g to 1.0f,
        J0_2.a to 0.01f,
        J0_2.i to 0.5f,
        J0_2.e to 0.5f,
        J0_2.f to 0.5f,
        J0_2.c to 0.1f,
        J0_2.d to 0.1f,
    )
}
