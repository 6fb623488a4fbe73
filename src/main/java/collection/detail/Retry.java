/*
 * Field-less ParcelEvent case with a shared INSTANCE. All Retry objects are equal by class and
 * report one constant hash code.
 */
package collection.detail;

final public class Retry extends ParcelEvent {
    public final static Retry INSTANCE = new Retry();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Retry)) return false;

        Retry that = (Retry) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1446862842;
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
