/*
 * Field-less ParcelEvent case exposed as INSTANCE. Its equals matches any OnMethodClick by class,
 * and the constant hash code keeps hashing consistent with that.
 */
package collection.detail;

final public class OnMethodClick extends ParcelEvent {
    public final static OnMethodClick INSTANCE = new OnMethodClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnMethodClick)) return false;

        OnMethodClick that = (OnMethodClick) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1223015706;
    }

    @Override
    public String toString() {
        return "OnMethodClick";
    }
}
