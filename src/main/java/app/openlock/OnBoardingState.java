/*
 * A payload-free OpenLockEvent printed as OnBoarding. Equality checks only the class, and the hash
 * is fixed, so every instance behaves like the shared one.
 */
package app.openlock;

public final class OnBoardingState extends OpenLockEvent {

    public static final OnBoardingState instance = new OnBoardingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnBoardingState;
    }

    @Override
    public final int hashCode() {
        return 1073986574;
    }

    @Override
    public final String toString() {
        return "OnBoarding";
    }
}
