/*
 * Value key pairing a ClassId with a list of integer counts.
 */
package reflectutil

import kotlin.reflect.jvm.internal.impl.name.ClassId

internal data class ClassRequest(val classId: ClassId, val typeParametersCount: List<Int>)
