/*
 * Field-less ParcelEvent case with a shared INSTANCE. All OnHelp objects are equal and return one
 * fixed hash code.
 */
package collection.detail;

final public class OnHelp extends ParcelEvent {
    public final static OnHelp INSTANCE = new OnHelp();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnHelp)) return false;

        OnHelp that = (OnHelp) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1824175790;
    }

    @Override
    public String toString() {
        return "OnHelp";
    }
}
