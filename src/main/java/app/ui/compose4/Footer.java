/*
 * Draws a themed card whose content is ListStyles.listHeaderStyle, inside a restart group that
 * skips the drawing when no change flags are set and the composer is skipping.
 */
package app.ui.compose4;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;

import app.gardato.dialog.ScreenContentLambda;

import modifier.Modifier;

import screens.ComposeScreens;

import theme.AppTheme;

public abstract class Footer {
    public static final float spacingLarge = 60;
    public static final float spacingSmall = 30;

    public static final void Footer(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2087928443);
        // The card is drawn only when changed is non-zero or the composer is not skipping;
        // otherwise the method jumps straight to the group's end.
        if (changed != 0 || !composerImpl.getSkipping()) {
            // The bottom spacing and the content spacing both come from AppTheme's current style,
            // which is read separately for each value.
            ComposeScreens.themedCard(androidx.compose.foundation.layout.a_2.t(Modifier.Companion, 0.0F, 0.0F, 0.0F, AppTheme.currentStyle(composerImpl).bottomSpacing, 7), null, 0L, null, AppTheme.currentStyle(composerImpl).contentSpacing, ListStyles.listHeaderStyle, composerImpl, 1572864, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When endRestartGroup returns a scope, its block is set to a ScreenContentLambda
            // built from changed and the index 11.
            scope.block = new ScreenContentLambda(changed, 11);
        }
    }
}
