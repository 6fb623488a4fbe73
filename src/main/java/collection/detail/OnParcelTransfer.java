/*
 * Field-less ParcelEvent case with a shared INSTANCE. Since equals tests only the class, any two
 * OnParcelTransfer objects are equal and share the constant hash code.
 */
package collection.detail;

final public class OnParcelTransfer extends ParcelEvent {
    public final static OnParcelTransfer INSTANCE = new OnParcelTransfer();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnParcelTransfer)) return false;

        OnParcelTransfer that = (OnParcelTransfer) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1211844161;
    }

    @Override
    public String toString() {
        return "OnParcelTransfer";
    }
}
