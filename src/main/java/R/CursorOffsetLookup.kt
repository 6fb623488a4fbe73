/*
 * Computes a selection anchor for an offset. It takes the word around the offset, clamps both ends
 * onto a requested line, and chooses which end to use relative to a fixed anchor offset. The
 * target line index is read lazily from lineIndex when invoked.
 */
package R

import kotlin.Function0
import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import textlayout.TextRanges

class CursorOffsetLookup(@JvmField val text: TextState, @JvmField val offset: Int, @JvmField val anchor: Int, @JvmField val request: SelectionContext, @JvmField val lineIndex: Lazy<*>) : Lambda<Any?>(0), Function0<Any?> {

    // snaps the offset to its word boundary, kept within the given line
    override fun invoke(): Any? {
        val snapOffset = text
        val intValue = (lineIndex.value as Number).toInt()
        val w = request.isStartHandle()
        val v = request.crossStatus() == 1
        val textLayoutResult = snapOffset.layout
        val rawSnapped = textLayoutResult.wordBoundary(offset)
        var nearMaxOffset = TextRanges.zero
        // The boundary comes packed in a Long, with the start in the upper 32 bits and the end in
        // the lower 32. For example, start 3 and end 8 arrive as (3 shl 32) or 8.
        var rawStart = (rawSnapped shr 32).toInt()
        var rawEnd = (rawSnapped and 4294967295L).toInt()

        val layoutResult = snapOffset.layout
        val startLineIdx = layoutResult.lineForOffset(rawStart)
        val totalLines = layoutResult.paragraphs.lineCount
        val desiredLine = intValue

        // If the word starts on another line, the start moves to the beginning of the desired
        // line. When the desired index is past the last line, it moves to the beginning of the
        // last line instead.
        val adjustedStart = if (startLineIdx != desiredLine) {
            if (desiredLine >= totalLines) {
                layoutResult.lineStart(totalLines - 1)
            } else {
                layoutResult.lineStart(desiredLine)
            }
        } else rawStart

        rawStart = adjustedStart

        if (layoutResult.lineForOffset(rawEnd) != desiredLine) {
            rawEnd =
                if (desiredLine >= totalLines) layoutResult.lineEnd(totalLines - 1, false)
                else layoutResult.lineEnd(desiredLine, false)
        }

        // When one end already equals the anchor, the other end is returned so the selection does
        // not collapse. Otherwise the start-handle and crossed flags pick the end. Their xor
        // decides whether an offset exactly at rawStart or rawEnd resolves to the start or the
        // end.
        return if (rawStart == anchor) snapOffset.anchorForOffset(rawEnd)
        else if (rawEnd == anchor) snapOffset.anchorForOffset(rawStart)
        else snapOffset.anchorForOffset(
            if (w xor v) {
                if (offset > rawEnd) rawEnd else rawStart
            } else {
                if (offset >= rawStart) rawEnd else rawStart
            }
        )
    }
}
