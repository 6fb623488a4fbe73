/*
 * Groups stateless helpers in one object. Some run a content lambda and then pass flags or keys to
 * a composer in a fixed order. Others are service lookups that turn construction failures into
 * ServiceConfigurationError, integer-to-name tables, name-to-integer parsers, and mask predicates
 * over (x, y) chosen by a mask number. The rest are string, hash and list builders. No method
 * keeps state between calls.
 */
package ui.common

import I0.L_2
import K0.j_2
import K0.o0_2
import a0.Q0_2
import a0.n_2
import a0.r_2
import com.google.firebase.perf.util.Timer
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Intrinsics
import metrics.trace.F_2
import wg.o_2
import app.compose.lambdas2.k_2
import yd.h_2

object SharedUtils {

    /**
     * content runs before flag reaches composer.r, and key goes to content as its Int argument,
     * not to the composer.
     */
    fun invokeWithFlag(
        key: Int,
        content: (n_2?, Int) -> Unit,
        composer: r_2,
        flag: Boolean,
    ) {
        content(composer, key)
        composer.r(flag)
    }

    /**
     * Same order as invokeWithFlag, with flag1 passed to r before flag2.
     */
    fun invokeWithFlags(
        key: Int,
        content: (n_2?, Int) -> Unit,
        composer: r_2,
        flag1: Boolean,
        flag2: Boolean,
    ) {
        content(composer, key)
        composer.r(flag1)
        composer.r(flag2)
    }

    fun configureScreen(
        `$this$ComposeScreen`: n_2,
        modifier: m0.r_2,
        content: j_2,
        `$composer`: n_2,
    ) {
        va.d_2.y(`$this$ComposeScreen`, modifier, content)
        eh.a_2.U(`$composer`)
    }

    /**
     * Calls r once per flag, in argument order; setFourFlags does the same for four.
     */
    fun setThreeFlags(
        `$composer`: r_2,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
    ) {
        `$composer`.r(flag1)
        `$composer`.r(flag2)
        `$composer`.r(flag3)
    }

    fun setFourFlags(
        `$composer`: r_2,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag4: Boolean,
    ) {
        `$composer`.r(flag1)
        `$composer`.r(flag2)
        `$composer`.r(flag3)
        `$composer`.r(flag4)
    }

    /**
     * Passes timer.a() to metric.j first, then hands trace to h_2.c.
     */
    fun stopTimer(timer: Timer, metric: wd.d_2, trace: wd.d_2) {
        metric.j(timer.a())
        h_2.c(trace)
    }

    /**
     * Builds a fresh one-element iterator on each call; remove() on it throws
     * UnsupportedOperationException because the backing list is fixed-size. Any Throwable from
     * constructing sg.a_2 is rethrown as ServiceConfigurationError, keeping the original message
     * and cause.
     */
    fun loadServices(): MutableIterator<o_2> {
        return try {
            Arrays.asList<o_2>(
                sg.a_2(),
            ).iterator()
        } catch (error: Throwable) {
            throw ServiceConfigurationError(error.message, error)
        }
    }

    /**
     * Codes 1 through 7 map to names; 0, negatives and anything above 7 return the four-letter
     * string "null", not a Kotlin null.
     */
    fun layerTypeName(type: Int): String {
        return when (type) {
            1 -> "PRE_COMP"
            2 -> "SOLID"
            3 -> "IMAGE"
            4 -> "NULL"
            5 -> "SHAPE"
            6 -> "TEXT"
            7 -> "UNKNOWN"
            else -> "null"
        }
    }

    /**
     * Valid codes are 1 through 10, e.g. 6 gives STRING; out-of-range codes return the string
     * "null".
     */
    fun jsonTokenName(token: Int): String {
        return when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }

    /**
     * Matching is exact and case-sensitive, so "click" throws. A null name throws
     * NullPointerException before matching, and an unknown name throws IllegalArgumentException
     * that quotes the value.
     */
    fun parseActionType(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        return when (value) {
            "CLICK" -> 1
            "SELECTED" -> 2
            "TEXT_CHANGED" -> 3
            else -> throw IllegalArgumentException(
                "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.$value"
            )
        }
    }

    /**
     * Returns 1 for MANUAL and 2 for INFERENCE; null and unknown names fail the same way as in
     * parseActionType.
     */
    fun parseMappingMethod(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        return when (value) {
            "MANUAL" -> 1
            "INFERENCE" -> 2
            else -> throw IllegalArgumentException(
                "No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.$value"
            )
        }
    }

    /**
     * AUTO, TEXT, BYTE and NUMERIC map to 1 through 4 in that order; other names throw
     * IllegalArgumentException.
     */
    fun parseCompaction(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        return when (value) {
            "AUTO" -> 1
            "TEXT" -> 2
            "BYTE" -> 3
            "NUMERIC" -> 4
            else -> throw IllegalArgumentException(
                "No enum constant com.google.zxing.pdf417.encoder.Compaction.$value"
            )
        }
    }

    // Masks 1..7 map to the first seven conditions, anything else to the last one
    fun isMaskBitSet(mask: Int, x: Int, y: Int): Boolean {
        // Every predicate ignores its mask argument and reads only x and y, e.g. mask 1 with x=2,
        // y=3 gives (2+3)%2=1, so false. Kotlin's % keeps the sign of the dividend, so negative
        // coordinates can give negative remainders.
        return when (mask) {
            1 -> maskPattern0(mask, x, y)
            2 -> maskPattern1(mask, x, y)
            3 -> maskPattern2(mask, x, y)
            4 -> maskPattern3(mask, x, y)
            5 -> maskPattern4(mask, x, y)
            6 -> maskPattern5(mask, x, y)
            7 -> maskPattern6(mask, x, y)
            else -> maskPattern7(mask, x, y)
        }
    }

    fun maskPattern0(mask: Int, x: Int, y: Int): Boolean {
        return (x + y) % 2 == 0
    }

    fun maskPattern1(mask: Int, x: Int, y: Int): Boolean {
        return x % 2 == 0
    }

    fun maskPattern2(mask: Int, x: Int, y: Int): Boolean {
        return y % 3 == 0
    }

    fun maskPattern3(mask: Int, x: Int, y: Int): Boolean {
        return (x + y) % 3 == 0
    }

    fun maskPattern4(mask: Int, x: Int, y: Int): Boolean {
        // Division truncates: x=5, y=7 gives 2 + 2 = 4, which is even, so true.
        return ((x / 2) + (y / 3)) % 2 == 0
    }

    fun maskPattern5(mask: Int, x: Int, y: Int): Boolean {
        // For x=2, y=4 the product 8 leaves 2 modulo 6, so this returns false while maskPattern6
        // returns true.
        return (x * y) % 6 == 0
    }

    fun maskPattern6(mask: Int, x: Int, y: Int): Boolean {
        return (x * y) % 6 < 3
    }

    fun maskPattern7(mask: Int, x: Int, y: Int): Boolean {
        // For x=1, y=2: (1*2)%3 = 2, and 1+2+2 = 5 is odd, so false.
        return ((x + y + ((x * y) % 3)) % 2) == 0
    }

    fun getFeatureName(key: Int): String {
        // Switches on the result of k_2.f(key), not on key itself; results other than 0 and 1 give
        // "Unknown".
        return when (k_2.f(key)) {
            0 -> "integrity_detect"
            1 -> "app_event_pred"
            else -> "Unknown"
        }
    }

    fun getMtmlFeatureName(key: Int): String? {
        // Same selection as getFeatureName, but returns null instead of a placeholder for other
        // results.
        return when (k_2.f(key)) {
            0 -> "MTML_INTEGRITY_DETECT"
            1 -> "MTML_APP_EVENT_PRED"
            else -> null
        }
    }

    fun lerp(start: Float, end: Float, offset: Float, scale: Float): Float {
        // Computes (start - end) * offset + scale, e.g. start 3, end 1, offset 0.5, scale 10 gives
        // 2 * 0.5 + 10 = 11.
        return (start - end) * offset + scale
    }

    fun hashFloat(value: Float, key: Int, multiplier: Int): Int {
        // Uses the raw bit pattern, so 0.0f and -0.0f give different results, and Int overflow in
        // the add or multiply wraps silently.
        return (java.lang.Float.floatToIntBits(value) + key) * multiplier
    }

    fun addValueToList(
        reader: L_2,
        key: Long,
        content: ArrayList<Any?>,
        base: Int,
        offset: Int,
    ): Int {
        // The returned sum depends only on base and offset, not on what reader.v(key) produced.
        content.add(reader.v(key))
        return base + offset
    }

    fun hashList(value: List<*>, key: Int, multiplier: Int): Int {
        // List.hashCode depends on the elements, so equal lists with the same key and multiplier
        // always give equal results.
        return (value.hashCode() + key) * multiplier
    }

    fun rememberCallback(
        key: Int,
        content: (Any?) -> Any?,
        composer: r_2,
    ): G5.b_2 {
        // Passes the new G5.b_2 to composer.f0 and returns that same instance.
        return G5.b_2(key, content).also(composer::f0)
    }

    fun rememberListener(
        key: Int,
        content: (Any?) -> Any?,
        composer: r_2,
    ): o0_2 {
        // Same pattern as rememberCallback, with an o0_2 in place of G5.b_2.
        return o0_2(key, content).also(composer::f0)
    }

    fun concatLong(first: String, second: Long): String {
        // Example: "id=" and 42 give "id=42".
        return StringBuilder(first).append(second).toString()
    }

    fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
        // Mutates the caller's builder and returns all of its contents, so earlier text is
        // included: builder "x=" with 1.5f and ';' gives "x=1.5;".
        return builder.append(value).append(suffix).toString()
    }

    fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
        return builder.append(value).append(suffix).toString()
    }

    /**
     * Returns the builder, not a String, so callers can keep appending; prefix "[", size 3 and
     * suffix "]" give "[3]".
     */
    fun buildString(prefix: String, size: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix)
            .append(size)
            .append(suffix)
    }

    fun putAndCreateList(
        key: Int,
        requests: HashMap<Int, ArrayList<String>>,
        current: ArrayList<String>,
        limit: Int,
        uid: String,
    ): ArrayList<String> {
        // Stores current under key, replacing any earlier list, before the new list is built. A
        // negative limit then throws IllegalArgumentException after the map has already changed.
        requests[key] = current
        return ArrayList<String>(limit).also { it.add(uid) }
    }

    fun loadSecondaryServices(): MutableIterator<F_2> {
        // Wraps construction of sg.b_2 in the same way loadServices wraps sg.a_2.
        return try {
            Arrays.asList<F_2>(
                sg.b_2(),
            ).iterator()
        } catch (error: Throwable) {
            throw ServiceConfigurationError(error.message, error)
        }
    }

    fun setKeyAndContent(
        key: Int,
        composer: r_2,
        group: Int,
        content: j_2,
    ) {
        // key goes to composer.f0 before group and content reach composer.c.
        composer.f0(key)
        composer.c(group, content)
    }

    fun invokeWithIndex(
        changed: Int,
        callback: i0.c_2,
        updater: Q0_2,
        composer: r_2,
        key: Int,
    ) {
        // callback receives changed as its last argument, and key reaches composer.W only after
        // callback returns.
        callback.invoke(updater, composer, changed)
        composer.W(key)
    }

    // A value of 0 stands for null
    fun requireNonNull(value: Int, message: String) {
        // Only exactly 0 throws; positive and negative values return normally. The exception is
        // passed to Intrinsics.l together with the Intrinsics class name before it is thrown.
        if (value == 0) {
            val error = NullPointerException(Intrinsics.j(message))
            Intrinsics.l(Intrinsics::class.java.name, error)
            throw error
        }
    }

}
