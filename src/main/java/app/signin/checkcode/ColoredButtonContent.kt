/*
 * Draws the check-code button's label: a string resource rendered in the label style of the
 * current type scale, unless the composer lets the body be skipped.
 */
package app.signin.checkcode

import layout.ButtonScope
import material.Texts
import material.TypeScale
import material.TypeScaleLocals
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl

/** Label shown inside the colored button of the check-code screen. */
object ColoredButtonContent : (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked change flags equal 16 and the composer reports
        // skipping.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val label = StringResources.getString(2132018121, composer)
            // The style comes from the TypeScale provided for LocalTypeScale at this point in the
            // composition.
            val local = TypeScaleLocals.LocalTypeScale
            Texts.text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((composer as ComposerImpl).consume(local) as TypeScale).labelStyle, composer, 0, 0, 65534
            )
        }
    }
}
