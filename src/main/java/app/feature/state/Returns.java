/*
 * HeaderType value whose shared INSTANCE passes a fixed int to the HeaderType constructor; equals
 * ignores that int, so every Returns object equals every other.
 */
package app.feature.state;

import header.HeaderType;

public final class Returns extends HeaderType {
    public static final Returns INSTANCE = new Returns(2132017974);

    public Returns(int titleRes) {
        super(titleRes);
    }

    @Override
    public String toString() {
        return "Returns";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Returns;
    }

    @Override
    public int hashCode() {
        return -907078280;
    }
}
