/*
 * Walks a pg.d_2 through a pg.f_2 delegate and, depending on kind, turns each step into an og.c_2,
 * the delegate's H or the entry's a field; remove goes to the delegate.
 */
package persistentmap

class MapIterator(map: pg.d_2, val kind: Int) : MutableIterator<Any?> {
    val delegate: pg.f_2 = pg.f_2(map.G, map)

    override fun hasNext(): Boolean
    {
        return this.delegate.hasNext()
    }

    override fun next(): Any?
    {
        if (this.kind == 0)
        {
            val entry: pg.a_2 = this.delegate.next()
            return og.c_2(this.delegate.G.I, this.delegate.H, entry)
        }
        else if (this.kind == 1)
        {
            // next() runs first, so H is read only after the delegate has advanced.
            this.delegate.next()
            return this.delegate.H
        }
        else
        {
            return this.delegate.next().a
        }
    }

    override fun remove()
    {
        this.delegate.remove()
    }
}
