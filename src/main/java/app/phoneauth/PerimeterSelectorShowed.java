/*
 * Singleton phone-auth action reporting that the perimeter selector was shown; every
 * PerimeterSelectorShowed instance is equal, hashCode returns a fixed constant, and toString
 * returns the class name.
 */
package app.phoneauth;

/**
 * The perimeter selector was shown.
 */
public final class PerimeterSelectorShowed extends PhoneAuthAction {

    public static final PerimeterSelectorShowed INSTANCE = new PerimeterSelectorShowed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerimeterSelectorShowed)) {
            return false;
        }
        PerimeterSelectorShowed other = (PerimeterSelectorShowed) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1479965204;
    }

    @Override
    public final String toString() {
        return "PerimeterSelectorShowed";
    }
}
