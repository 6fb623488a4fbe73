/*
 * Lazy computations for a Java annotation descriptor, chosen by case index. Case 0 builds a map
 * from argument name to constant value. Case 1 returns a value read from the annotation. Every
 * other index resolves a class descriptor from the annotation's qualified name and returns a value
 * derived from it.
 */
package app.reflect

import kotlin.Pair
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

/**
 * Computes one of the lazy values of [descriptor]; [caseIndex] selects which one.
 */
class JavaAnnotationLambda(
    val descriptor: LazyJavaAnnotationDescriptor,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val result = ArrayList<Pair<Name, ConstantValue<*>>>()

                // Each argument is converted separately, so one argument that cannot be converted
                // does not stop the rest.
                for (javaAnnotationArgument in descriptor.b.a()) {
                    // Unnamed arguments take the name JvmAnnotationNames.b.
                    val name = javaAnnotationArgument.name ?: JvmAnnotationNames.b
                    // Arguments whose conversion returns null are left out of the map instead of
                    // failing it.
                    val value = descriptor.c(javaAnnotationArgument) ?: continue
                    result.add(name to value)
                }

                // With duplicate names the later pair wins, since toMap overwrites earlier keys.
                return result.toMap()
            }

            1 -> {
                return descriptor.b.c().b()
            }
        }

        // Reached for any index other than 0 or 1.
        val fqName: FqName? = descriptor.d()
        val javaAnnotation: JavaAnnotation = descriptor.b

        // A missing qualified name gives an error type carrying the annotation's text, so
        // resolution does not throw.
        if (fqName == null) {
            val message = javaAnnotation.toString()

            return ErrorUtils.c(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, message)
        }

        val resolverContext: LazyJavaResolverContext = descriptor.a

        val builtIn: ClassDescriptor? =
            JavaToKotlinClassMapper.c(JavaToKotlinClassMapper.a, fqName, resolverContext.a.o.t())

        // Lookup order is the built-in mapping, then the reflected Java class, then a module
        // search by class id; the first non-null result is used.
        val classDescriptor: ClassDescriptor = builtIn ?: run {
            val reflectJavaClass: ReflectJavaClass = javaAnnotation.D()

            val components: JavaResolverComponents = resolverContext.a

            components.k.a(reflectJavaClass)
        } ?: run {
            val moduleDescriptor = resolverContext.a.o

            val module = resolverContext.a.d.c().l

            FindClassInModuleKt.c(moduleDescriptor, ClassId.k(fqName), module)
        }
        return classDescriptor.z()
    }
}
