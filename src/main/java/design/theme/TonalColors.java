/*
 * Immutable set of four color tones stored as longs, in the order dark, default, light and extra
 * light. equals compares the tones through u_2.c, hashCode folds all four with a multiplier of 31,
 * and toString prints each tone through u_2.i.
 */
package design.theme;

import r8.kotlin.ULong;

import t0.u_2;

/**
 * Dark, default, light and extra light tones of a color.
 */
public final class TonalColors {

    public final long dark;
    public final long defaultTone;
    public final long light;
    public final long extraLight;

    /**
     * The last parameter, extraLightTone, is stored in extraLight; ColorTokens passes the same
     * value to both tonal sets.
     */
    public TonalColors(long dark, long defaultTone, long light, long extraLightTone) {
        this.dark = dark;
        this.defaultTone = defaultTone;
        this.light = light;
        this.extraLight = extraLightTone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TonalColors)) return false;
        TonalColors that = (TonalColors) other;
        // The tones are compared in declaration order, and the first difference returns false.
        if (!u_2.c(this.dark, that.dark)) return false;
        if (!u_2.c(this.defaultTone, that.defaultTone)) return false;
        if (!u_2.c(this.light, that.light)) return false;
        if (!u_2.c(this.extraLight, that.extraLight)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((a*31 + b)*31 + c)*31 + d over the ULong.a values; for example, 1, 2, 3 and
        // 4 give 31744 + 1922 + 93 + 4 = 33763.
        int result = ULong.a(this.dark);
        result = 31 * result + ULong.a(this.defaultTone);
        result = 31 * result + ULong.a(this.light);
        result = 31 * result + ULong.a(this.extraLight);
        return result;
    }

    @Override
    public String toString() {
        // The label printed differs from the class name, and defaultTone appears under the key
        // default.
        return "GardatoTonalColors(dark="
                + u_2.i(this.dark)
                + ", default="
                + u_2.i(this.defaultTone)
                + ", light="
                + u_2.i(this.light)
                + ", extraLight="
                + u_2.i(this.extraLight)
                + ')';
    }
}
