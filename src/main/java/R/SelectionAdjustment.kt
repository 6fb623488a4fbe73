/*
 * Adjusts a text selection according to mode. Mode 0 anchors to the raw start and end offsets.
 * Modes 2 and 3 snap to word or paragraph boundaries. Mode 1 and any value above 3 move only the
 * dragged handle. That default path starts from the previous selection and lets
 * CoroutineUtils.adjustAnchor move the active end. It then widens a result that became empty to a
 * neighbouring text break inside the current text.
 */
package R

import kotlin.jvm.internal.Ref
import selectionutil.CoroutineUtils
import textutil.TextUtils

class SelectionAdjustment(@JvmField val mode: Int) : Scope {

    override fun adjust(p: SelectionContext): TextSelection {
        when (mode) {
            0 -> {
                // Takes the start offset from the start info and the end offset from the end info
                // without snapping. Handles count as crossed only when crossStatus is 1.
                val anchor = p.startInfo().anchorForOffset(p.startInfo().startOffset)
                val focus = p.endInfo().anchorForOffset(p.endInfo().endOffset)
                return TextSelection(anchor, focus, p.crossStatus() == 1)
            }
            2 -> return CoroutineUtils.adjustToBoundary(p, Boundaries.word)
            3 -> return CoroutineUtils.adjustToBoundary(p, Boundaries.paragraph)
            else -> {
                val ctx = p
                var prevSel = ctx.previousSelection()
                if (prevSel == null) {
                    // Without a previous selection there is no stationary handle to keep, so the
                    // fallback strategy computes the whole selection.
                    return SelectionDefaults.fallback.adjust(ctx)
                }

                // only the moving handle gets a new anchor, the other one keeps its previous anchor
                val actor: SelectionPoint
                val actorHandle: SelectionPoint
                val startPoint: SelectionPoint
                val endPoint: SelectionPoint

                if (ctx.isStartHandle()) {
                    actorHandle = prevSel.start
                    actor = CoroutineUtils.adjustAnchor(ctx, ctx.startInfo(), actorHandle)
                    startPoint = actor
                    endPoint = prevSel.end
                } else {
                    actorHandle = prevSel.end
                    actor = CoroutineUtils.adjustAnchor(ctx, ctx.endInfo(), actorHandle)
                    startPoint = prevSel.start
                    endPoint = actor
                }

                // An unchanged anchor means nothing moved, and the previous selection object
                // itself is returned.
                if (actor == actorHandle) {
                    return prevSel
                }

                // Crossed means status 1, or status 3 with the start offset past the end offset.
                // For example, start 12 and end 7 under status 3 counts as crossed.
                val flippedByHandle = ctx.crossStatus() == 1 || (ctx.crossStatus() == 3 && startPoint.offset > endPoint.offset)
                prevSel = TextSelection(startPoint, endPoint, flippedByHandle)

                // the selection is collapsed, or spans only empty text between its two ends
                val needSpread = if (startPoint.selectableId == endPoint.selectableId) {
                    startPoint.offset == endPoint.offset
                } else {
                    (if (flippedByHandle) startPoint else endPoint).offset == 0 &&
                            (if (flippedByHandle) ctx.endInfo() else ctx.startInfo()).layout.input.text.value.length == (if (flippedByHandle) endPoint else startPoint).offset &&
                            run {
                                // Across two selectables, the selection counts as empty when one
                                // end is at the very end of its text and the other is at offset 0.
                                // MiddleInfoCheck must also leave allEmpty true over every info in
                                // between. flippedByHandle decides which end is checked against
                                // which text.
                                val allEmpty = Ref.BooleanRef()
                                allEmpty.element = true
                                ctx.forEachMiddleInfo(MiddleInfoCheck(allEmpty))
                                allEmpty.element
                            }
                }

                if (needSpread) {
                    val text = ctx.currentInfo().layout.input.text.value
                    // Spreading happens only with at most one selectable, a previous selection and
                    // non-empty current text. Otherwise the empty selection is returned as it is.
                    if (ctx.size() <= 1 && ctx.previousSelection() != null && text.length != 0) {
                        val bub = ctx.currentInfo()
                        val bubText = bub.layout.input.text.value
                        val len = bubText.length
                        val offset = bub.startOffset
                        // At offset 0 the moving end is pushed forward to the following break, and
                        // at the text end it is pulled back to the preceding break. handlesCrossed
                        // is set to match the new order. For example, a start handle moved forward
                        // past the end counts as crossed.
                        if (offset == 0) {
                            val end = TextUtils.followingBreak(0, bubText)
                            prevSel = if (ctx.isStartHandle()) {
                                prevSel.copy(start = CoroutineUtils.anchorAt(startPoint, bub, end), handlesCrossed = true)
                            } else {
                                prevSel.copy(end = CoroutineUtils.anchorAt(endPoint, bub, end), handlesCrossed = false)
                            }
                        } else if (offset == len) {
                            val start = TextUtils.precedingBreak(len, bubText)
                            prevSel = if (ctx.isStartHandle()) {
                                prevSel.copy(start = CoroutineUtils.anchorAt(startPoint, bub, start), handlesCrossed = false)
                            } else {
                                prevSel.copy(end = CoroutineUtils.anchorAt(endPoint, bub, start), handlesCrossed = true)
                            }
                        } else {
                            // Inside the text, the direction comes from start-handle xor the
                            // earlier crossed flag: true picks the preceding break and false the
                            // following break. The crossed flag is kept unchanged.
                            val selCrossed = ctx.previousSelection()?.handlesCrossed ?: false
                            val startTask = if (ctx.isStartHandle() xor selCrossed) TextUtils.precedingBreak(offset, bubText) else TextUtils.followingBreak(offset, bubText)
                            prevSel = if (ctx.isStartHandle()) {
                                prevSel.copy(start = CoroutineUtils.anchorAt(startPoint, bub, startTask), handlesCrossed = selCrossed)
                            } else {
                                prevSel.copy(end = CoroutineUtils.anchorAt(endPoint, bub, startTask), handlesCrossed = selCrossed)
                            }
                        }
                    }
                }

                return prevSel
            }
        }
    }
}
