/*
 * Singleton phone-auth action asking to confirm the phone; any ConfirmPhone equals any other,
 * hashCode returns one fixed constant, and toString returns "ConfirmPhone".
 */
package app.phoneauth;

/**
 * Asks to confirm the phone.
 */
public final class ConfirmPhone extends PhoneAuthAction {

    public static final ConfirmPhone INSTANCE = new ConfirmPhone();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmPhone)) {
            return false;
        }
        ConfirmPhone other = (ConfirmPhone) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2078654534;
    }

    @Override
    public final String toString() {
        return "ConfirmPhone";
    }
}
