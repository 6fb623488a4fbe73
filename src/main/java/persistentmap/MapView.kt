/*
 * Set view over a LinkedImmutableMap: kind 0 exposes entries and any other kind exposes keys. Size
 * and key membership come from the backing hashMap.
 */
package persistentmap

class MapView(val map: LinkedImmutableMap, val kind: Int) : AbstractSet<Any?>() {
    override val size: Int
        get() = this.map.hashMap.size

    override fun contains(element: Any?): Boolean
    {
        if (this.kind == 0)
        {
            if (element !is Map.Entry<*, *>) {
                return false
            }
            val entry: Map.Entry<*, *> = element
            val value: Any? = this.map.get(entry.key)
            // get returns null both for a missing key and for a stored null, so a null value also
            // needs containsKey; for example, (k, null) matches only when k is present.
            return if (value != null) value == entry.value else (entry.value == null) && this.map.hashMap.containsKey(entry.key)
        }
        else
        {
            return this.map.hashMap.containsKey(element)
        }
    }

    override fun iterator(): Iterator<Any?>
    {
        if (this.kind == 0)
        {
            return pg.h_2(this.map, 0)
        }
        else
        {
            return pg.h_2(this.map, 1)
        }
    }
}
