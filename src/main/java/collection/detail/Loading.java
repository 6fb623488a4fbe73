/*
 * Field-less DetailCollectionScreenState case with a shared INSTANCE. It is a separate type from
 * app.lock.events.Loading, so equals never matches across the two even though both print
 * "Loading".
 */
package collection.detail;


final public class Loading extends DetailCollectionScreenState {
    public final static Loading INSTANCE = new Loading();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Loading)) return false;

        Loading that = (Loading) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1947084723;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
