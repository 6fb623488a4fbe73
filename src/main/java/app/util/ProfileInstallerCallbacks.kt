/*
 * Groups unrelated callbacks in one class. These are empty hooks for unresolved reflection
 * descriptors, a database migration step, logging of profile-installer result codes under the
 * "ProfileInstaller" tag, and card shadow setup. The companion adds a binder that maps Kotlin
 * values onto 1-based positional statement parameters by type, plus small cast and string helpers.
 * The methods share no state; each works only on what it is passed.
 */
package app.util

import android.content.ContentValues
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.room.s_2
import kotlin.math.ceil
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import x2.b
import x2.n

class ProfileInstallerCallbacks : O9.a_2, ErrorReporter, q2.c_2, s2.a_2 {

    //ErrorReporter

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {

    }
    //End ErrorReporter

    override fun d(dbMigration: x2.b_2) {
        // Sets period_count to 1 on rows with nonzero last_enqueue_time and interval_duration.
        // Then b receives the current time as last_enqueue_time, with no arguments.
        dbMigration.n("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        dbMigration.b(
            ContentValues(1).apply {
                this.put(
                    "last_enqueue_time",
                    System.currentTimeMillis()
                )
            },
            arrayOf<Any>()
        )
    }

    //q2.c_2

    override fun e() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    override fun f(code: Int, err: Any?) {
        // Codes outside this table, such as 9, produce an empty message.
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log as errors with err attached, so for them err must be a
        // Throwable or null. Other codes log at debug level and ignore err.
        if (code == 6 ||
            code == 7 || code == 8
        ) {
            Log.e("ProfileInstaller", msg, err as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }
    //End q2.c_2

    fun i(h: Q2.h_2, e: Float) {
        val backgroundDrawable = getCardBackgroundDrawable(h)
        val useCompatPadding = (h.H as CardView).useCompatPadding
        val preventCornerOverlap = (h.H as CardView).preventCornerOverlap
        // The drawable is updated and redrawn only when the requested e or either CardView flag
        // differs from what it already holds.
        if (e != backgroundDrawable.e
            || backgroundDrawable.f != useCompatPadding
            || backgroundDrawable.g != preventCornerOverlap) {
            backgroundDrawable.e = e
            backgroundDrawable.f = useCompatPadding
            backgroundDrawable.g = preventCornerOverlap
            backgroundDrawable.b(null)
            backgroundDrawable.invalidateSelf()
        }
        // Without compat padding there is no shadow padding
        if (!(h.H as CardView).useCompatPadding) {
            h.s(0, 0, 0, 0)
        } else {
            val elevation = backgroundDrawable.e
            val a = backgroundDrawable.a
            val cardViewFe = (h.H as CardView).preventCornerOverlap
            // Both insets are rounded up, so 2.3 becomes 3. Vertical goes in the first and third
            // positions, horizontal in the second and fourth.
            val vertical = ceil(u.b_2.a(elevation, a, cardViewFe))
                .toInt()
            val horizontal = ceil(u.b_2.b(elevation, a, cardViewFe))
                .toInt()
            h.s(vertical, horizontal, vertical, horizontal)
        }
    }

    companion object {

        @JvmStatic
        fun Any.verifyLazily(
            mode: Int,
        ) = G2.f_2(this, mode, G2.a_2.a)

        @JvmStatic
        fun bindArgs(statement: s_2, os: Array<Any?>?) {
            // A null array binds nothing.
            if (os == null) return

            for (i in os.indices) {
                when (val obj = os[i]) {
                    // Positions are 1-based, so arrayOf("a", 5, null) binds a string at 1, the
                    // long 5 at 2 and null at 3. Floats widen to Double, smaller integers to Long
                    // and Booleans to 1 or 0. Any other type throws.
                    null -> statement.f0(i + 1)

                    is ByteArray -> statement.O(i + 1, obj)

                    is Float -> statement.a(i + 1, obj.toDouble())

                    is Double -> statement.a(i + 1, obj)

                    is Long -> statement.H(i + 1, obj)

                    is Int -> statement.H(i + 1, obj.toLong())

                    is Short -> statement.H(i + 1, obj.toLong())

                    is Byte -> statement.H(i + 1, obj.toLong())

                    is String -> statement.o(i + 1, obj)

                    is Boolean -> statement.H(i + 1, if (obj) 1L else 0L)

                    else ->
                        throw IllegalArgumentException(
                            "Cannot bind ${obj} at index ${i + 1} Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                }
            }
        }

        @JvmStatic
        fun getCardBackgroundDrawable(h: Q2.h_2): u.a_2 =
            (h.G as u.a_2)

        /**
         * Whitespace is trimmed first, so "  " gives false and " a " gives true.
         */
        @JvmStatic
        fun isNotBlank(t: String): Boolean = t.trim().length > 0

    }
}
