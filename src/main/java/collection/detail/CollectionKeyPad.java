/*
 * Field-less CollectionResult case held in INSTANCE. Since equals checks only the class, all
 * CollectionKeyPad objects are equal and report the same fixed hash code.
 */
package collection.detail;

final public class CollectionKeyPad extends CollectionResult {
    public final static CollectionKeyPad INSTANCE = new CollectionKeyPad();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectionKeyPad)) return false;

        CollectionKeyPad that = (CollectionKeyPad) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -974334764;
    }

    @Override
    public String toString() {
        return "CollectionKeyPad";
    }
}
