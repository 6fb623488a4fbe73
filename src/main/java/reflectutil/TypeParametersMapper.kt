/*
 * Casts each declaration to CallableDescriptor, so a non-callable throws ClassCastException. It
 * then passes the typeParameters list through g_2.U0 and returns that result untyped.
 */
package reflectutil

import jf.g_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

internal object TypeParametersMapper : Lambda(1), Function1<DeclarationDescriptor, Any?> {
    override fun invoke(p1: DeclarationDescriptor): Any? {
        return g_2.U0(
            (p1 as CallableDescriptor).typeParameters
        )
    }
}
