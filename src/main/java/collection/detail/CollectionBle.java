/*
 * CollectionResult case with no fields and a shared INSTANCE. Every CollectionBle equals every
 * other, and the constant hash code keeps equals and hashCode consistent.
 */
package collection.detail;

final public class CollectionBle extends CollectionResult {
    final public static CollectionBle INSTANCE = new CollectionBle();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectionBle)) return false;

        CollectionBle that = (CollectionBle) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1480295995;
    }

    @Override
    public String toString() {
        return "CollectionBle";
    }
}
