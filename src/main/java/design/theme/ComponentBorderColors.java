/*
 * Immutable pair of border colors stored as longs. Two instances are equal when u_2.c matches both
 * fields, hashCode folds them with 31, and toString prints each one through u_2.i.
 */
package design.theme;

import r8.kotlin.ULong;

import t0.u_2;

/**
 * Border colors of the theme.
 */
public final class ComponentBorderColors {
    public final long one;

    public final long two;

    public ComponentBorderColors(long one, long two) {
        this.one = one;
        this.two = two;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComponentBorderColors)) return false;
        ComponentBorderColors that = (ComponentBorderColors) other;
        // The first field that differs returns false; the second is compared only when the first
        // matches.
        if (!u_2.c(this.one, that.one)) return false;
        if (!u_2.c(this.two, that.two)) return false;
        return true;
    }



    @Override
    public int hashCode() {
        // For example, if ULong.a gives 2 for one and 5 for two, the hash is 31*2 + 5 = 67.
        int result = ULong.a(this.one);
        result = 31 * result + ULong.a(this.two);
        return result;
    }

    @Override
    public String toString() {
        // The label printed here differs from the class name.
        return "GardatoBorderColors(one="
                + u_2.i(this.one)
                + ", two="
                + u_2.i(this.two)
                + ')';
    }
}
