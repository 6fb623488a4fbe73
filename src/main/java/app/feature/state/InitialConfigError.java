/*
 * Stateless HomeEvent with a shared INSTANCE; equals accepts any InitialConfigError object, and
 * hashCode returns a fixed constant to stay consistent.
 */
package app.feature.state;

public final class InitialConfigError extends HomeEvent {
    public static final InitialConfigError INSTANCE = new InitialConfigError();

    @Override
    public String toString() {
        return "InitialConfigError";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof InitialConfigError;
    }

    @Override
    public int hashCode() {
        return 965016589;
    }
}
