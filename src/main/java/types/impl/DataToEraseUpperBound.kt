/*
 * Pairs a type parameter with erasure attributes as a value key; equality and hashing both use
 * only these two fields.
 */
package types.impl

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

data class DataToEraseUpperBound(
    @JvmField
    val typeParameter: TypeParameterDescriptor,
    @JvmField
    val typeAttr: ErasureTypeAttributes
) {
    /**
     * Null or any object of another class compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DataToEraseUpperBound) {
            return false
        }
        return other.typeParameter == typeParameter && other.typeAttr == typeAttr
    }

    // typeParameter's hash is weighted by 32, then typeAttr's hash is added
    override fun hashCode(): Int {
        // Example: a parameter hash of 2 and an attribute hash of 5 give 5 + 62 + 2 = 69; a large
        // hash overflows and wraps as Int.
        val hash = typeParameter.hashCode()
        return typeAttr.hashCode() + hash * 31 + hash
    }
}
