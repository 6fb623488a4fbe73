/*
 * Field-less ReturnScreenState case with a shared INSTANCE. All Loading objects of this package
 * compare equal and share one fixed hash code.
 */
package app.lock.events;

final public class Loading extends ReturnScreenState {
    final public static Loading INSTANCE = new Loading();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Loading)) return false;

        Loading that = (Loading) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -219356315;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
