/*
 * Returns an error message when the element that g_2.m1 takes from the descriptor's parameter list
 * is null, when DescriptorUtilsKt.a is true for it, or when its r0() is non-null. Otherwise it
 * returns null, which means the check passed.
 */
package reflect.checks

import jf.g_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

class LastParameterDefaultCheck(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a FunctionDescriptor throws ClassCastException at this cast.
        val descriptor = p1 as FunctionDescriptor
        val valueParameters: List<*> = descriptor.valueParameters
        val lastParameter = g_2.m1(valueParameters) as ValueParameterDescriptor?
        val valid = lastParameter != null &&
            !DescriptorUtilsKt.a(lastParameter) &&
            lastParameter.r0() == null
        return if (!valid) "last parameter should not have a default value or be a vararg" else null
    }

    companion object {
        @JvmField
        val INSTANCE = LastParameterDefaultCheck(1)
    }
}
