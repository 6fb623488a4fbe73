/*
 * Defines the two v_2 values that Typography reads. titleStyle is built from one font resource
 * spec, and bodyStyle from two specs that differ in their D_2 argument.
 */
package app.theme;

import Y0.D_2;
import Y0.q_2;
import Y0.v_2;

import metrics.trace.N_2;

public abstract class TextStyles {
    public static final v_2 titleStyle;
    public static final v_2 bodyStyle;

    static {
        q_2[] familySpecs = {N_2.f(2131296269, null, 0, 14)};
        titleStyle = new v_2(jf.b_2.k(familySpecs));

        q_2[] bodySpecs = {
                N_2.f(2131296263, D_2.L, 0, 12),
                N_2.f(2131296258, D_2.O, 0, 12)
        };
        bodyStyle = new v_2(jf.b_2.k(bodySpecs));
    }
}
