// R8's name for coil's WeakMemoryCache, which coil keeps internal: a is get, b is trimMemory,
// c is set.
package e3

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface m_2 {
    fun a(key: MemoryCache.Key): c_2?

    fun b(level: Int)

    fun c(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<Any, Any>, size: Int)
}
