/*
 * Field-less DetailCollectionScreenState case with a shared INSTANCE.
 */
package collection.detail;


/**
 * Inside this package, the simple name Error means this class, not java.lang.Error.
 */
final public class Error extends DetailCollectionScreenState {
    public final static Error INSTANCE = new Error();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Error)) return false;

        Error that = (Error) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -1434498497;
    }

    @Override
    public String toString() {
        return "Error";
    }
}
