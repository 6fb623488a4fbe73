/*
 * Builds a Q0_2 from Y_2's cache by collecting every stored key and mapping each value through the
 * converter. Zero and config.a are added to the keys when missing, and the keys are then sorted.
 */
package app.compose.lambdas2

import java.util.Arrays
import app.compose.lambdas2.B_2
import app.compose.lambdas2.E_2
import app.compose.lambdas2.I0_2
import app.compose.lambdas2.P0_2
import app.compose.lambdas2.Q0_2
import app.compose.lambdas2.Y_2
import app.compose.lambdas2.t_2

class EntryMapper
(val entries: Y_2) : B_2 {

	override fun a(converter: I0_2): Q0_2 {
		val config = entries
		val storage = v.B_2(config.b.e + 2)
		val cache = config.b
		val timeline = v.C_2(cache.e)
        val store = cache.b
        val values = cache.c
        val metadata = cache.a
        val last = metadata.size - 2
        var position = 0
        // Walk the occupied slots of the packed metadata groups
        if (last >= 0) {
            while (true) {
                var value = metadata[position]
                // A group that fails this bit test is skipped as a whole, without checking its
                // slots.
                if ((((value.inv() shl 7) and value) and -9187201950435737472L) != -9187201950435737472L) {
                    // For every group before the last one this gives 8, because the negative
                    // difference inverts to a value that is not negative. When position equals
                    // last, the difference is 0, its inversion is -1, the shift gives 1 and the
                    // limit is 7.
                    val limit = 8 - (((position - last).inv() ushr 31))
                    var slot = 0
                    while (slot < limit) {
                        // A low byte below 128 marks an occupied slot, and the shift below moves
                        // on to the next byte.
                        if ((value and 255L) < 128L) {
                            val index = (position shl 3) + slot
                            val key = store[index]
                            val entry = values[index] as VersionedKey
                            storage.b(key)
                            // Each timeline entry keeps the converted value of a, along with b and
                            // the version of the stored VersionedKey.
                            timeline.i(key,
		                            P0_2(converter.a.invoke(entry.a) as t_2,
		                            entry.b,
		                            entry.version
		                            )
                            )
                        }
                        value = value shr 8
                        ++slot
                    }
                    if (limit != 8) break
                }
                if (position == last) break
                ++position
            }
        }
		// Make sure the list starts with 0
		if (!cache.a(0)) {
			val size = storage.b
			if (size < 0) {
				throw IndexOutOfBoundsException("Index 0 must be in 0.." + storage.b)
			}
			// The storage is sized up before the shift, which moves every key one place to the
			// right to make room for 0.
			storage.c(size + 1)
			val items = storage.a
			val count = storage.b
			if (count != 0) {
				items.copyInto(items, 1, 0, count)
			}
			items[0] = 0
			storage.b++
		}
		if (!cache.a(config.a)) {
            storage.b(config.a)
        }
		// Sorting after both insertions puts 0 and config.a in order among the collected keys.
		Arrays.sort(storage.a, 0, storage.b)
        return Q0_2(
	        storage, timeline, config.a, E_2.d)
	}
}
