/*
 * Reads a value through a property reference. Kind 4 describes the classSimpleName extension and
 * returns the receiver's simple class name, while kinds 0 to 3 read StateHolder.value from the
 * receiver.
 */
package ui.compose.screens

import extensions.ObjectExtensions
import kotlin.jvm.internal.PropertyReference0Impl
import runtime.StateHolder

class ReflectiveValueGetter(receiver: Any?, val kind: Int) : PropertyReference0Impl(
    receiver,
    if (kind == 4) ObjectExtensions::class.java else StateHolder::class.java,
    if (kind == 4) "classSimpleName" else "value",
    if (kind == 4) "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;" else "getValue()Ljava/lang/Object;",
    if (kind == 4) 1 else 0
) {

    override fun get(): Any? {
        return when (kind) {
            0, 1, 2, 3 -> (receiver as StateHolder).value
            else -> receiver!!.javaClass.simpleName
        }
    }

}
