/*
 * Places measured children for kinds 0 and 2, and for kind 1 records the keys of one interval's
 * items that fall inside start..end. The Any-typed invoke casts its argument and forwards kinds 0
 * and 2 to the typed overload; target and holder hold a different type per kind, fixed by the
 * constructor used.
 */
package app.ui.lambdas

/**
 * Merged lambda: kinds 0 and 2 place measured children, kind 1 stores the item keys of a
 * lazy-layout interval for the requested index range.
 */
@Suppress("UNCHECKED_CAST")
class PlaceableLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val target: Any?,
    @JvmField val holder: Any?
) : Function1<Any?, Unit> {

    constructor(start: Int, end: Int, target: v.I_2, holder: I.U) : this(1, start, end, target, holder)

    constructor(target: I0.a0_2?, start: Int, holder: I0.a0_2?, end: Int) : this(2, start, end, target, holder)

    constructor(target: Array<I0.a0_2?>, holder: AlignedMeasurePolicy, start: Int, end: Int) :
        this(0, start, end, target, holder)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as I0.Z_2)
            1 -> {
                val interval = p1 as I.f_2
                val key = (interval.c as I.p_2).key
                val intervalStart = interval.a
                // Clamps to the overlap of start..end and the interval: start 3, end 10, a = 5, b
                // = 4 gives index 5 and last min(10, 8) = 8, so items 5 to 8 are written; no
                // overlap leaves index > last and nothing runs.
                var index = maxOf(start, intervalStart)
                val last = minOf(end, interval.b + intervalStart - 1)
                if (index <= last) {
                    while (true) {
                        val itemKey = key?.invoke(index - intervalStart)
                            ?: androidx.compose.foundation.lazy.layout.b_2.h(index)
                        (target as v.I_2).g(index, itemKey)
                        val keys = holder as I.U
                        // Stored at index minus keys.c; an index below c or past the array end
                        // throws.
                        keys.b[index - keys.c] = itemKey
                        // Breaking before the increment keeps index from overflowing when last is
                        // Int.MAX_VALUE.
                        if (index == last) break
                        index++
                    }
                }
            }
            else -> invoke(p1 as I0.Z_2)
        }
    }

    fun invoke(scope: I0.Z_2) {
        when (kind) {
            0 -> {
                val placeables = target as Array<I0.a0_2?>
                val policy = holder as AlignedMeasurePolicy
                for (placeable in placeables) {
                    if (placeable != null) {
                        val offset = policy.contentState.b.a(
                            vb.a_2.f(placeable.F, placeable.G),
                            vb.a_2.f(start, end),
                            g1.k_2.Ltr
                        )
                        // offset packs x in the high 32 bits and y in the low 32: (5L shl 32) or 7
                        // gives x 5, y 7, and masking then toInt restores a negative y.
                        I0.Z_2.d(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                    }
                }
            }
            else -> {
                val upper = target as I0.a0_2?
                if (upper != null) {
                    I0.Z_2.d(scope, upper, 0, start)
                }
                val lower = holder as I0.a0_2?
                if (lower != null) {
                    I0.Z_2.d(scope, lower, 0, end)
                }
            }
        }
    }
}
