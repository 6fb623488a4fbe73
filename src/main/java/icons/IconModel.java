/*
 * Holds a Drawable together with whether it should be tinted, a g_2 color source and a content
 * description string; all four fields are final and are set only by the constructor.
 */
package icons;

import android.graphics.drawable.Drawable;

import X2.g_2;

public final class IconModel {

    public final Drawable icon;
    public final boolean shouldTint;
    public final g_2 colorSource;
    public final String contentDescription;

    public IconModel(Drawable icon, boolean shouldTint, g_2 colorSource, String contentDescription) {
        this.icon = icon;
        this.shouldTint = shouldTint;
        this.colorSource = colorSource;
        this.contentDescription = contentDescription;
    }
}
