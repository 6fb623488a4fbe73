/*
 * Renders the header of the lock screen in one of two forms, chosen by the constructor's kind.
 * With 0, it draws a brand-tinted icon followed by an uppercased label. With any other value, it
 * draws a single icon in its own colours. Both composables are private to the companion and are
 * reached only through Content.
 */
package app.lockcode.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dimens.DimensAccessors
import design.theme.ThemeAccessors

class LockHeaderLambda(private val kind: Int) {

    @Composable
    fun Content() {
        when (kind) {
            0 -> HeaderContent()
            else -> IconContent()
        }
    }

    companion object {
        @Composable
        private fun HeaderContent() {
            Row {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and read only the label beside it.
                Icon(
                    painter = painterResource(2131232563),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = ThemeAccessors.currentColors().brand.main
                )
                Text(
                    modifier = Modifier
                        .padding(start = DimensAccessors.currentDimens().itemSpacing)
                        .align(Alignment.CenterVertically),
                    text = stringResource(2132017947).uppercase(),
                    color = ThemeAccessors.currentColors().brand.main,
                    style = ThemeAccessors.currentTypography().labelM
                )
            }
        }

        @Composable
        private fun IconContent() {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(2131232516),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}
