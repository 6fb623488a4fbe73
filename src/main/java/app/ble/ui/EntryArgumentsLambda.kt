/*
 * Function that returns the arguments of its NavBackStackEntry argument; any other argument type
 * fails the cast, and INSTANCE is a shared instance.
 */
package app.ble.ui

import kotlin.jvm.internal.Lambda

import androidx.navigation.NavBackStackEntry as BackStackEntry

class EntryArgumentsLambda(i: Int) : Lambda<Any?>(i), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return (obj as BackStackEntry).arguments
    }

    companion object {
        @JvmField
        val INSTANCE: EntryArgumentsLambda = EntryArgumentsLambda(1)
    }
}
