/*
 * Singleton phone-auth action for choosing a country; any SelectCountry equals any other, hashCode
 * returns a fixed constant, and toString returns "SelectCountry".
 */
package app.phoneauth;

/**
 * Selects a country.
 */
public final class SelectCountry extends PhoneAuthAction {

    public static final SelectCountry INSTANCE = new SelectCountry();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCountry)) {
            return false;
        }
        SelectCountry other = (SelectCountry) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1515842382;
    }

    @Override
    public final String toString() {
        return "SelectCountry";
    }
}
