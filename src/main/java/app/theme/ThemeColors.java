/*
 * Holds color constants as longs, each made once at class initialization by passing a literal to
 * androidx.compose.ui.graphics.a_2.d.
 */
package app.theme;

public abstract class ThemeColors {
    public static final long primaryColor = androidx.compose.ui.graphics.a_2.d(4283451742L);
    public static final long secondaryColor = androidx.compose.ui.graphics.a_2.d(4289438906L);
    public static final long tertiaryColor = androidx.compose.ui.graphics.a_2.d(4293848815L);

    static {
        long j = androidx.compose.ui.graphics.a_2.d(4287202197L);
        long j2 = androidx.compose.ui.graphics.a_2.d(4284964728L);
    }

    /**
     * Java runs static initializers from top to bottom, so these three fields are set after the
     * static block above.
     */
    public static final long errorColor = androidx.compose.ui.graphics.a_2.d(4279160527L);
    public static final long surfaceColor = androidx.compose.ui.graphics.a_2.d(4293870944L);
    public static final long onSurfaceColor = androidx.compose.ui.graphics.a_2.d(4278955951L);
}
