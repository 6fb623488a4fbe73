/*
 * A single shared function object that returns false on every call.
 */
package ble.peripheral

object FalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
