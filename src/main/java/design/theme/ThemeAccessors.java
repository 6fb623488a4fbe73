/*
 * Static helpers that read theme values during composition. currentColors reads
 * ColorTokens.lightScheme and returns it as ThemeColors, and currentShapes reads
 * LocalTypography.local and returns a Typography. Each read sits between W, called with its own
 * key, and r(false) on the composer cast to r_2.
 */
package design.theme;

import a0.n_2;
import a0.r_2;

public final class ThemeAccessors {

    public static ThemeColors currentColors(n_2 composer) {
        final r_2 composerImpl = (r_2) composer;
        composerImpl.W(409871479);

        final ThemeColors themeColors = (ThemeColors) composerImpl.l(ColorTokens.lightScheme);

        composerImpl.r(false);
        return themeColors;
    }

    public static Typography currentShapes(n_2 composer) {
        final r_2 composerImpl = (r_2) composer;
        composerImpl.W(-107819976);

        final Typography typography = (Typography) composerImpl.l(LocalTypography.local);

        composerImpl.r(false);
        return typography;
    }
}
