/*
 * Converts between byte arrays and bodies, chosen by mode. Mode 0 tags the array as
 * application/octet-stream. Other modes check the declared length, read the whole stream, close it
 * and compare lengths. getType always throws.
 */
package reflectutil

import Jg.E_2
import Jg.F_2
import Jg.Q_2
import Jg.V_2
import K0.l0_2
import fh.r_2
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

// Mode 0 wraps a byte array into a request body; any other mode reads a whole response body into a byte array.
internal class BodyConverter(private val mode: Int) : ReceiverValue, l0_2, r_2 {
    override fun getType(): KotlinType {
        when (mode) {
            0 -> {
                throw IllegalStateException("This method should not be called")
            }
            else -> {
                return when (mode) {
                    else -> throw IllegalStateException("This method should not be called")
                }
            }
        }
    }

    override fun convert(value: Any?): Any? {
        return when (mode) {
            0 -> {
                F_2.d
                Q_2.create(E_2.b("application/octet-stream"), value as ByteArray)
            }
            else -> {
                val body = value as V_2
                val byteCount = body.a()
                // Reject such lengths before reading, because a ByteArray cannot hold more than
                // Int.MAX_VALUE bytes.
                if (byteCount > Int.MAX_VALUE) {
                    throw IOException("Cannot buffer entire body for content length: $byteCount")
                }
                // use closes the source even when reading throws.
                val bytesArray = body.e().use { it.y() }
                val bytesLength = bytesArray.size
                // A length of -1 means none was declared, so the check is skipped. A declared 10
                // with 8 bytes read fails.
                if (byteCount != -1L && byteCount != bytesLength.toLong()) {
                    throw IOException("Content-Length ($byteCount) and stream length ($bytesLength) disagree")
                }
                bytesArray
            }
        }
    }

}
