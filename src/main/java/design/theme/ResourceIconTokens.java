/*
 * Builds two fixed lists of ten entries each at class load. Each entry is made by N_2.f from an
 * integer, a D_2 constant or null, a 0 or 1 flag and a trailing number. b_2.i0 turns each array
 * into a List, which is wrapped in v_2 to form lightIcons and darkIcons.
 */
package design.theme;

import Y0.D_2;
import Y0.q_2;
import Y0.v_2;

import java.util.List;

import home.presentation.mappers.b_2;

import metrics.trace.N_2;

public abstract class ResourceIconTokens {
    public static final v_2 lightIcons;
    public static final v_2 darkIcons;

    static {
        // Each integer appears twice here, once with 0 and once with 1, and all ten entries end
        // with 8.
        final List list = b_2.i0(new q_2[]{N_2.f(2131296272, D_2.L, 0, 8), N_2.f(2131296272, D_2.L, 1, 8), N_2.f(2131296271, D_2.M, 0, 8), N_2.f(2131296271, D_2.M, 1, 8), N_2.f(2131296273, D_2.N, 0, 8), N_2.f(2131296273, D_2.N, 1, 8), N_2.f(2131296268, D_2.O, 0, 8), N_2.f(2131296268, D_2.O, 1, 8), N_2.f(2131296270, D_2.K, 0, 8), N_2.f(2131296270, D_2.K, 1, 8)});
        lightIcons = new v_2(list);
        // Here every integer is distinct. Each pair shares its D_2 argument, 0 entries end with 12
        // and 1 entries with 8, except the null pair, which ends with 14 and 10.
        final List list2 = b_2.i0(new q_2[]{N_2.f(2131296256, D_2.P, 0, 12), N_2.f(2131296257, D_2.P, 1, 8), N_2.f(2131296258, D_2.O, 0, 12), N_2.f(2131296259, D_2.O, 1, 8), N_2.f(2131296263, null, 0, 14), N_2.f(2131296260, null, 1, 10), N_2.f(2131296261, D_2.K, 0, 12), N_2.f(2131296262, D_2.K, 1, 8), N_2.f(2131296264, D_2.J, 0, 12), N_2.f(2131296265, D_2.J, 1, 8)});
        darkIcons = new v_2(list2);
    }
}
