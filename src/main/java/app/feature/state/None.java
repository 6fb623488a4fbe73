/*
 * Stateless HomeAction exposed as INSTANCE; all None objects compare equal, so hashCode returns
 * one constant.
 */
package app.feature.state;

public final class None extends HomeAction {
    public static final None INSTANCE = new None();

    @Override
    public String toString() {
        return "None";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof None;
    }

    @Override
    public int hashCode() {
        return 314382211;
    }
}
