/*
 * Singleton phone-auth action asking to check the phone; every CheckPhone instance is equal, its
 * hashCode is a fixed constant, and toString returns "CheckPhone".
 */
package app.phoneauth;

/**
 * Checks the phone.
 */
public final class CheckPhone extends PhoneAuthAction {

    public static final CheckPhone INSTANCE = new CheckPhone();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckPhone)) {
            return false;
        }
        CheckPhone other = (CheckPhone) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -603895438;
    }

    @Override
    public final String toString() {
        return "CheckPhone";
    }
}
