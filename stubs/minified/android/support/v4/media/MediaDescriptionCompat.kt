// The media library's MediaDescriptionCompat under its R8 member name: N is the framework
// MediaDescription the compat description was built from (the library's private mDescriptionObj).
package android.support.v4.media

/** Reading it builds the framework description when there is none yet, as the library does. */
var MediaDescriptionCompat.N: Any?
    get() = mediaDescription
    set(value) {
        MediaDescriptionCompat::class.java.getDeclaredField("mDescriptionObj").apply {
            isAccessible = true
            set(this@N, value)
        }
    }
