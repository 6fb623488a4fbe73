/*
 * Defines app-wide theme constants at class load. Eight color fields and three fields named as
 * text sizes are each set from a fixed long literal through a_2.d. A default TextStyleHolder is
 * then built from two of those colors together with brand and neutral colors.
 */
package app.factory2;

import brand.BrandColors;

import app.ui2.LocalThemeTokens;
import app.ui2.TextStyleHolder;

import neutral.NeutralColors;

public abstract class ThemeDefaults {

    /**
     * Static field initializers and the static block run in textual order, so secondaryColor and
     * surfaceColor are already set when the block below passes them on.
     */
    public static final long primaryColor = androidx.compose.ui.graphics.a_2.d(4294075001L);
    public static final long secondaryColor = androidx.compose.ui.graphics.a_2.d(4286137069L);
    public static final long surfaceColor = androidx.compose.ui.graphics.a_2.d(4283772582L);
    public static final long backgroundColor = androidx.compose.ui.graphics.a_2.d(4293978877L);
    public static final long borderColor = androidx.compose.ui.graphics.a_2.d(4294618651L);
    public static final long dividerColor = androidx.compose.ui.graphics.a_2.d(4294899430L);
    public static final long errorColor = androidx.compose.ui.graphics.a_2.d(4279329535L);
    public static final long disabledColor = androidx.compose.ui.graphics.a_2.d(4293522684L);
    public static final long textSizeSmall;
    public static final long textSizeMedium;
    public static final long textSizeLarge;
    public static final TextStyleHolder defaultTextStyle;

    static {
        // textSizeSmall, textSizeMedium and textSizeLarge are set the same way as the colors
        // above, from a_2.d on a long literal.
        androidx.compose.ui.graphics.a_2.d(4289504699L);
        textSizeSmall = androidx.compose.ui.graphics.a_2.d(4293848815L);
        textSizeMedium = androidx.compose.ui.graphics.a_2.d(4294046194L);
        textSizeLarge = androidx.compose.ui.graphics.a_2.d(4281258588L);
        androidx.compose.ui.graphics.a_2.d(4287991205L);
        // The brand and neutral values are read into locals before the call. NeutralColors.base
        // fills two argument slots, and 3632 is forwarded unchanged to LocalThemeTokens.create.
        long accent = BrandColors.accent;
        long accentContainer = BrandColors.accentContainer;
        long base = NeutralColors.base;
        defaultTextStyle = LocalThemeTokens.create(secondaryColor, surfaceColor, accent,
                accentContainer, BrandColors.onAccent, base, base, 3632);
    }
}
