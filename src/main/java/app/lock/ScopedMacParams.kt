/*
 * Pairs a lock's MAC address with the scope its peripheral is created from.
 */
package app.lock

import kotlinx.coroutines.CoroutineScope

data class ScopedMacParams(
    val coroutineScope: CoroutineScope,
    val mac: String,
) {
    override fun toString(): String = "Params(coroutineScope=$coroutineScope, mac=$mac)"
}
