/*
 * Lazy computations for a Java class descriptor, chosen by case index. Case 0 delegates to
 * TypeParameterUtilsKt. Case 1 resolves every declared Java type parameter into a descriptor. Any
 * other index makes a call keyed by the class id and yields null. invoke only forwards to compute.
 */
package app.reflect

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/**
 * Computes one of the lazy values of [descriptor]; [caseIndex] selects which one.
 */
class JavaClassLambda(
    val descriptor: LazyJavaClassDescriptor,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    fun compute(): List<*>? {
        when (caseIndex) {
            0 -> {
                return TypeParameterUtilsKt.b(descriptor)
            }

            1 -> {
                val typeParameters = descriptor.O.x()

                // Pre-sizes the list for a Collection; any other Iterable starts at capacity 10,
                // so three items still use that default.
                val capacity = if (typeParameters is Collection<*>) typeParameters.size else 10

                val resolved = ArrayList<TypeParameterDescriptor>(capacity)

                for (item in typeParameters) {
                    val parameter = item as JavaTypeParameter
                    val resolveTypeParameter: TypeParameterDescriptor? =
                        descriptor.Q.b.a(parameter)

                    // An unresolved parameter is not skipped: the whole computation fails with an
                    // AssertionError naming the parameter and the class.
                    if (resolveTypeParameter == null) {
                        val message = (
                                "Parameter $parameter surely belongs to class " +
                                        "${descriptor.O}, so it must be resolved"
                                )
                        throw AssertionError(message)
                    }

                    resolved.add(resolveTypeParameter)
                }

                return resolved
            }

        }
        // Reached for any index other than 0 or 1.
        val classId: ClassId? = DescriptorUtilsKt.f(descriptor)

        // With no class id the call is skipped; either way the result is null.
        if (classId != null) {
            descriptor.N.a.w.a(classId)
        }
        return null
    }

    override operator fun invoke(): Any? {
        return compute()
    }
}
