/*
 * Holds a slide animation's offset function and spec, with equality and hash over both.
 */
package app.ui.lambdas

/** Slide part of an enter or exit transition. */
class SlideTransition(animationSpec: app.compose.lambdas2.F_2<*>, slideOffset: SlideOffsetFunction) {
    /**
     * Kept as a Function1, so equals depends on how the given SlideOffsetFunction instance defines
     * equality.
     */
    @JvmField
    val slideOffset: Function1<*, *> = slideOffset

    @JvmField
    val animationSpec: app.compose.lambdas2.F_2<*> = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlideTransition) return false
        if (slideOffset != other.slideOffset) return false
        if (animationSpec != other.animationSpec) return false
        return true
    }

    override fun hashCode(): Int = slideOffset.hashCode() * 31 + animationSpec.hashCode()

    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
