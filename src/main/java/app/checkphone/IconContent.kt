/*
 * Shows the lock drawable tinted with the primary theme colour and with no content description,
 * which marks it as decorative for accessibility services.
 */
package app.checkphone

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.ThemeColors
import com.gardato.android.R

@Composable
fun IconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_lock),
        contentDescription = null,
        tint = ThemeColors.primaryColor
    )
}
