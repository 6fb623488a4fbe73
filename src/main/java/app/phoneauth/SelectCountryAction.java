/*
 * Singleton UI event for selecting a country; all instances are equal and share one fixed
 * hashCode, while toString prints "SelectCountry", the same text as the SelectCountry action.
 */
package app.phoneauth;

/**
 * Event to select a country.
 */
public final class SelectCountryAction extends UiEvent {

    public static final SelectCountryAction INSTANCE = new SelectCountryAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCountryAction)) {
            return false;
        }
        SelectCountryAction other = (SelectCountryAction) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -424299168;
    }

    @Override
    public final String toString() {
        return "SelectCountry";
    }
}
