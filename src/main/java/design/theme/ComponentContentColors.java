/*
 * Immutable set of seven theme colors stored as longs: three text colors, two text colors for dark
 * backgrounds, and two icon colors. Value equality covers all seven fields: equals compares them
 * through u_2.c, hashCode folds them in the same order, and toString prints each one through
 * u_2.i.
 */
package design.theme;

import r8.kotlin.ULong;

import t0.u_2;

/**
 * Text and icon colors of the theme.
 */
public final class ComponentContentColors {
    public final long textOne;

    public final long textTwo;

    public final long textThree;

    public final long textOnDarkOne;

    public final long textOnDarkTwo;

    public final long iconOne;

    public final long iconTwo;

    /**
     * The arguments are positional longs of one type, so swapping two of them compiles without
     * error; ColorTokens passes them in the declared order.
     */
    public ComponentContentColors(long textOne, long textTwo, long textThree, long textOnDarkOne, long textOnDarkTwo, long iconOne, long iconTwo) {
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textOnDarkOne = textOnDarkOne;
        this.textOnDarkTwo = textOnDarkTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComponentContentColors)) return false;
        ComponentContentColors that = (ComponentContentColors) other;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!u_2.c(this.textOne, that.textOne)) return false;
        if (!u_2.c(this.textTwo, that.textTwo)) return false;
        if (!u_2.c(this.textThree, that.textThree)) return false;
        if (!u_2.c(this.textOnDarkOne, that.textOnDarkOne))
            return false;
        if (!u_2.c(this.textOnDarkTwo, that.textOnDarkTwo))
            return false;
        if (!u_2.c(this.iconOne, that.iconOne)) return false;
        if (!u_2.c(this.iconTwo, that.iconTwo)) return false;
        return true;
    }



    @Override
    public int hashCode() {
        // The hash folds all seven fields in declaration order as h = 31*h + ULong.a(next),
        // starting from textOne. This multiplies textOne by 31 to the sixth power (887,503,681),
        // so the int wraps on overflow. For example, if every field gives 1, the result is the sum
        // of 31^0 through 31^6 taken modulo 2^32.
        int result = ULong.a(this.textOne);
        result = 31 * result + ULong.a(this.textTwo);
        result = 31 * result + ULong.a(this.textThree);
        result = 31 * result + ULong.a(this.textOnDarkOne);
        result = 31 * result + ULong.a(this.textOnDarkTwo);
        result = 31 * result + ULong.a(this.iconOne);
        result = 31 * result + ULong.a(this.iconTwo);
        return result;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name, and the fields appear in declaration
        // order.
        return "GardatoContentColors(textOne="
                + u_2.i(this.textOne)
                + ", textTwo="
                + u_2.i(this.textTwo)
                + ", textThree="
                + u_2.i(this.textThree)
                + ", textOnDarkOne="
                + u_2.i(this.textOnDarkOne)
                + ", textOnDarkTwo="
                + u_2.i(this.textOnDarkTwo)
                + ", iconOne="
                + u_2.i(this.iconOne)
                + ", iconTwo="
                + u_2.i(this.iconTwo)
                + ')';
    }
}
