/*
 * Two-argument predicate that compares the a field of pg.a_2 items with ==, so two null fields
 * count as equal. The kind, fixed at construction, decides whether the second argument is also a
 * pg.a_2 or a plain value.
 */
package persistentmap

// Kinds 0, 1, 4 and 5 compare two linked values; the other kinds compare a linked value with a plain value.
class EqualityPredicate(val kind: Int) : Function2<Any?, Any?, Boolean> {

    override fun invoke(first: Any?, second: Any?): Boolean
    {
        if (this.kind == 0 || this.kind == 1 || this.kind == 4 || this.kind == 5)
        {
            // Both arguments are cast to pg.a_2, so any other type throws ClassCastException.
            return this.sameValue(first as pg.a_2, second as pg.a_2)
        }
        // Only the first argument is cast, and the raw second argument is compared with its a
        // field; for example, a null second argument matches an entry whose a is null.
        return this.matchesValue(second, first as pg.a_2)
    }

    fun matchesValue(value: Any?, entry: pg.a_2): Boolean {
        return entry.a == value
    }

    fun sameValue(first: pg.a_2, second: pg.a_2): Boolean {
        return first.a == second.a
    }

    public companion object {
        public val SAME_KEY_MAP: EqualityPredicate = EqualityPredicate(0)
        public val SAME_KEY_ORDERED: EqualityPredicate = EqualityPredicate(1)
        public val MATCH_KEY_NODE: EqualityPredicate = EqualityPredicate(2)
        public val MATCH_KEY_VIEW: EqualityPredicate = EqualityPredicate(3)
        public val SAME_KEY_BUILDER: EqualityPredicate = EqualityPredicate(4)
        public val SAME_KEY_SET: EqualityPredicate = EqualityPredicate(5)
        public val MATCH_KEY_BUILDER: EqualityPredicate = EqualityPredicate(6)
        public val MATCH_KEY_SET: EqualityPredicate = EqualityPredicate(7)
    }
}
