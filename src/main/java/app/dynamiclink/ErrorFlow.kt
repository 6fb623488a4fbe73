/*
 * Chooses by the fixed variant what dispatchFor does for a thrown error: emit null, false or a
 * false BooleanWrapper, or call a_2.
 */
package app.dynamiclink

import De.Q_2
import app.flow2.BooleanWrapper
import kh.a_2
import ug.i_2

class ErrorFlow(private val variant: Int) {

    suspend fun dispatchFor(collector: i_2<Any?>, data: Throwable) {
        // Any variant that is negative or above 8 takes the else branch.
        when (variant) {
            0 -> collector.emit(null)
            1, 2, 3 -> a_2.a()
            4, 5, 6, 7 -> a_2.c()
            8 -> collector.emit(false)
            else -> collector.emit(BooleanWrapper(false))
        }
    }

    suspend fun passThrough(value: Any?, unit: Unit): Any? = value

    suspend fun rethrow(scope: Q_2, error: Exception): Nothing = throw error
}
