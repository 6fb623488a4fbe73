/*
 * Throwable carrying a kind that decides whether a stack trace is captured. One constructor takes
 * a message and a kind. The other sets kind 3 and builds a message that lists the frame bytes in
 * hex, followed by the given reason.
 */
package app.frame

import java.io.IOException

class FrameException : Throwable {
    val kind: Int

    @Synchronized
    private fun recordKindZero() {
    }

    // Kinds 0 to 2 return without capturing a stack trace.
    @Synchronized
    override fun fillInStackTrace(): Throwable {
        // While Throwable's own constructor calls this method, kind still reads 0, so no trace is
        // taken then; the call in each constructor applies the real kind.
        when (kind) {
            0 -> recordKindZero()
            1 -> recordKindOne()
            2 -> recordKindTwo()
            else -> return super.fillInStackTrace()
        }
        return this
    }

    @Synchronized
    private fun recordKindOne() {
    }

    @Synchronized
    private fun recordKindTwo() {
    }

    constructor(s: String, i: Int) : super(s) {
        kind = i
        // kind is only known after the superclass constructor, so the trace is taken here.
        fillInStackTrace()
    }

    @Throws(IOException::class)
    constructor(s: String, bArray: ByteArray) : super(buildMessage(s, bArray)) {
        kind = 3
        // kind is only known after the superclass constructor, so the trace is taken here.
        fillInStackTrace()
    }

    companion object {
        @Throws(IOException::class)
        private fun buildMessage(s: String, bArray: ByteArray): String {
            var builder = StringBuilder()
            builder.append("")
            var i: Int = 0
            for (b: Byte in bArray) {
                ++i
                run {
                    val i3 = i
                    // Puts a space before every byte but the first: bytes 0x0A and 0xFF become "0A
                    // FF", and an empty array leaves the quotes empty.
                    if ((i3 > 1)) {
                        builder.append(" ")
                    }
                }
                run {
                    builder.append(String.format("%02X", b))
                }
            }
            builder.append("")
            val buffer = builder.toString()
            builder = StringBuilder()
            builder.append("Malformed frame: '")
            builder.append(buffer)
            builder.append("' with reason: '")
            builder.append(s)
            builder.append("'")
            return builder.toString()
        }
    }
}
