/*
 * Wraps a simple type with an integer kind: W0 is false only for kind 0, and g1 rewraps a new
 * delegate, keeping kind 0 as 0.
 */
package types.impl

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class MarkedDelegatingSimpleType(
    delegate: SimpleType,
    @JvmField val kind: Int
) : DelegatingSimpleTypeImpl(delegate) {


    override fun W0(): Boolean = when(kind) {
        0 -> false
        else -> true
    }

    /**
     * Any nonzero kind becomes 1, so kind 5 rewraps as kind 1 and W0 stays true.
     */
    override fun g1(newDelegate: SimpleType): DelegatingSimpleType = when(kind) {
        0 -> MarkedDelegatingSimpleType(newDelegate, 0)
        else -> MarkedDelegatingSimpleType(newDelegate, 1)
    }

}
