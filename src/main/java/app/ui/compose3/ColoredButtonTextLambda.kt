/*
 * Supplies a button's text as a composable lambda over a button scope. It looks up a string
 * resource by id through the composer and hands it to P2_2.b, or skips the group when the changed
 * flags report no change and the composer allows skipping.
 */
package app.ui.compose3

import G.B0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import resources.StringResources

class ColoredButtonTextLambda(
    private val textResId: Int
) : Function3<B0_2, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(buttonScope: B0_2, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The buttonScope argument is unused; only the resolved string and the k field of the
            // value consumed from R2_2.b vary between calls.
            P2_2.b(
                StringResources.getString(this.textResId, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composer.consume(R2_2.b) as Q2_2).k,
                composer,
                0,
                0,
                65534
            )
        }
    }
}
