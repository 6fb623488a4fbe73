/*
 * Maps an array class to its element class, and gives null for non-array classes.
 */
package reflect.types

internal object ComponentTypeGetter : (Class<*>) -> Class<*>? {
    override fun invoke(clazz: Class<*>) = clazz.componentType
}
