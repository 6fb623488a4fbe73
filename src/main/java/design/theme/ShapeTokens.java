package design.theme;

import a0.r1_2;

import M.f_2;

public abstract class ShapeTokens {

    public static final r1_2 lightScheme;
    public static final Shape shapes;

    static {
        // Composition local that provides the theme shapes
        lightScheme = new r1_2(ThemeDefaults.shapeDefault);


        /* Shapes */
        final float componentXXL = Dimens.cornerSize;
        // shapes depends only on Dimens.cornerSize; lightScheme provides
        // ThemeDefaults.shapeDefault instead.
        shapes = new Shape(f_2.b(componentXXL));
    }
}
