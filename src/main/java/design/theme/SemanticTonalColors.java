/*
 * Immutable pair of longs holding a semantic color's default and light tones. Two instances are
 * equal when u_2.c matches both tones, hashCode folds the tones with a multiplier of 31, and
 * toString prints each tone through u_2.i.
 */
package design.theme;

import r8.kotlin.ULong;

import t0.u_2;

/**
 * Default and light tone of a semantic color.
 */
public final class SemanticTonalColors {
    public final long defaultTone;

    public final long lightTone;

    public SemanticTonalColors(long defaultTone, long lightTone) {
        this.defaultTone = defaultTone;
        this.lightTone = lightTone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SemanticTonalColors)) return false;
        SemanticTonalColors that = (SemanticTonalColors) other;
        // The tones are compared in order, and a mismatch in defaultTone returns false before
        // lightTone is checked.
        if (!u_2.c(this.defaultTone, that.defaultTone)) return false;
        if (!u_2.c(this.lightTone, that.lightTone)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // ULong.a reduces each long to an int first; for example, 3 and 4 give 31*3 + 4 = 97.
        int result = ULong.a(this.defaultTone);
        result = 31 * result + ULong.a(this.lightTone);
        return result;
    }

    @Override
    public String toString() {
        // The label printed differs from the class name, and the fields appear as default and
        // light.
        return "GardatoSemanticTonalColors(default="
                + u_2.i(this.defaultTone)
                + ", light="
                + u_2.i(this.lightTone)
                + ')';
    }
}
