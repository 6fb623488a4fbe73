/*
 * Adapts a DescriptorScope into a zero-argument function. Each invoke calls the owner's
 * getContributedDescriptors with kind filter l and returns that result as Any?.
 */
package app.scope

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// Computes the descriptors of the owning scope, accepting every name.
class ScopeLookupLambda(val owner: DescriptorScope) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The arity 0 passed to Lambda matches this no-argument invoke required by Function0.
     */
    override fun invoke(): Any? {
        val filter = DescriptorKindFilter.l
        val nameFilter = MemberScope.ALL_NAME_FILTER
        val location = NoLookupLocation.FROM_BUILTINS
        return owner.getContributedDescriptors(filter, nameFilter)
    }
}
