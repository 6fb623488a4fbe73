/*
 * Declares a list type whose add, addAll, set and other change operations return a c_2 value
 * rather than Unit or Boolean, plus a builder of type f_2.
 */
package d0

import e0.f_2

interface c_2<out E> : b_2<E>, Collection<E> {

    override fun add(element: @UnsafeVariance E): c_2<E>

    override fun addAll(elements: Collection<@UnsafeVariance E>): c_2<E>

    fun n(index: Int): c_2<@UnsafeVariance E>

    fun s(predicate: e0.b_2): c_2<E>

    fun set(index: Int, element: @UnsafeVariance E): c_2<E>

    fun add(index: Int, element: @UnsafeVariance E): c_2<E>

    override fun builder(): f_2<@UnsafeVariance E>
}
