/*
 * Renders a weighted row in one of two layouts picked by kind. It first lets the composer skip the
 * whole body when the change bits allow. Kind 0 lays out a padded full-width row with an icon and
 * a column holding the label and an upper-cased text button. Any other kind remembers a
 * one-argument wrapper around onClick inside a replaceable group, then passes both onClick and the
 * wrapper to Yield.
 */
package app.home.collectionstatus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.factory2.ThemeDefaults
import app.theme.ThemeColors
import app.ui.screens.Yield
import app.ui.screens2.ScreenComposables
import app.ui.theme.AppSizes
import java.util.Locale

class WeightedRowLambda(
    private val label: String,
    private val onClick: () -> Unit,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to draw again when the inputs are unchanged and the composer may skip
        if (changed and 0xb == 2 && composer.skipping) {
            // Example: changed 6 gives 6 and 11 = 2, so the body may be skipped, while changed 3
            // gives 3, so it is always drawn.
            composer.skipToGroupEnd()
            return
        }
        // Only 0 selects the row layout; every other value, negatives included, goes to the Yield
        // branch.
        when (kind) {
            0 -> {
                // Top and horizontal padding are both read from the current AppSizes, so the
                // spacing follows whatever sizes the composer provides.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppSizes.currentSizes(composer).verticalPadding)
                        .padding(horizontal = AppSizes.currentSizes(composer).horizontalPadding)
                ) {
                    S.Z0_2.a(
                        painterResource(id = app.dispatchers.R.drawable.ic_report),
                        null,
                        Modifier.padding(end = AppSizes.currentSizes(composer).iconSpacing),
                        ThemeDefaults.errorColor,
                        composer,
                        3128,
                        0
                    )
                    // weight(1f) gives the column all the width that is left after the icon and
                    // its end padding.
                    Column(modifier = Modifier.weight(1f)) {
                        S.P2_2.b(
                            label, null, ThemeColors.primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, S.h1_2.c(composer).h, composer, 0, 0, 65530
                        )
                        // Upper-casing with Locale.ROOT keeps the result the same whatever the
                        // device locale is.
                        val weightText = stringResource(id = 2132017444).uppercase(Locale.ROOT)
                        ScreenComposables.TextActionButton(null, 0L, weightText, onClick, false, null, composer, 0, 51)
                    }
                }
            }
            else -> {
                // Starting and ending a replaceable group with a fixed key keeps the remembered
                // slot in the same place, so the cached wrapper is found again on the next
                // composition.
                composer.startReplaceableGroup(1718829286)
                val clickChanged = composer.changed(onClick)
                var remembered = composer.rememberedValue()
                // A new wrapper is built only when onClick changed or nothing is stored yet;
                // otherwise the same instance is reused, so Yield keeps getting a stable lambda.
                if (clickChanged || remembered === Composer.Empty) {
                    remembered = { _: Any? -> onClick() }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val inner = remembered as (Any?) -> Unit
                // Must pair with the startReplaceableGroup above; an unbalanced group would
                // corrupt the composer's slot layout.
                composer.endReplaceableGroup()
                val state = S.N1_2.f(composer)
                // Yield gets onClick twice, once as given and once as the remembered wrapper,
                // together with the state read just above.
                Yield(null, 0, label, onClick, inner, state, false, null, composer, 0, 195)
            }
        }
    }
}
