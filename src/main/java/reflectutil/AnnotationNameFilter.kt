/*
 * Tests values against one stored FqName. Mode 0 casts to FqName and needs d() false and e() equal
 * to it; other modes cast to Annotations and return h(fqName).
 */
package reflectutil

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

internal class AnnotationNameFilter(private val fqName: FqName, private val mode: Int) : Lambda(1), Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                !(p1 as FqName).d() && (p1 as FqName).e() == fqName
            }
            else -> {
                (p1 as Annotations).h(fqName)
            }
        }
    }
}
