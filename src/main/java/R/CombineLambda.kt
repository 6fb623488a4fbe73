/*
 * Unpacks six untyped arguments, maps both packed offsets into the owner's local space through the
 * given coordinates, applies the enabled flag, then returns owner.combine of the two local
 * positions, the second flag and the scope.
 */
package R

import geometry.Position
import layout.Coordinates
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda

class CombineLambda(private val owner: Owner) : Lambda<Any?>(6), Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * Every argument is cast before setEnabled or combine runs, so a wrongly typed argument throws
     * before the owner's enabled state changes.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        val boolean = p1 as Boolean

        val coordinates = p2 as Coordinates
        val offset = (p3 as Position).packedValue
        val offset2 = (p4 as Position).packedValue

        val boolean2 = p5 as Boolean
        val scope = p6 as Scope

        val start = Owner.toLocalPosition(owner, coordinates, offset)
        val end = Owner.toLocalPosition(owner, coordinates, offset2)
        owner.setEnabled(boolean)

        return owner.combine(
            start,
            end,
            boolean2,
            scope,
        )
    }
}
