/*
 * Exposes System.currentTimeMillis as a function object for callers that take a () -> Long clock.
 */
package app.ble.util

object CurrentTimeMillisRef : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
