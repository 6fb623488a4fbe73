/*
 * Describes a generic array type by its element type; for example, element List<String> gives
 * typeName java.util.List<java.lang.String>[].
 */
package reflect.types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

internal class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = elementType.typeName + "[]"

    /**
     * Equal to any GenericArrayType with an equal component, and hashCode uses only the element
     * type to match.
     */
    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}
