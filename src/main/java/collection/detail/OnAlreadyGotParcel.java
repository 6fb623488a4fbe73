/*
 * Field-less ParcelEvent case exposed as INSTANCE. Its equals accepts any OnAlreadyGotParcel, so
 * all instances are one value and share the constant hash code.
 */
package collection.detail;

final public class OnAlreadyGotParcel extends ParcelEvent {
    public final static OnAlreadyGotParcel INSTANCE = new OnAlreadyGotParcel();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnAlreadyGotParcel)) return false;

        OnAlreadyGotParcel that = (OnAlreadyGotParcel) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -111648214;
    }

    @Override
    public String toString() {
        return "OnAlreadyGotParcel";
    }
}
