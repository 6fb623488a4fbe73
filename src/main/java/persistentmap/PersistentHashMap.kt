/*
 * Read-only map whose hashMap holds a pg.a_2 for each key, with the value in its a field. get,
 * containsKey and size go to hashMap, while entries and keys are MapView kinds 0 and 1. Equality
 * tries typed fast paths before falling back to AbstractMap's entry-by-entry comparison.
 */
package persistentmap

import kotlin.collections.AbstractMap

class LinkedImmutableMap(val root: Any?, val sentinel: Any?, val hashMap: og.e_2) : AbstractMap<Any?, Any?>(), mg.g_2<Any?, Any?> {

    /**
     * Returns null both when the key is absent and when the stored a is null; containsKey tells
     * these two cases apart.
     */
    override fun get(key: Any?): Any?
    {
        val entry: pg.a_2? = this.hashMap.get(key) as pg.a_2?
        if (entry != null) {
            return entry.a
        }
        return null
    }

    override fun containsKey(key: Any?): Boolean
    {
        return this.hashMap.containsKey(key)
    }

    override val size: Int
        get() = this.hashMap.size

    @Suppress("UNCHECKED_CAST")
    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = MapView(this, 0) as Set<Map.Entry<Any?, Any?>>

    override val keys: Set<Any?>
        get() = MapView(this, 1)

    override val values: Collection<Any?>
        get() = og.o_2(this)

    override fun equals(other: Any?): Boolean
    {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) {
            return false
        }
        if (this.size != other.size) {
            return false
        }
        // Each branch compares hashMap.I through g, using the predicate that matches the other
        // map's stored form.
        if (other is LinkedImmutableMap) {
            return this.hashMap.I.g(other.hashMap.I, EqualityPredicate.SAME_KEY_MAP)
        } else if (other is pg.d_2) {
            return this.hashMap.I.g(other.I.H, EqualityPredicate.SAME_KEY_ORDERED)
        } else if (other is og.e_2) {
            return this.hashMap.I.g(other.I, EqualityPredicate.MATCH_KEY_NODE)
        } else if (other is og.g_2) {
            return this.hashMap.I.g(other.H, EqualityPredicate.MATCH_KEY_VIEW)
        } else {
            return super.equals(other)
        }
    }

    override fun hashCode(): Int
    {
        // AbstractMap's hash sums the entry hashes, so equal maps of any Map type hash alike.
        return super.hashCode()
    }

    public companion object {
        @JvmField
        public val EMPTY: LinkedImmutableMap = LinkedImmutableMap(qg.b_2.a, qg.b_2.a, og.e_2.K)
    }
}
