/*
 * Wraps a no-argument block as a one-argument function whose behaviour is chosen by kind. Most
 * kinds run the block and return Unit. The others cast its result, publish it as a progress range
 * on a semantics receiver, append it to a float list, or run it only when the argument is true.
 */
package app.ui.compose2

import app.semantics.RangeInfo
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.ui.geometry.PackedOffset
import app.unsigned.ranges.FloatRange
import kotlin.jvm.internal.Lambda

class CallbackLambda(
    @JvmField val block: () -> Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val byteBuffer: MutableList<Float>
        val transactionId: Float?
        when (kind) {
            0 -> {
                block()
                return Unit
            }

            1 -> {
                block()
                return Unit
            }

            2 -> {
                return block() as PackedOffset
            }

            3 -> {
                return block() as PackedOffset
            }

            4 -> {
                val receiver = p1 as SemanticsReceiver
                // The block's number becomes the current value of a 0 to 1 range; a block
                // returning 0.5 gives RangeInfo(0.5f, 0f..1f, 0).
                val rangeInfo = RangeInfo((block() as Number).toFloat(), FloatRange(0.0f, 1.0f), 0)
                SemanticsKeys.progressRange.assign(receiver, rangeInfo)
                return Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                byteBuffer = p1 as MutableList<Float>
                // A null result leaves the list untouched and returns false; any float is appended
                // and true returned.
                transactionId = block() as Float?
                if (transactionId == null) {
                    return false
                } else {
                    byteBuffer.add(transactionId)
                    return true
                }
            }

            6 -> {
                if (p1 as Boolean) {
                    block()
                }
                return Unit
            }

            7 -> {
                block()
                return Unit
            }

            8 -> {
                block()
                return Unit
            }

            9 -> {
                block()
                return Unit
            }

            else -> {
                return block()
            }
        }
    }
}
