/*
 * Builds the single Q2_2 typography value from thirteen P_2 styles when the class is initialized.
 * Nine styles (largeTitle through subtitle2, plus buttonText) use TextStyles.titleStyle. The other
 * four (bodyMedium, bodySmall, caption and overline) use TextStyles.bodyStyle. The styles differ
 * mainly in their N_2.Y argument, which runs from 96 down to 10, in their N_2.X argument, and in
 * whether they pass a D_2.
 */
package app.theme;

import S.Q2_2;

import T0.P_2;

import Y0.D_2;
import Y0.v_2;

import metrics.trace.N_2;

public abstract class Typography {
    public static final Q2_2 typography;

    static {
        // Reading these static fields forces TextStyles to initialize first, so both font values
        // exist before any style is built.
        v_2 poppinsFontFamily = TextStyles.titleStyle;
        v_2 openSansFontFamily = TextStyles.bodyStyle;
        D_2 mediumWeight = D_2.L;
        D_2 boldWeight = D_2.O;

        P_2 largeTitle = new P_2(
                0L, N_2.Y(96), null, poppinsFontFamily,
                N_2.X(-1.92), 0, 0L, null, 0, 16777053
        );
        P_2 h2 = new P_2(
                0L, N_2.Y(60), null, poppinsFontFamily,
                N_2.X(-0.6), 0, 0L, null, 0, 16777053
        );
        // Styles that pass 0L where others pass an N_2.X value end with 16777181, styles that pass
        // a D_2 end with 16777049, and the rest end with 16777053.
        P_2 h3 = new P_2(
                0L, N_2.Y(48), null, poppinsFontFamily,
                0L, 0, 0L, null, 0, 16777181
        );
        P_2 h4 = new P_2(
                0L, N_2.Y(34), null, poppinsFontFamily,
                N_2.X(0.34), 0, 0L, null, 0, 16777053
        );
        P_2 h5 = new P_2(
                0L, N_2.Y(24), null, poppinsFontFamily,
                0L, 0, 0L, null, 0, 16777181
        );
        P_2 h6 = new P_2(
                0L, N_2.Y(20), null, poppinsFontFamily,
                N_2.X(0.2), 0, 0L, null, 0, 16777053
        );
        P_2 subtitle1 = new P_2(
                0L, N_2.Y(18), null, poppinsFontFamily,
                N_2.X(0.18), 0, 0L, null, 0, 16777053
        );
        P_2 subtitle2 = new P_2(
                0L, N_2.Y(14), null, poppinsFontFamily,
                N_2.X(0.14), 0, 0L, null, 0, 16777053
        );
        P_2 bodyMedium = new P_2(
                0L, N_2.Y(16), mediumWeight, openSansFontFamily,
                N_2.X(0.48), 0, 0L, null, 0, 16777049
        );
        P_2 bodySmall = new P_2(
                0L, N_2.Y(14), mediumWeight, openSansFontFamily,
                N_2.X(0.28), 0, 0L, null, 0, 16777049
        );
        P_2 buttonText = new P_2(
                0L, N_2.Y(18), null, poppinsFontFamily,
                N_2.X(0.18), 0, 0L, null, 0, 16777053
        );
        P_2 caption = new P_2(
                0L, N_2.Y(12), null, openSansFontFamily,
                N_2.X(0.36), 0, 0L, null, 0, 16777053
        );
        P_2 overline = new P_2(
                0L, N_2.Y(10), boldWeight, openSansFontFamily,
                N_2.X(1.5), 0, 0L, null, 0, 16777049
        );

        // Q2_2 takes the styles by position, so reordering them changes which slot each style
        // fills.
        typography = new Q2_2(largeTitle, h2, h3, h4, h5, h6, subtitle1, subtitle2, bodyMedium, bodySmall, buttonText, caption, overline, 1);
    }
}
