// The media library's MediaSessionCompat.ResultReceiverWrapper under its R8 field name: F is the
// wrapped framework ResultReceiver (the library's package-private mResultReceiver).
package android.support.v4.media.session

import android.os.ResultReceiver

var MediaSessionCompat.ResultReceiverWrapper.F: ResultReceiver?
    get() = field().get(this) as ResultReceiver?
    set(value) { field().set(this, value) }

private fun field() = MediaSessionCompat.ResultReceiverWrapper::class.java
    .getDeclaredField("mResultReceiver")
    .apply { isAccessible = true }
