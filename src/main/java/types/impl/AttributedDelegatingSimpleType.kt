/*
 * Wraps a simple type and attaches a fixed set of type attributes: U0 reports them, and g1 builds
 * a new wrapper around a replacement delegate that carries the same attributes.
 */
package types.impl

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedDelegatingSimpleType(
    delegate: SimpleType,
    @JvmField val attributes: TypeAttributes
) : DelegatingSimpleTypeImpl(delegate) {
    override fun U0(): TypeAttributes = attributes

    override fun g1(newDelegate: SimpleType): DelegatingSimpleType =
        AttributedDelegatingSimpleType(newDelegate, attributes)
}
