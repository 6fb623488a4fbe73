/*
 * Stateless HomeEvent with a shared INSTANCE; equals accepts any InitialConfigSuccess object, and
 * hashCode returns a fixed constant to stay consistent.
 */
package app.feature.state;

public final class InitialConfigSuccess extends HomeEvent {
    public static final InitialConfigSuccess INSTANCE = new InitialConfigSuccess();

    @Override
    public String toString() {
        return "InitialConfigSuccess";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof InitialConfigSuccess;
    }

    @Override
    public int hashCode() {
        return -720175928;
    }
}
