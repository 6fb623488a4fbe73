/*
 * Draws one of four text composables picked by kind, each given the stored text and the flags
 * value with its lowest bit set, then passed through shuffleBits.
 */
package app.home.collectionstatus

import androidx.compose.runtime.Composer
import app.ui.components.InfoBanner
import home.presentation.mappers.ComposeErrors
import app.ui.screens.LoadingText
import app.ui.screens.shuffleBits

class ComposeActionLambda(
    private val text: String,
    private val flags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0, 1 and 2 each pick a fixed composable; any other value, negatives included,
        // falls through to LoadingText.
        when (kind) {
            0 -> InfoBanner(shuffleBits(flags or 1), composer, text)
            1 -> ComposeErrors.ErrorTitle(shuffleBits(flags or 1), composer, text)
            2 -> ComposeErrors.ErrorBody(shuffleBits(flags or 1), composer, text)
            else -> LoadingText(shuffleBits(flags or 1), composer, text)
        }
    }
}
