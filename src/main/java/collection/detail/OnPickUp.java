/*
 * Field-less ParcelEvent case held in INSTANCE. Every OnPickUp equals every other, and all return
 * the same fixed hash.
 */
package collection.detail;

final public class OnPickUp extends ParcelEvent {
    public final static OnPickUp INSTANCE = new OnPickUp();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPickUp)) return false;

        OnPickUp that = (OnPickUp) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 918734537;
    }

    @Override
    public String toString() {
        return "OnPickUp";
    }
}
