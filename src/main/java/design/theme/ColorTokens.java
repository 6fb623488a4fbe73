/*
 * Defines the theme's color palette once at class load and builds ThemeColors from it. Each long
 * literal is passed to androidx.compose.ui.graphics.a_2.d. Only the results assigned to final
 * locals are kept; the rest are computed and dropped. The kept values are grouped into tonal,
 * semantic and component color objects, which are combined into tonalColors. lightScheme is built
 * separately from ThemeDefaults.colorsDefault, and ThemeAccessors.currentColors reads its value.
 */
package design.theme;

import a0.r1_2;

import t0.u_2;

public abstract class ColorTokens {

    public static final r1_2 lightScheme;
    public static final ThemeColors tonalColors;

    static {
        // The result of this call is not stored, so it reaches no field of this class; only the
        // calls assigned to a local feed the objects built below.
        androidx.compose.ui.graphics.a_2.d(4283054445L);
        // greyDark, greyDefault and greyLight fill the first three tones of greyTones, and
        // extraLight supplies the fourth.
        final long greyDark = androidx.compose.ui.graphics.a_2.d(4283772582L);
        final long greyDefault = androidx.compose.ui.graphics.a_2.d(4286137069L);
        androidx.compose.ui.graphics.a_2.d(4287521263L);
        final long greyLight = androidx.compose.ui.graphics.a_2.d(4289893619L);
        androidx.compose.ui.graphics.a_2.d(4290223092L);
        androidx.compose.ui.graphics.a_2.d(4291607031L);
        // extraLight is the fourth tone of both brandTones and greyTones, so changing this one
        // literal changes both sets.
        final long extraLight = androidx.compose.ui.graphics.a_2.d(4292924666L);
        androidx.compose.ui.graphics.a_2.d(4293978877L);
        androidx.compose.ui.graphics.a_2.d(4294901503L);
        androidx.compose.ui.graphics.a_2.d(4281091911L);
        androidx.compose.ui.graphics.a_2.d(4281294944L);
        androidx.compose.ui.graphics.a_2.d(4281103476L);
        androidx.compose.ui.graphics.a_2.d(4280584842L);
        // The three brand locals fill brandTones in the order dark, default, light.
        final long brandDark = androidx.compose.ui.graphics.a_2.d(4278955951L);
        final long brandDefault = androidx.compose.ui.graphics.a_2.d(4279160527L);
        final long brandLight = androidx.compose.ui.graphics.a_2.d(4285063906L);
        androidx.compose.ui.graphics.a_2.d(4287359465L);
        androidx.compose.ui.graphics.a_2.d(4291491317L);
        androidx.compose.ui.graphics.a_2.d(4294704894L);
        androidx.compose.ui.graphics.a_2.d(4282728527L);
        // contentPrimary is used twice in componentContentColors: as textOne and as iconOne.
        final long contentPrimary = androidx.compose.ui.graphics.a_2.d(4283451742L);
        androidx.compose.ui.graphics.a_2.d(4285359741L);
        androidx.compose.ui.graphics.a_2.d(4286609552L);
        androidx.compose.ui.graphics.a_2.d(4287991205L);
        // contentSecondary is the border's second color and the content's textTwo and iconTwo.
        final long contentSecondary = androidx.compose.ui.graphics.a_2.d(4289504699L);
        androidx.compose.ui.graphics.a_2.d(4290887374L);
        androidx.compose.ui.graphics.a_2.d(4292401120L);
        // contentTertiary is used three times below: as the background's second color, the
        // border's first color and the content's textThree.
        final long contentTertiary = androidx.compose.ui.graphics.a_2.d(4293848815L);
        // Becomes textOnDarkTwo in componentContentColors.
        final long contentOnDarkSecondary = androidx.compose.ui.graphics.a_2.d(4294638330L);
        androidx.compose.ui.graphics.a_2.d(4283514177L);
        androidx.compose.ui.graphics.a_2.d(4286008660L);
        androidx.compose.ui.graphics.a_2.d(4288500831L);
        androidx.compose.ui.graphics.a_2.d(4292169315L);
        // Passed as the third argument of SemanticColors, after the two tonal pairs.
        final long semanticAccent = androidx.compose.ui.graphics.a_2.d(4294075001L);
        androidx.compose.ui.graphics.a_2.d(4294282140L);
        androidx.compose.ui.graphics.a_2.d(4294487995L);
        androidx.compose.ui.graphics.a_2.d(4294692822L);
        androidx.compose.ui.graphics.a_2.d(4294830058L);
        androidx.compose.ui.graphics.a_2.d(4294966782L);
        androidx.compose.ui.graphics.a_2.d(4282925365L);
        androidx.compose.ui.graphics.a_2.d(4284700480L);
        androidx.compose.ui.graphics.a_2.d(4286146629L);
        androidx.compose.ui.graphics.a_2.d(4287920454L);
        androidx.compose.ui.graphics.a_2.d(4290022464L);
        // Together with secondSemanticLight, this forms the second SemanticTonalColors pair.
        final long secondSemanticDefault = androidx.compose.ui.graphics.a_2.d(4293962274L);
        androidx.compose.ui.graphics.a_2.d(4294620979L);
        androidx.compose.ui.graphics.a_2.d(4294759815L);
        final long secondSemanticLight = androidx.compose.ui.graphics.a_2.d(4294899172L);
        androidx.compose.ui.graphics.a_2.d(4294967036L);
        androidx.compose.ui.graphics.a_2.d(4282008147L);
        androidx.compose.ui.graphics.a_2.d(4282669184L);
        androidx.compose.ui.graphics.a_2.d(4281952192L);
        // Together with firstSemanticLight, this forms the first SemanticTonalColors pair, which
        // is passed first to SemanticColors.
        final long firstSemanticDefault = androidx.compose.ui.graphics.a_2.d(4280776191L);
        androidx.compose.ui.graphics.a_2.d(4283011582L);
        androidx.compose.ui.graphics.a_2.d(4286757885L);
        androidx.compose.ui.graphics.a_2.d(4288006141L);
        androidx.compose.ui.graphics.a_2.d(4290502397L);
        final long firstSemanticLight = androidx.compose.ui.graphics.a_2.d(4293522684L);
        androidx.compose.ui.graphics.a_2.d(4294835967L);
        androidx.compose.ui.graphics.a_2.d(4281288502L);
        androidx.compose.ui.graphics.a_2.d(4281688641L);
        androidx.compose.ui.graphics.a_2.d(4281628487L);
        androidx.compose.ui.graphics.a_2.d(4281306697L);
        androidx.compose.ui.graphics.a_2.d(4280526920L);
        // Passed as the fourth and last argument of SemanticColors.
        final long semanticExtra = androidx.compose.ui.graphics.a_2.d(4281258588L);
        androidx.compose.ui.graphics.a_2.d(4283751290L);
        androidx.compose.ui.graphics.a_2.d(4288408498L);
        androidx.compose.ui.graphics.a_2.d(4293458925L);
        androidx.compose.ui.graphics.a_2.d(4294836221L);

        // Composition local that provides the theme colors
        final ThemeDefaults colorsDefault = ThemeDefaults.colorsDefault;
        // Built from ThemeDefaults.colorsDefault and assigned before tonalColors; tonalColors is
        // not passed in.
        lightScheme = new r1_2(colorsDefault);

        // baseColor comes from u_2.d rather than from a literal, and serves as the background's
        // first color and as the content's textOnDarkOne.
        final long baseColor = u_2.d;

        final TonalColors brandTones = new TonalColors(brandDark, brandDefault, brandLight, extraLight);
        final TonalColors greyTones = new TonalColors(greyDark, greyDefault, greyLight, extraLight);

        final SemanticColors semanticColors = new SemanticColors(
            new SemanticTonalColors(firstSemanticDefault, firstSemanticLight),
            new SemanticTonalColors(secondSemanticDefault, secondSemanticLight),
            semanticAccent, semanticExtra
        );

        final ComponentBackgroundColors componentBackgroundColors = new ComponentBackgroundColors(baseColor, contentTertiary);
        final ComponentBorderColors componentBorderColors = new ComponentBorderColors(contentTertiary, contentSecondary);
        // The arguments run textOne, textTwo, textThree, textOnDarkOne, textOnDarkTwo, iconOne,
        // iconTwo, so the two icon colors repeat the first two text colors.
        final ComponentContentColors componentContentColors = new ComponentContentColors(
            contentPrimary, contentSecondary, contentTertiary, baseColor, contentOnDarkSecondary, contentPrimary, contentSecondary
        );

        // Passed in the order brand tones, grey tones, semantic colors, then background, border
        // and content colors.
        tonalColors = new ThemeColors(
                brandTones,
                greyTones,
                semanticColors,
                componentBackgroundColors,
                componentBorderColors,
                componentContentColors
        );
    }
}
