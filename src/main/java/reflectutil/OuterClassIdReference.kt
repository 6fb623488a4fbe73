/*
 * Callable reference object for ClassId.getOuterClassId. Owner, signature and name describe that
 * getter for reflection, and invoke returns the argument's outer class id, which may be null.
 */
package reflectutil

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object OuterClassIdReference : FunctionReference(1), Function1<ClassId, kotlin.reflect.jvm.internal.impl.name.ClassId?> {
    override fun getOwner(): KDeclarationContainer =
        Reflection.a.b(ClassId::class.java)

    override fun getSignature(): String =
        "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"

    override fun getName(): String =
        "getOuterClassId"

    override fun invoke(p0: ClassId): ClassId? {
        return p0.outerClassId
    }
}
