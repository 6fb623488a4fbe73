/*
 * Field-less CollectionResult case with a shared INSTANCE. Equality depends only on the class, so
 * any CollectionPostponedError matches any other, and hashCode returns one constant to agree with
 * that.
 */
package collection.detail;

final public class CollectionPostponedError extends CollectionResult {
    public final static CollectionPostponedError INSTANCE = new CollectionPostponedError();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectionPostponedError)) return false;

        CollectionPostponedError that = (CollectionPostponedError) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -361577670;
    }

    @Override
    public String toString() {
        return "CollectionPostponedError";
    }
}
