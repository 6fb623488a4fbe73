/*
 * Holds a variant number and two untyped values, and when invoked picks one of three bodies by
 * that variant. Variant 0 applies first, cast to TextStyles, around a ButtonLabel built over
 * second. Variant 1 calls first with second's navState.current. Any other variant calls first with
 * second as an ItemState, and throws if that item is null.
 */
package app.ui2

import androidx.compose.runtime.Composer

class ButtonContentLambda : Function2<Composer, Int, Unit> {
    val first: Any?
    val second: Any?
    val variant: Int

    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    override fun invoke(composer: Composer, changed: Int) {
        val zero = 0
        when (variant) {
            0 -> {
                // Mask 11 is binary 1011. The body is skipped only when the masked bits equal 2
                // and the composer is skipping. For example, changed = 2 may skip, while 3 or 4
                // always runs.
                if ((changed and 11) != 2 || !composer.skipping) {
                    val styles = first as TextStyles
                    val label = i0.d_2.b(composer, 181426554, ButtonLabel(7, second as Function2<*, *, *>))
                    provideStyle(styles.contentStyle, label, composer, 48)
                    return
                }
                composer.skipToGroupEnd()
                return
            }
            1 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val content = first as Function3<Any?, Composer, Int, Any?>
                    val navState = second as NavHostState
                    content.invoke(navState.current, composer, zero)
                    return
                }
                composer.skipToGroupEnd()
                return
            }
            else -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val content = first as Function3<ItemState, Composer, Int, Any?>
                    val item = second as ItemState?
                    content.invoke(item!!, composer, zero)
                    return
                }
                composer.skipToGroupEnd()
                return
            }
        }
    }
}
