// R8's name for Compose's Color (androidx.compose.ui.graphics.Color), whose value is a packed
// long: c is its equals on two packed values, i its toString.
package t0

import androidx.compose.ui.graphics.Color

class u_2 private constructor() {
    companion object {
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        @JvmStatic
        fun i(value: Long): String = Color(value.toULong()).toString()
    }
}
