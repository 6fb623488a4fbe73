/*
 * Field-less CollectionResult case with a shared INSTANCE. Its equals accepts any SomeError, so
 * all instances are one value with the same fixed hash code.
 */
package collection.detail;

final public class SomeError extends CollectionResult {
    public final static SomeError INSTANCE = new SomeError();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SomeError)) return false;

        SomeError that = (SomeError) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -1573199662;
    }

    @Override
    public String toString() {
        return "SomeError";
    }
}
