// R8's name for coil's RealMemoryCache.Value, which coil keeps internal: a cached bitmap and its
// extras.
package e3

import android.graphics.Bitmap

class c_2(val bitmap: Bitmap, val extras: Map<String, Any>)
