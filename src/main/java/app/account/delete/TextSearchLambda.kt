/*
 * Two-argument function that either draws an icon text button (flags 0) or finds the next match in
 * a text (any other flags), returning the match's start and length. What data holds depends on
 * flags: a click callback, a char array or a list of strings. ignoreCase controls case matching,
 * and for the button it is passed negated.
 */
package app.account.delete

import androidx.compose.runtime.Composer
import app.ui.buttons.ButtonComposables
import app.ui2.StringResources

// flags 0 draws a button, 1 searches for any of the chars in data, anything else for any of the strings in data.
class TextSearchLambda(val flags: Int, private val data: Any, val ignoreCase: Boolean) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the button form, storing onClick as data.
     */
    constructor(ignoreCase: Boolean, onClick: kotlin.jvm.functions.Function0<Unit>) : this(0, onClick, ignoreCase)

    // Returns the position of the next match at or after index and the match's length, or null.
    fun findNext(index: Int, sequence: CharSequence): Pair<Int, Int>? {
        when (flags) {
            1 -> {
                // Each match is a single char, so the length is always 1. For example, searching
                // "a,b" for [','] from index 0 gives (1, 1).
                val r = sequence.indexOfAny(data as CharArray, index, ignoreCase)
                if (r >= 0) return Pair(r, 1)
                return null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val strings = data as List<String>
                var found: Pair<Int, String>? = null
                // A single case-sensitive string uses a plain indexOf instead of the
                // position-by-position scan.
                if (!ignoreCase && strings.size == 1) {
                    val string = strings.single()
                    val position = sequence.indexOf(string, index, false)
                    if (position >= 0) {
                        found = Pair(position, string)
                    }
                } else {
                    // Positions run from max(index, 0) up to and including sequence.length. At
                    // each position, the first string in list order that matches wins. For
                    // example, ["ab", "abc"] on "xabc" from 0 gives position 1 with "ab", so the
                    // result is (1, 2).
                    val indices = IntRange(if (index < 0) 0 else index, sequence.length)
                    if (sequence is String) {
                        // sequence is smart cast here, so the String overload of regionMatches is used
                        for (position in indices) {
                            val match = strings.firstOrNull { it.regionMatches(0, sequence, position, it.length, ignoreCase) }
                            if (match != null) {
                                found = Pair(position, match)
                                break
                            }
                        }
                    } else {
                        for (position in indices) {
                            val match = strings.firstOrNull { it.regionMatches(0, sequence, position, it.length, ignoreCase) }
                            if (match != null) {
                                found = Pair(position, match)
                                break
                            }
                        }
                    }
                }
                if (found != null) {
                    // The caller receives the matched string's length, not the string itself.
                    return Pair(found.first, found.second.length)
                }
                return null
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (flags) {
            0 -> {
                val composer = p1 as Composer
                // When the changed bits masked with 0xb equal 2 and the composer is skipping,
                // drawing is skipped entirely.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    ButtonComposables.IconTextButton(StringResources.stringResource(2132017246, composer), 2131232472, t0.u_2.d, 0L, !ignoreCase, data as kotlin.jvm.functions.Function0<Unit>, null, composer, 384, 72)
                }
                return Unit
            }
            else -> {
                val sequence = p1 as CharSequence
                // p2 is read as the start index. The result is a Pair or null, returned as Any?.
                return findNext((p2 as Number).toInt(), sequence)
            }
        }
    }
}
