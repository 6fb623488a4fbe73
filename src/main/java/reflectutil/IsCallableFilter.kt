/*
 * Predicate over declaration descriptors that returns true only for CallableDescriptor instances,
 * so it can be passed as a Function1 filter.
 */
package reflectutil

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

internal object IsCallableFilter : Lambda(1), Function1<DeclarationDescriptor, Boolean> {
    override fun invoke(p1: DeclarationDescriptor): Boolean {
        return p1 is CallableDescriptor
    }
}
