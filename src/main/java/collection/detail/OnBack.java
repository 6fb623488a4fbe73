/*
 * Field-less ParcelEvent case with a shared INSTANCE. Every OnBack is equal to every other, and
 * all return the same hash code.
 */
package collection.detail;

final public class OnBack extends ParcelEvent {
    public final static OnBack INSTANCE = new OnBack();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnBack)) return false;

        OnBack that = (OnBack) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1823992916;
    }

    @Override
    public String toString() {
        return "OnBack";
    }
}
