/*
 * Supplies parameterless slot bodies picked by kind: a padded text in the title style for kind 0,
 * a padded text in the body style for kind 1, and a tinted icon for any other kind. Each branch
 * opens with the same skip check and reads its style and colours from the current theme on each
 * call.
 */
package app.ui.dialogs2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import design.dimens.DimensAccessors
import design.theme.LocalAppColors
import design.theme.ThemeAccessors

internal class DialogTextLambda(private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // A skip needs changed masked with 0xB to be 0x2. A value of 0x2 meets this, while
                // 0x3 always runs.
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Uses the same string resource as the card title in DialogActionLambda kind 4,
                // shown here with vertical padding of contentSpacing.
                val text = stringResource(2132018026, composer)
                val textStyle = ThemeAccessors.currentShapes(composer).title
                val textColor = ThemeAccessors.currentColors(composer).text.primary
                Text(
                    text,
                    Modifier.padding(vertical = DimensAccessors.current(composer).contentSpacing),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, 0, 0, 65528,
                )
            }

            1 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = stringResource(2132017964, composer)
                val textStyle = ThemeAccessors.currentShapes(composer).body
                val textColor = ThemeAccessors.currentColors(composer).text.primary
                Text(
                    text,
                    Modifier.padding(vertical = DimensAccessors.current(composer).contentSpacing),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, 0, 0, 65528,
                )
            }

            else -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val painter = painterResource(2131232499, composer, 0)
                // The colour local is read inside its own replaceable group, which must stay
                // paired with its end call.
                composer.startReplaceableGroup(409871479)
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceableGroup()
                Icon(painter, null, null, colors.brand.secondary, composer, 0x38, 4)
            }
        }
    }

    companion object {
        /**
         * bodyTextLambda runs kind 0, which uses the title style. subtitleLambda runs kind 1 with
         * the body style, and iconLambda runs the icon branch.
         */
        @JvmField
        val bodyTextLambda: DialogTextLambda = DialogTextLambda(0)

        @JvmField
        val subtitleLambda: DialogTextLambda = DialogTextLambda(1)

        @JvmField
        val iconLambda: DialogTextLambda = DialogTextLambda(2)
    }
}
