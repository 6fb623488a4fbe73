/*
 * Constant function that maps every ClassId to 0 and ignores its argument.
 */
package reflectutil

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object ClassIdToZero : Lambda(1), Function1<ClassId, Int> {
    override fun invoke(p1: ClassId): Int {
        return 0
    }
}
