/*
 * Predicate that keeps every declaration descriptor except ConstructorDescriptor instances, so
 * callers can drop constructors through a Function1 filter.
 */
package reflectutil

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

internal object IsNotConstructorFilter : Lambda(1), Function1<DeclarationDescriptor, Boolean> {
    override fun invoke(p1: DeclarationDescriptor): Boolean {
        return p1 !is ConstructorDescriptor
    }
}
