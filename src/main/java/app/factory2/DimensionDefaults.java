/*
 * Holds a fixed set of spacing values that the constructor computes once through DimensionUnits.
 * Two are text units built from factors 1.0 and 1.5. Nine are dp values from 10 to 32. The fields
 * are final, so each instance keeps the values it was built with.
 */
package app.factory2;

import metrics.trace.DimensionUnits;

public final class DimensionDefaults {

    public final long spacing32;

    public final long spacing12;

    public final long spacing10;

    public final long spacing18;

    public final long spacing20;

    public final long spacing22;

    public final long spacing24;

    public final long spacing16;

    public final long spacing26;

    public final long spacingSmall;

    public final long spacingMedium;

    /**
     * Every value comes from a DimensionUnits call, so a new instance repeats all of these calls
     * rather than sharing results.
     */
    public DimensionDefaults() {
        DimensionUnits.createTextUnit(0.1f, 4294967296L);
        // The second argument is the same literal in each createTextUnit call, so only the factor
        // separates spacingSmall (1.0) from spacingMedium (1.5).
        this.spacingSmall = DimensionUnits.createTextUnit(1.0f, 4294967296L);
        this.spacingMedium = DimensionUnits.createTextUnit(1.5f, 4294967296L);
        this.spacing10 = DimensionUnits.dp(10);
        this.spacing12 = DimensionUnits.dp(12);
        DimensionUnits.dp(14);
        this.spacing16 = DimensionUnits.dp(16);
        this.spacing18 = DimensionUnits.dp(18);
        this.spacing20 = DimensionUnits.dp(20);
        this.spacing22 = DimensionUnits.dp(22);
        this.spacing24 = DimensionUnits.dp(24);
        this.spacing26 = DimensionUnits.dp(26);
        this.spacing32 = DimensionUnits.dp(32);
    }
}
