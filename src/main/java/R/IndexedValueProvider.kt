/*
 * Produces a value on demand from an index, chosen by kind. Kind 0 gives the layout line
 * containing the offset. Kind 1 calls a one-argument function with the following index. Any other
 * kind takes the index-th element of the descriptor's i() result.
 */
package R

import kotlin.Function0
import kotlin.Function1
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class IndexedValueProvider(@JvmField val index: Int, @JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when(kind){
            //line of the offset
            0 -> return (this.target as TextState).layout.lineForOffset(this.index)
            //callback with the next index
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function = this.target as Function1<Int, Any?>
                // For index 4 the function receives 5. Its result is dropped and Unit is returned.
                function.invoke(this.index + 1)
                return Unit
            }
            //parameter descriptor
            else -> return (this.target as CallableMemberDescriptor).i().get(this.index)
        }

    }

}
