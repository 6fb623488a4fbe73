/*
 * One three-argument function that serves two unrelated callers, chosen by kind. For kind 0 it is
 * menu item content: it skips when nothing changed, and otherwise renders a menu item whose label
 * comes from the composable stored in owner. For any other kind it handles an offset pair and
 * returns true only when it built a new TextValue with that range and passed it to the
 * controller's onValueChange. The fields are untyped and their meaning depends on kind; for
 * example, text is a Modifier in one branch and the current TextValue in the other.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.strings.StringExtensions
import app.text.field.SelectionHandleState
import app.text.field.TextFieldController
import app.text.input.OffsetTranslator
import app.text.input.TextValue
import app.text.range.TextRanges
import app.text.selection.SelectionController
import kotlin.jvm.internal.Lambda

class SelectionLabelLambda(
    val owner: Any?,
    val isSelectable: Boolean,
    val text: Any?,
    val selectionState: Any?,
    val onChange: Any?,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Reused across branches: in the offset branch they hold the start and end offsets, in the
        // menu branch label holds the change flags.
        var label: Int
        var selectable: Int
        if (kind != 0) {
            // Offsets arrive as (start, end, flag); without the flag they are mapped through the owner first.
            val index = (p1 as Number).toInt()
            val index2 = (p2 as Number).toInt()
            val isStart = p3 as Boolean

            label = if (!isStart) {
                (owner as OffsetTranslator).mapOffset(index,)
            } else {
                index
            }
            selectable = if (!isStart) (owner as OffsetTranslator).mapOffset(index2,) else index2
            if (isSelectable) {
                val sel = text as TextValue
                val selection = sel.selection
                // The selection packs the start in the high 32 bits and the end in the low 32, so
                // start 3 and end 7 is 0x0000000300000007; offsets (3, 7) then match and nothing
                // changes, and the method returns false.
                if (label != (selection shr 32).toInt() || selectable
                    != (selection and 0xFFFFFFFFL).toInt()
                ) {
                    // The offsets are ordered only for the bounds check; the packed range keeps
                    // the original direction, so (7, 3) stays reversed.
                    val start = minOf(label,selectable,)
                    val end = maxOf(label,selectable)
                    val anno = sel.annotatedText
                    if (start >= 0 && end <= anno.text.length) {
                        // Mapped offsets that span a non-empty range turn selection on; an empty
                        // range or unmapped offsets hide the handles instead.
                        if (!isStart && label != selectable) {
                            selectionState as SelectionController
                            selectionState.setSelectionActive(true,)
                        } else {
                            selectionState as SelectionController
                            selectionState.setHandlesVisible(false)
                            selectionState.setHandleState(SelectionHandleState.None)
                        }
                        val mapsTo = TextRanges.packRange(label, selectable,)
                        onChange as TextFieldController
                        onChange.onValueChange.invoke(TextValue(anno,mapsTo,null,),)
                        return true
                    } else {
                        selectionState as SelectionController
                        selectionState.setHandlesVisible(false)
                        selectionState.setHandleState(SelectionHandleState.None)
                    }
                }
            }
            // Reached when selection is disabled, when the offsets equal the current selection, or
            // when they fall outside the text.
            return false
        } else {
            // Menu item content: skips when unchanged, otherwise renders the labelled item.
            val colors = p1 as MenuColors
            val composer = p2 as Composer
            label = (p3 as Number).toInt()
            // When neither bit in mask 6 is set, the composer is asked whether the colours
            // changed, and 4 is recorded if they did, 2 if not.
            if ((label and 6) == 0) {
                val changedBits = if (composer.changed(colors)) 4 else 2
                label = label or changedBits
            }
            // Skipping needs label and 19 to equal 18. Flags of 16 with unchanged colours become
            // 18 and skip while the composer is skipping; with changed colours they become 20, and
            // 20 and 19 is 16, so the item renders.
            if ((label and 19) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
            // The label is computed before rendering, and a blank label throws
            // IllegalStateException.
            val txt = (owner as Function2<Composer, Int, String>).invoke(composer, 0,)
            if (StringExtensions.isBlank(txt)) {
                throw IllegalStateException("Label must not be blank")
            }
            val modifier = text as Modifier
            val leadingIcon = selectionState as Function3<Any?, Composer, Int, Unit>
            val onClick = onChange as Function0<Unit>
            // Only three bits of the flags reach menuItem, shifted up six places; label 18 gives
            // 1152 and 0x380, which is 128.
            InviteType.menuItem(
                txt,
                isSelectable,
                colors,
                modifier,
                leadingIcon,onClick,composer,
                (label shl 6) and 0x380,
                0,)
            return Unit
        }
    }
}
