/*
 * Field-less DetailCollectionScreenState case exposed as INSTANCE. All Detail objects compare
 * equal by class and return the same fixed hash code.
 */
package collection.detail;


final public class Detail extends DetailCollectionScreenState {
    public final static Detail INSTANCE = new Detail();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Detail)) return false;

        Detail that = (Detail) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -1560369414;
    }

    @Override
    public String toString() {
        return "Detail";
    }
}
