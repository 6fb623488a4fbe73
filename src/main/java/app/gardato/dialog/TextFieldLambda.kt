/*
 * Draws an outlined text field, padded at the top, filling the full width and rounded by the
 * theme's large padding, with a label built through LabelLambda. When enabled is true and
 * labelResId is non-null, an error-colored caption loaded from that resource follows below the
 * field. The skip check means none of this is re-emitted when nothing changed and the composer can
 * skip.
 */
package app.gardato.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.compose.StringResources
import app.ui.labels.LabelLambda
import app.ui.theme.ColorPalette
import design.theme.ThemeAccessors
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class TextFieldLambda(
    val modifier: Modifier,
    val label: String,
    val onValueChange: Function1<String, Unit>,
    val singleLine: Boolean,
    val leadingIcon: Function2<Composer, Int, Unit>,
    val trailingIcon: Function2<Composer, Int, Unit>,
    val enabled: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val labelResId: Int?,
    val labelModifier: Modifier,
    val changedId: Int?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The corner radius reuses the theme's paddingLarge value, so corners change together
            // with that dimension.
            val shape = RoundedCornerShape(ThemeAccessors.dimens(composer).paddingLarge)
            val top = ThemeAccessors.dimens(composer).paddingMedium
            // The caller's modifier comes first, so its own modifiers wrap outside the top padding
            // and full-width fill added here.
            val fieldModifier = modifier.padding(top = top).fillMaxWidth(1.0f)
            // rememberComposableLambda keeps one lambda instance under this key and refreshes its
            // body with LabelLambda built from changedId, which avoids a new label lambda on each
            // recomposition.
            val labelContent = rememberComposableLambda(1617152849, LabelLambda(changedId, 21), composer)
            OutlinedTextField(
                label, onValueChange, fieldModifier, false, singleLine, null, labelContent, null,
                leadingIcon, trailingIcon, enabled, visualTransformation, keyboardOptions, keyboardActions,
                true, 0, 0, null, shape, null, composer, 1572864, 24576, 753832,
            )
            // Both conditions are needed: with enabled false nothing is drawn even when labelResId
            // is set, and with a null id nothing is drawn even when enabled is true.
            if (enabled) {
                val idVal = labelResId
                if (idVal != null) {
                    // The resource id is resolved to a string during composition, so the text
                    // follows the current configuration.
                    val s = StringResources.stringResource(idVal, composer)
                    val style = MaterialTheme.getTypography(composer).caption
                    val errorColor = ColorPalette.error
                    val d = ThemeAccessors.dimens(composer).paddingSmall
                    val i = ThemeAccessors.dimens(composer).paddingLarge
                    // padding(d, i) is the horizontal-then-vertical overload, so the caption gets
                    // paddingSmall on the left and right and paddingLarge above and below.
                    Text(
                        s, labelModifier.padding(d, i), errorColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528,
                    )
                }
            }
        }
    }
}
