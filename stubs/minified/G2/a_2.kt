// R8's name for androidx.window.core's AndroidLogger, which the library keeps internal: a is its
// one instance, the logger that writes to Logcat.
package G2

class a_2 private constructor() {
    companion object {
        @JvmField
        val a = a_2()
    }
}
