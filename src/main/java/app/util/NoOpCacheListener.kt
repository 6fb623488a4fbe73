/*
 * Provides empty implementations of several callback interfaces: lookups return null, stores and
 * notifications do nothing, and device lookup throws. The companion holds static helpers that none
 * of those callbacks use. It merges the headers of a cached response with fresh network headers,
 * builds a one-segment Path and forms a quoted trigger name. combineHeaders relies on isEndToEnd
 * to tell hop-by-hop headers from end-to-end ones.
 */
package app.util

import Jg.y_2
import Jg.z_2
import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import android.graphics.Path
import coil.memory.MemoryCache

/**
 *  No-op implementation of several callbacks, plus header, path and trigger name helpers.
 */
class NoOpCacheListener : k9.a_2, Xg.a_2, e3.m_2, q2.c_2 {

    /**
     * Every key misses, so callers always get null back.
     */
    override fun a(key: MemoryCache.Key): e3.c_2? {
        return null
    }

    override fun c(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<Any, Any>,
        size: Int,
    ) {
    }

    override fun b(level: Int) {

    }

    /**
     * Throws for any device id instead of returning a device.
     */
    override fun d(deviceId: String): BluetoothDevice {
        throw IllegalStateException("This should never be called when the phone does not has BLE")
    }

    override fun e() {

    }

    override fun f(code: Int, err: Any?) {
    }

    /**
     * The only callback here that acts: it forwards the message to Sg.m_2.j with the fixed
     * arguments 0 and 6.
     */
    override fun g(message: String) {
        Sg.m_2.j(Sg.m_2.a, message, 0, 6)
    }

    companion object {
        /**
         * Merges cached headers with network headers; end-to-end headers from the network win.
         */
        @JvmStatic
        fun combineHeaders(cachedHeaders: z_2, networkHeaders: z_2): z_2 {
            val builder = y_2()
            val cachedSize = cachedHeaders.size()
            for (index in 0 until cachedSize) {
                val name = cachedHeaders.e(index)
                val value = cachedHeaders.u(index)
                // A cached header is dropped if it is a Warning whose value starts with "1", or if
                // it is end-to-end and the network response also has it. Cached Content-Length,
                // Content-Encoding and Content-Type are always kept. Example: cached ETag a and
                // network ETag b leave only b.
                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                    ("Content-Length".equals(name, ignoreCase = true) ||
                        "Content-Encoding".equals(name, ignoreCase = true) ||
                        "Content-Type".equals(name, ignoreCase = true) ||
                        !isEndToEnd(name) ||
                        networkHeaders.c(name) == null)
                ) {
                    builder.d(name, value)
                }
            }
            val networkSize = networkHeaders.size()
            for (index in 0 until networkSize) {
                val name = networkHeaders.e(index)
                // Adds every end-to-end network header except the three content headers, so
                // network Connection or Content-Type values never reach the result.
                if (!"Content-Length".equals(name, ignoreCase = true) &&
                    !"Content-Encoding".equals(name, ignoreCase = true) &&
                    !"Content-Type".equals(name, ignoreCase = true) &&
                    isEndToEnd(name)
                ) {
                    builder.d(name, networkHeaders.u(index))
                }
            }
            return builder.e()
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // Wraps the name in backticks, e.g. ("user", "INSERT") gives
            // `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        /**
         * False for hop-by-hop headers.
         */
        @JvmStatic
        fun isEndToEnd(name: String): Boolean {
            // Comparison ignores case, so "connection" also counts as hop-by-hop.
            return !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)
        }
    }
}
