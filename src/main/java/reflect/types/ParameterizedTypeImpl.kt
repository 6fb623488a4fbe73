/*
 * Describes a generic type such as List<String> from a raw class, an optional owner and an
 * argument list, which is copied into an array at construction. Equality and hashing compare the
 * raw type, owner and arguments, and equality accepts any ParameterizedType implementation.
 */
package reflect.types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    argList: List<Type>
) : ParameterizedType {
    private val typeArguments = argList.toTypedArray()

    override fun getActualTypeArguments(): Array<Type> = typeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(ownerType.typeName)
            // A nested type prints as owner name, '$' and simple name; for example, owner a.Outer,
            // raw Inner and argument String give a.Outer$Inner<java.lang.String>.
            append('$')
            append(rawType.simpleName)
        } else {
            append(rawType.typeName)
        }

        if (typeArguments.isNotEmpty())
            typeArguments.joinTo(this, ", ", "<", ">", transform = { it.typeName })
    }

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType &&
                rawType == other.rawType &&
                ownerType == other.ownerType &&
                typeArguments contentEquals other.actualTypeArguments

    override fun hashCode(): Int =
        rawType.hashCode() xor (ownerType?.hashCode() ?: 0) xor typeArguments.contentHashCode()

    override fun toString(): String = typeName
}
