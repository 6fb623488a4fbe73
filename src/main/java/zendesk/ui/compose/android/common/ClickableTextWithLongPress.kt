/*
 * Renders an AnnotatedString as Material3 Text that reports a tap as the character offset under
 * the pointer and a long press as a plain callback. The latest layout result is kept in
 * composition state through onTextLayout so the tap handler can map a position to an offset, and a
 * tap that arrives before the first layout is ignored.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun LongClickableText(
    text: AnnotatedString,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onLongClick: () -> Unit
) {
    // Null until Text reports its first layout, then replaced on each relayout.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Rebuilt only when onClick or onLongClick changes, so recomposition alone keeps the same
    // gesture block.
    val gesture: suspend PointerInputScope.() -> Unit = remember(onClick, onLongClick) {
        {
            detectTapGestures(
                onLongPress = { onLongClick() },
                onTap = { offset ->
                    // Map the tap position to a character offset once the text has been laid out
                    layoutResult?.let { layoutResultValue ->
                        onClick(layoutResultValue.getOffsetForPosition(offset))
                    }
                }
            )
        }
    }

    // Needs no keys because it only writes the state above.
    val onTextLayout = remember {
        { textLayoutResult: TextLayoutResult -> layoutResult = textLayoutResult }
    }

    // Keying pointerInput on both callbacks restarts gesture detection when either changes, so the
    // handlers in use are never stale ones.
    Text(
        text = text,
        modifier = modifier.pointerInput(onClick, onLongClick, gesture),
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )
}
