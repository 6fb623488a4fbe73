/*
 * Function object: index 0 (modelFactory) builds a new NoBluetoothStatus on each call, and any
 * other index, such as stateFactory's 1, builds a LottieAnimationIterations.
 */
package app.factory3

import bluetooth.NoBluetoothStatus

class ModelFactory(private val index: Int) : () -> Any {
    companion object {
        @JvmField val modelFactory = ModelFactory(0)
        @JvmField val stateFactory = ModelFactory(1)
    }
    override fun invoke(): Any {
        return if (index != 0) {
            LottieAnimationIterations()
        } else {
            NoBluetoothStatus()
        }
    }
}
