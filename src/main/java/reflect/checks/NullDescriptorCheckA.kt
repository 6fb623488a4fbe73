/*
 * Returns null for every FunctionDescriptor, so it never reports a problem; any other argument
 * throws ClassCastException at the cast.
 */
package reflect.checks

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

class NullDescriptorCheckA(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        p1 as FunctionDescriptor
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullDescriptorCheckA(1)
    }
}
